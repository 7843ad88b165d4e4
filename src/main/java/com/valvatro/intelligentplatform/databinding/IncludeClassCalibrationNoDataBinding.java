/*
 * Binds the include_class_calibration_no_data layout, giving direct access to a button, an image
 * and a text view under a ConstraintLayout root. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind finds the three views by ID
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class IncludeClassCalibrationNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddStoreShelf;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final TextView tvw1;

  private IncludeClassCalibrationNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddStoreShelf, @NonNull ImageView ivwImg, @NonNull TextView tvw1) {
    this.rootView = rootView;
    this.btnAddStoreShelf = btnAddStoreShelf;
    this.ivwImg = ivwImg;
    this.tvw1 = tvw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassCalibrationNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClassCalibrationNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.include_class_calibration_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassCalibrationNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // On a break, id still holds the ID of the first view not found: btn_add_store_shelf, then
    // ivw_img, then tvw_1.
    missingId: {
      id = R.id.btn_add_store_shelf;
      Button btnAddStoreShelf = rootView.findViewById(id);
      if (btnAddStoreShelf == null) {
        break missingId;
      }

      id = R.id.ivw_img;
      ImageView ivwImg = rootView.findViewById(id);
      if (ivwImg == null) {
        break missingId;
      }

      id = R.id.tvw_1;
      TextView tvw1 = rootView.findViewById(id);
      if (tvw1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, even though
      // all three views were found.
      return new IncludeClassCalibrationNoDataBinding((ConstraintLayout) rootView, btnAddStoreShelf,
          ivwImg, tvw1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
