/*
 * Holds typed references to the child views of the item_select_displayclass layout. inflate
 * creates the view tree under an optional parent and always passes it to bind. bind looks up each
 * required child by id and builds the binding only when every lookup succeeds. The root is cast to
 * ConstraintLayout, so a layout with another root type fails with a ClassCastException rather than
 * the missing-view error.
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

public final class ItemSelectDisplayclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwShelfName;

  @NonNull
  public final TextView tvwSmallCategory;

  private ItemSelectDisplayclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwShelfName, @NonNull TextView tvwSmallCategory) {
    this.rootView = rootView;
    this.tvwShelfName = tvwShelfName;
    this.tvwSmallCategory = tvwSmallCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDisplayclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDisplayclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only for layout params and
    // attaching happens explicitly below. That is why parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_displayclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDisplayclassBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Each null lookup jumps past the return to the error path below. The block ends by returning
    // only when both views exist.
    missingId: {
      id = R.id.tvw_shelf_name;
      TextView tvwShelfName = rootView.findViewById(id);
      if (tvwShelfName == null) {
        break missingId;
      }

      id = R.id.tvw_smallCategory;
      TextView tvwSmallCategory = rootView.findViewById(id);
      if (tvwSmallCategory == null) {
        break missingId;
      }

      return new ItemSelectDisplayclassBinding((ConstraintLayout) rootView, tvwShelfName,
          tvwSmallCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
