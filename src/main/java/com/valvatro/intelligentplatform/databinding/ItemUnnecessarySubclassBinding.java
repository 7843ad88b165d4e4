/*
 * Exposes the four TextViews of the item_unnecessary_subclass layout through final fields, with a
 * ConstraintLayout as the root. Callers get an instance either by inflating the layout through one
 * of the inflate overloads or by passing an existing root to bind. Both paths go through bind,
 * which resolves each child by ID and throws NullPointerException naming the first one it cannot
 * find.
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

public final class ItemUnnecessarySubclassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwCalibrationPcs;

  @NonNull
  public final TextView tvwCalibrationSku;

  @NonNull
  public final TextView tvwSmallCategoryCode;

  @NonNull
  public final TextView tvwSmallCategoryName;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private ItemUnnecessarySubclassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvwCalibrationPcs, @NonNull TextView tvwCalibrationSku,
      @NonNull TextView tvwSmallCategoryCode, @NonNull TextView tvwSmallCategoryName) {
    this.rootView = rootView;
    this.tvwCalibrationPcs = tvwCalibrationPcs;
    this.tvwCalibrationSku = tvwCalibrationSku;
    this.tvwSmallCategoryCode = tvwSmallCategoryCode;
    this.tvwSmallCategoryName = tvwSmallCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnnecessarySubclassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnnecessarySubclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to the branch below, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_unnecessary_subclass, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnnecessarySubclassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if several IDs are missing only the first in that order is
    // reported: tvw_calibrationPcs, then tvw_calibrationSku, then the two small-category views.
    missingId: {
      id = R.id.tvw_calibrationPcs;
      TextView tvwCalibrationPcs = (TextView) rootView.findViewById(id);
      if (tvwCalibrationPcs == null) {
        break missingId;
      }

      id = R.id.tvw_calibrationSku;
      TextView tvwCalibrationSku = (TextView) rootView.findViewById(id);
      if (tvwCalibrationSku == null) {
        break missingId;
      }

      id = R.id.tvw_smallCategory_code;
      TextView tvwSmallCategoryCode = (TextView) rootView.findViewById(id);
      if (tvwSmallCategoryCode == null) {
        break missingId;
      }

      id = R.id.tvw_smallCategory_name;
      TextView tvwSmallCategoryName = (TextView) rootView.findViewById(id);
      if (tvwSmallCategoryName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all four lookups succeed.
      return new ItemUnnecessarySubclassBinding((ConstraintLayout) rootView, tvwCalibrationPcs,
          tvwCalibrationSku, tvwSmallCategoryCode, tvwSmallCategoryName);
    }
    // getResourceName can itself throw Resources.NotFoundException if id does not resolve in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
