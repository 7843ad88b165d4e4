/*
 * Wraps the item_statistical_left_data layout: a ConstraintLayout root, an image container, an
 * image and two TextViews. inflate inflates the layout and hands the root to bind, which looks up
 * the four child views by id in a fixed order and fails on the first one missing. The root itself
 * also fills the lltDisplayClass field, so that field and getRoot return the same object.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemStatisticalLeftDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final ConstraintLayout lltDisplayClass;

  @NonNull
  public final TextView tvImageSum;

  @NonNull
  public final TextView tvwDisplayClass;

  private ItemStatisticalLeftDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivwImg,
      @NonNull ConstraintLayout lltDisplayClass, @NonNull TextView tvImageSum,
      @NonNull TextView tvwDisplayClass) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivwImg = ivwImg;
    this.lltDisplayClass = lltDisplayClass;
    this.tvImageSum = tvImageSum;
    this.tvwDisplayClass = tvwDisplayClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticalLeftDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticalLeftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; when
    // attachToParent is true the view is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_statistical_left_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticalLeftDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id, which the error
    // message below then reports.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivw_img;
      ImageView ivwImg = rootView.findViewById(id);
      if (ivwImg == null) {
        break missingId;
      }

      // the root layout doubles as the display-class container
      ConstraintLayout lltDisplayClass = (ConstraintLayout) rootView;

      // The container above needed no lookup, so it has no failure case; id is overwritten here
      // for the next lookup.
      id = R.id.tv_image_sum;
      TextView tvImageSum = rootView.findViewById(id);
      if (tvImageSum == null) {
        break missingId;
      }

      id = R.id.tvw_display_class;
      TextView tvwDisplayClass = rootView.findViewById(id);
      if (tvwDisplayClass == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView is passed both as the root and as
      // lltDisplayClass.
      return new ItemStatisticalLeftDataBinding((ConstraintLayout) rootView, flImage, ivwImg,
          lltDisplayClass, tvImageSum, tvwDisplayClass);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
