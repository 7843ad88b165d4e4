/*
 * Wraps one inflated item_approval_opinion layout, keeping its ConstraintLayout root and five
 * child views in final fields so callers read them without repeated lookups. Both inflate
 * overloads build the view tree and end in bind, which can also be called on a tree inflated
 * elsewhere. Instances are created only through bind, so every returned binding holds non-null
 * references for all five children. If the layout lacks any of the expected ids, bind throws a
 * NullPointerException that names the first one missing.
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

public final class ItemApprovalOpinionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is the handle callers use to place the row in
   * a parent or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwApprovalDes;

  @NonNull
  public final TextView tvwApprovalLabel;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final View view1;

  private ItemApprovalOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwApprovalDes, @NonNull TextView tvwApprovalLabel,
      @NonNull TextView tvwDate, @NonNull TextView tvwName, @NonNull View view1) {
    this.rootView = rootView;
    this.tvwApprovalDes = tvwApprovalDes;
    this.tvwApprovalLabel = tvwApprovalLabel;
    this.tvwDate = tvwDate;
    this.tvwName = tvwName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout_*
    // attributes, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the add happens below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_approval_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalOpinionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.tvw_approval_des;
      TextView tvwApprovalDes = rootView.findViewById(id);
      if (tvwApprovalDes == null) {
        break missingId;
      }

      id = R.id.tvw_approval_label;
      TextView tvwApprovalLabel = rootView.findViewById(id);
      if (tvwApprovalLabel == null) {
        break missingId;
      }

      id = R.id.tvw_date;
      TextView tvwDate = rootView.findViewById(id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it throws ClassCastException
      // otherwise, even after all five children were found.
      return new ItemApprovalOpinionBinding((ConstraintLayout) rootView, tvwApprovalDes,
          tvwApprovalLabel, tvwDate, tvwName, view1);
    }
    // For example, if only tvw_date is absent, id still holds R.id.tvw_date, and the message ends
    // with its full resource name in package:id/tvw_date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
