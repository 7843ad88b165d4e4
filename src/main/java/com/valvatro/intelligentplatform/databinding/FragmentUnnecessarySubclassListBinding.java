/*
 * Holds direct references to the views of the fragment_unnecessary_subclass_list layout so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind; bind can also be called on a root that was inflated elsewhere. bind looks up eleven
 * required views by ID in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first missing view. The root must be a ConstraintLayout, because
 * bind casts it to one.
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
import com.valvatro.intelligentplatform.subclass.view.UnnecessarySubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUnnecessarySubclassListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the public view fields are final and set once
   * by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout futureRefreshLayout;

  @NonNull
  public final TextView futureUnnecessaryClassTitleTvw;

  @NonNull
  public final UnnecessarySubclassRecycleView rcvFutureUnnecessaryClass;

  @NonNull
  public final UnnecessarySubclassRecycleView rcvUnnecessaryClass;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView temporaryUnnecessaryClassTitleTvw;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvwActionDate;

  /**
   * Private, so bind is the only way to create an instance, and every field has been checked as
   * non-null before any caller sees it.
   */
  private FragmentUnnecessarySubclassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout futureRefreshLayout,
      @NonNull TextView futureUnnecessaryClassTitleTvw,
      @NonNull UnnecessarySubclassRecycleView rcvFutureUnnecessaryClass,
      @NonNull UnnecessarySubclassRecycleView rcvUnnecessaryClass,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView temporaryUnnecessaryClassTitleTvw, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView textView9,
      @NonNull TextView tvwActionDate) {
    this.rootView = rootView;
    this.futureRefreshLayout = futureRefreshLayout;
    this.futureUnnecessaryClassTitleTvw = futureUnnecessaryClassTitleTvw;
    this.rcvFutureUnnecessaryClass = rcvFutureUnnecessaryClass;
    this.rcvUnnecessaryClass = rcvUnnecessaryClass;
    this.refreshLayout = refreshLayout;
    this.temporaryUnnecessaryClassTitleTvw = temporaryUnnecessaryClassTitleTvw;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.tvwActionDate = tvwActionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, which is the view to attach to a parent or show as
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentUnnecessarySubclassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must attach the returned root. Layout
    // params that a parent would supply are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnnecessarySubclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate with true returns the parent rather
    // than the new root that bind needs. The root is added by hand below instead. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unnecessary_subclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnnecessarySubclassListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID it was looking for,
    // so the code after the block can report exactly that view.
    missingId: {
      // findViewById searches rootView and all its descendants. A view found under this ID but of
      // another type fails with a ClassCastException on assignment, not with the missing-view
      // error.
      id = R.id.future_refresh_layout;
      SmartRefreshLayout futureRefreshLayout = rootView.findViewById(id);
      if (futureRefreshLayout == null) {
        break missingId;
      }

      id = R.id.future_unnecessaryClass_title_tvw;
      TextView futureUnnecessaryClassTitleTvw = rootView.findViewById(id);
      if (futureUnnecessaryClassTitleTvw == null) {
        break missingId;
      }

      id = R.id.rcv_futureUnnecessaryClass;
      UnnecessarySubclassRecycleView rcvFutureUnnecessaryClass = rootView.findViewById(id);
      if (rcvFutureUnnecessaryClass == null) {
        break missingId;
      }

      id = R.id.rcv_unnecessaryClass;
      UnnecessarySubclassRecycleView rcvUnnecessaryClass = rootView.findViewById(id);
      if (rcvUnnecessaryClass == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.temporary_unnecessaryClass_title_tvw;
      TextView temporaryUnnecessaryClassTitleTvw = rootView.findViewById(id);
      if (temporaryUnnecessaryClassTitleTvw == null) {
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

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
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

      // Casts the root only after all lookups succeed, so a non-ConstraintLayout root with every
      // child present still fails here with a ClassCastException.
      return new FragmentUnnecessarySubclassListBinding((ConstraintLayout) rootView,
          futureRefreshLayout, futureUnnecessaryClassTitleTvw, rcvFutureUnnecessaryClass,
          rcvUnnecessaryClass, refreshLayout, temporaryUnnecessaryClassTitleTvw, textView10,
          textView11, textView13, textView9, tvwActionDate);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable. It is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
