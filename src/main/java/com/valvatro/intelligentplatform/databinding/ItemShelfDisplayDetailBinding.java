/*
 * Gives typed access to the item_shelf_display_detail layout: a name text, a point view, and the
 * root ConstraintLayout exposed again as itemShelfDetailCl. inflate creates the tree and passes it
 * to bind. bind takes the root directly for itemShelfDetailCl, looks up only tvw_name and
 * view_point, and throws if either is absent.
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

public final class ItemShelfDisplayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout itemShelfDetailCl;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final View viewPoint;

  private ItemShelfDisplayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemShelfDetailCl, @NonNull TextView tvwName,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.itemShelfDetailCl = itemShelfDetailCl;
    this.tvwName = tvwName;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfDisplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfDisplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_display_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfDisplayDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // No null check is needed because this is the root, not a lookup result. A root that is not
      // a ConstraintLayout fails at this cast before any child is searched.
      ConstraintLayout itemShelfDetailCl = (ConstraintLayout) rootView;

      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      // view_point is searched only after tvw_name is found. If both are missing, the message
      // names tvw_name.
      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      return new ItemShelfDisplayDetailBinding((ConstraintLayout) rootView, itemShelfDetailCl,
          tvwName, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
