/*
 * Holds typed references into the item_inventory_adjustment_document_details layout, whose root is
 * a SwipeLayout from the daimajia swipe library, plus its delete frame and parent constraint
 * layout. The inflate overloads create the view tree and delegate to bind. bind checks each
 * required child in a fixed order and throws if one is missing, so a returned binding always has
 * every field set.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.intelligentplatform.R;

public final class ItemInventoryAdjustmentDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * Refers to the root itself, so swipeLayout and getRoot() are the same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemInventoryAdjustmentDocumentDetailsBinding(@NonNull SwipeLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull ConstraintLayout llParent,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.llParent = llParent;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryAdjustmentDocumentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryAdjustmentDocumentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this item's root rather than the parent; the
    // optional parent only provides layout params. addView below runs only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_adjustment_document_details, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryAdjustmentDocumentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // fl_delete is checked before ll_parent, so if both are absent the error names fl_delete.
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      ConstraintLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root that is not a SwipeLayout throws ClassCastException
      // before construction.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ItemInventoryAdjustmentDocumentDetailsBinding((SwipeLayout) rootView, flDelete,
          llParent, swipeLayout);
    }
    // Turns the failed id into its resource name; e.g. a missing ll_parent leaves id at
    // R.id.ll_parent because fl_delete was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
