/*
 * Gives typed access to the image and shelf-name text of the item_select_shelf layout. inflate
 * builds the view tree without attaching it, optionally adds it to parent, then hands it to bind.
 * bind checks ivw_img before tvw_shelf_name and returns a binding only when both are found. As a
 * result, the error always names the earliest missing view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemSelectShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivwImg;

  @NonNull
  public final TextView tvwShelfName;

  private ItemSelectShelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivwImg,
      @NonNull TextView tvwShelfName) {
    this.rootView = rootView;
    this.ivwImg = ivwImg;
    this.tvwShelfName = tvwShelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view object passed to bind, so changes made through it show in the displayed
    // layout.
    return rootView;
  }

  @NonNull
  public static ItemSelectShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout root itself rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_select_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShelfBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.ivw_img;
      ImageView ivwImg = rootView.findViewById(id);
      if (ivwImg == null) {
        break missingId;
      }

      id = R.id.tvw_shelf_name;
      TextView tvwShelfName = rootView.findViewById(id);
      if (tvwShelfName == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a ConstraintLayout; the rootView field and
      // getRoot both depend on it.
      return new ItemSelectShelfBinding((ConstraintLayout) rootView, ivwImg, tvwShelfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
