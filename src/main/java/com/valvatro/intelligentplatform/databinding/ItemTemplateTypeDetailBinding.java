/*
 * Binds the children of the item_template_type_detail layout, whose root is a SwipeLayout, to
 * typed final fields. Both inflate overloads build the layout and pass its root to bind, and bind
 * can also be called directly on an already inflated root. bind looks up each child by ID, so any
 * binding it returns holds non-null references for every field.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.intelligentplatform.R;

public final class ItemTemplateTypeDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * This field is the root itself, not a looked-up child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvSyncStatus;

  private ItemTemplateTypeDetailBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ConstraintLayout llContent,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvSyncStatus) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.llContent = llContent;
    this.swipeLayout = swipeLayout;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // makes it return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_template_type_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateTypeDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = (FrameLayout) rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a root that is not a SwipeLayout
      // fails with ClassCastException rather than with the missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = (TextView) rootView.findViewById(id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      return new ItemTemplateTypeDetailBinding((SwipeLayout) rootView, flDelete, llContent,
          swipeLayout, tvSyncStatus);
    }
    // getResourceName returns the full form package:type/entry, e.g. a missing fl_delete gives
    // "Missing required view with ID: com.valvatro.intelligentplatform:id/fl_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
