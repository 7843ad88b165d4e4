/*
 * Wraps the fragment_class_calibration layout. Its ConstraintLayout root is also exposed as
 * cltShelfPlane and holds a FrameLayout container, a ShelfLevelRecycleView and an included no-data
 * layout. bind resolves the children in order and passes the included view to
 * IncludeClassCalibrationNoDataBinding.bind, so viewNoData is a nested binding rather than a raw
 * View. The first missing id ends binding with a NullPointerException that names it.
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

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

/**
 * 中性门店 - 主页面 - 货架类目校准 主页面 （包括 右侧货架主题的recyclerView 自定义View）
 */
public final class FragmentClassCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root view.
   */
  @NonNull
  public final ConstraintLayout cltShelfPlane;

  @NonNull
  public final FrameLayout fltCon;

  @NonNull
  public final ShelfLevelRecycleView rvwShelfLevel;

  /**
   * Nested binding over the included view. Its own required views are checked by
   * IncludeClassCalibrationNoDataBinding.bind, and failures there propagate out of this class's
   * bind.
   */
  @NonNull
  public final IncludeClassCalibrationNoDataBinding viewNoData;

  private FragmentClassCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltShelfPlane, @NonNull FrameLayout fltCon,
      @NonNull ShelfLevelRecycleView rvwShelfLevel,
      @NonNull IncludeClassCalibrationNoDataBinding viewNoData) {
    this.rootView = rootView;
    this.cltShelfPlane = cltShelfPlane;
    this.fltCon = fltCon;
    this.rvwShelfLevel = rvwShelfLevel;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; bind must receive the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_class_calibration, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassCalibrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot break out of the block; a root of
      // another type throws ClassCastException.
      ConstraintLayout cltShelfPlane = (ConstraintLayout) rootView;

      id = R.id.flt_con;
      FrameLayout fltCon = (FrameLayout) rootView.findViewById(id);
      if (fltCon == null) {
        break missingId;
      }

      id = R.id.rvw_shelfLevel;
      ShelfLevelRecycleView rvwShelfLevel = (ShelfLevelRecycleView) rootView.findViewById(id);
      if (rvwShelfLevel == null) {
        break missingId;
      }

      id = R.id.view_no_data;
      // The found view becomes the root handed to the nested binding below.
      View viewNoData = rootView.findViewById(id);
      if (viewNoData == null) {
        break missingId;
      }
      // A view missing inside the included layout throws from the nested bind, so the message
      // below never reports it.
      IncludeClassCalibrationNoDataBinding binding_viewNoData = IncludeClassCalibrationNoDataBinding.bind(viewNoData);

      return new FragmentClassCalibrationBinding((ConstraintLayout) rootView, cltShelfPlane, fltCon,
          rvwShelfLevel, binding_viewNoData);
    }
    // Here id names the first of flt_con, rvw_shelfLevel and view_no_data that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
