/*
 * Binds the view_store_select_common layout: clear, location and more icons, a Layer, a
 * BoldTextView and a padding view. inflate produces the root and passes it to bind, which finds
 * all six children, checks that none is missing and stores them in final fields on a new instance.
 * Only bind reaches the private constructor, so every binding of this type has passed those
 * checks.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ViewStoreSelectCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Layer layerStore;

  @NonNull
  public final BoldTextView tvSelectStore;

  @NonNull
  public final View viewStorePadding;

  private ViewStoreSelectCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivLocation, @NonNull ImageView ivMore,
      @NonNull Layer layerStore, @NonNull BoldTextView tvSelectStore,
      @NonNull View viewStorePadding) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.layerStore = layerStore;
    this.tvSelectStore = tvSelectStore;
    this.viewStorePadding = viewStorePadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSelectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSelectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // with a null parent the root's own layout_width and layout_height are not turned into params.
    View root = inflater.inflate(R.layout.view_store_select_common, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSelectCommonBinding bind(@NonNull View rootView) {
    int id;
    // If every lookup succeeds the block returns; control leaves it only through a break, with id
    // left on the first missing view.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layer_store;
      // The Layer is looked up like any child; the views it references are not checked here.
      Layer layerStore = rootView.findViewById(id);
      if (layerStore == null) {
        break missingId;
      }

      id = R.id.tv_select_store;
      BoldTextView tvSelectStore = rootView.findViewById(id);
      if (tvSelectStore == null) {
        break missingId;
      }

      id = R.id.view_store_padding;
      View viewStorePadding = rootView.findViewById(id);
      if (viewStorePadding == null) {
        break missingId;
      }

      // Casting to ConstraintLayout lets getRoot return that type, so callers need no further
      // cast.
      return new ViewStoreSelectCommonBinding((ConstraintLayout) rootView, ivClear, ivLocation,
          ivMore, layerStore, tvSelectStore, viewStorePadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child, for example view_store_padding, yields the message "Missing required view
    // with ID: " followed by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
