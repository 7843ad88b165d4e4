/*
 * Binds the fragment_required_subclass_list layout: a ConstraintLayout root with a
 * SmartRefreshLayout, a RequiredSubclassRecycleView and four TextViews. The inflate overloads
 * inflate the layout without attaching during inflation and pass its root to bind. bind finds all
 * six children by id, stopping at the first missing one. It returns a binding whose final fields
 * stay tied to that one view tree.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.RequiredSubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRequiredSubclassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by an id lookup in bind, not taken from the root by a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RequiredSubclassRecycleView rvwRequiredClass;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvwActionDate;

  private FragmentRequiredSubclassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RequiredSubclassRecycleView rvwRequiredClass, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView9, @NonNull TextView tvwActionDate) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvwRequiredClass = rvwRequiredClass;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.tvwActionDate = tvwActionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequiredSubclassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequiredSubclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens afterwards,
    // so bind still gets the layout's root.
    View root = inflater.inflate(R.layout.fragment_required_subclass_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run refresh_layout, rvw_requiredClass, textView10, textView11, textView9,
   * tvw_actionDate; the first null ends the block with id set to that view, so missing both
   * textView11 and textView9 reports textView11 only.
   */
  @NonNull
  public static FragmentRequiredSubclassListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvw_requiredClass;
      RequiredSubclassRecycleView rvwRequiredClass = rootView.findViewById(id);
      if (rvwRequiredClass == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvw_actionDate;
      TextView tvwActionDate = rootView.findViewById(id);
      if (tvwActionDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all six lookups have succeeded.
      return new FragmentRequiredSubclassListBinding((ConstraintLayout) rootView, refreshLayout,
          rvwRequiredClass, textView10, textView11, textView9, tvwActionDate);
    }
    // Turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
