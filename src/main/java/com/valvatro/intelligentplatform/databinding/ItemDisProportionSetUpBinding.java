/*
 * Binds one item_dis_proportion_set_up row: a ConstraintLayout root holding a CustomEditText, two
 * TextViews and one plain View. Callers get an instance from inflate or bind and then read the
 * input field and labels through the public final fields. bind resolves edt_con, tvw_left_label,
 * tvw_unit and view2 in that order. It stops at the first id not found and throws a
 * NullPointerException with that id's resource name.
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
import com.valvatro.intelligentplatform.view.CustomEditText;

public final class ItemDisProportionSetUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CustomEditText, so the edt_con element in the layout must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomEditText edtCon;

  @NonNull
  public final TextView tvwLeftLabel;

  @NonNull
  public final TextView tvwUnit;

  @NonNull
  public final View view2;

  private ItemDisProportionSetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText edtCon, @NonNull TextView tvwLeftLabel, @NonNull TextView tvwUnit,
      @NonNull View view2) {
    this.rootView = rootView;
    this.edtCon = edtCon;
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
  public static ItemDisProportionSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached tree whose root keeps no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisProportionSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. When it is true, addView is
    // called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_dis_proportion_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisProportionSetUpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      // Each lookup writes its id first, so when a lookup fails, id already holds the id needed
      // for the message.
      id = R.id.edt_con;
      CustomEditText edtCon = rootView.findViewById(id);
      if (edtCon == null) {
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

      // This id is view2, with no underscore. For example, a layout lacking only view2 passes the
      // first three checks and then reports view2.
      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // All four children are non-null here. The cast requires the root to be a ConstraintLayout.
      return new ItemDisProportionSetUpBinding((ConstraintLayout) rootView, edtCon, tvwLeftLabel,
          tvwUnit, view2);
    }
    // getResourceName resolves the failed id into its package:id/name form, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
