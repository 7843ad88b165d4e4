/*
 * Binds a swipeable list row from item_fragment_inventory_adjustment_document. The root is a
 * SwipeLayout holding fl_delete and five text views (info, name, status, time, type). inflate
 * builds the tree and hands it to bind. bind resolves the six ids one at a time and stops at the
 * first that is absent, throwing with its resource name. The swipeLayout field is the root itself
 * rather than a looked-up child.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.intelligentplatform.R;

public final class ItemFragmentInventoryAdjustmentDocumentBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemFragmentInventoryAdjustmentDocumentBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.swipeLayout = swipeLayout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentInventoryAdjustmentDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentInventoryAdjustmentDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent only shapes its layout params. The
    // manual addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment_inventory_adjustment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentInventoryAdjustmentDocumentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      // swipeLayout is the root cast, not a lookup, so no id check exists for it, and it and
      // getRoot() return the same object. A root that is not a SwipeLayout throws
      // ClassCastException here, after fl_delete was found but before the text views are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The remaining ids are checked in this order. For example, with tv_info present but
      // tv_status and tv_time missing, the loop breaks at tv_status, and only that id is reported.
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeLayout, so both fields point
      // to one view.
      return new ItemFragmentInventoryAdjustmentDocumentBinding((SwipeLayout) rootView, flDelete,
          swipeLayout, tvInfo, tvName, tvStatus, tvTime, tvType);
    }
    // getResourceName expands the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
