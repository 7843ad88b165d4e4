/*
 * Holds the views of the item_search_approval_process row: a ConstraintLayout root and five
 * TextViews for title, status, date, control and relaunch text. The inflate overloads inflate the
 * layout and pass it to bind, which checks the five ids in a fixed order and throws for the first
 * one that is absent, naming it. Only when all five resolve is the binding built, so none of its
 * fields is ever null.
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

public final class ItemSearchApprovalProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwControl;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwRelaunch;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwTitle;

  private ItemSearchApprovalProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwControl, @NonNull TextView tvwDate, @NonNull TextView tvwRelaunch,
      @NonNull TextView tvwStatus, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.tvwControl = tvwControl;
    this.tvwDate = tvwDate;
    this.tvwRelaunch = tvwRelaunch;
    this.tvwStatus = tvwStatus;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_approval_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchApprovalProcessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves it on the view that was not found.
    // For example, a layout lacking tvw_relaunch fails with that name after control and date were
    // found.
    missingId: {
      id = R.id.tvw_control;
      TextView tvwControl = rootView.findViewById(id);
      if (tvwControl == null) {
        break missingId;
      }

      id = R.id.tvw_date;
      TextView tvwDate = rootView.findViewById(id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvw_relaunch;
      TextView tvwRelaunch = rootView.findViewById(id);
      if (tvwRelaunch == null) {
        break missingId;
      }

      id = R.id.tvw_status;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemSearchApprovalProcessBinding((ConstraintLayout) rootView, tvwControl, tvwDate,
          tvwRelaunch, tvwStatus, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
