/*
 * Binds the view_store_info_item layout: a labeled row with a CustomEditText, an arrow image, a
 * unit text and a view2 element, each found once and held as a final field. inflate builds the
 * view tree and passes its root to bind, which either returns a complete binding or throws, so
 * callers never see a null field.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomEditText;

public final class ViewStoreInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText edtCon;

  @NonNull
  public final ImageView ivwArrow;

  @NonNull
  public final TextView tvwLeftLabel;

  @NonNull
  public final TextView tvwUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  private ViewStoreInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText edtCon, @NonNull ImageView ivwArrow, @NonNull TextView tvwLeftLabel,
      @NonNull TextView tvwUnit, @NonNull View view2) {
    this.rootView = rootView;
    this.edtCon = edtCon;
    this.ivwArrow = ivwArrow;
    this.tvwLeftLabel = tvwLeftLabel;
    this.tvwUnit = tvwUnit;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the attaching decision is left to the check below.
    View root = inflater.inflate(R.layout.view_store_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null; whichever id was assigned last is
    // the one reported.
    missingId: {
      id = R.id.edt_con;
      CustomEditText edtCon = rootView.findViewById(id);
      if (edtCon == null) {
        break missingId;
      }

      id = R.id.ivw_arrow;
      ImageView ivwArrow = rootView.findViewById(id);
      if (ivwArrow == null) {
        break missingId;
      }

      id = R.id.tvw_left_label;
      TextView tvwLeftLabel = rootView.findViewById(id);
      if (tvwLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvw_unit;
      TextView tvwUnit = rootView.findViewById(id);
      if (tvwUnit == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a ConstraintLayout; the child lookups above do not
      // check this.
      return new ViewStoreInfoItemBinding((ConstraintLayout) rootView, edtCon, ivwArrow,
          tvwLeftLabel, tvwUnit, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that the failing findViewById returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
