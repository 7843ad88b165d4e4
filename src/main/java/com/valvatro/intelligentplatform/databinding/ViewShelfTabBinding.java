/*
 * Wraps an inflated view_shelf_tab layout and holds direct references to its three badge images
 * and three text views. Callers either call inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind looks up each child once and stores it in a final field, so
 * later code needs no further findViewById calls. A layout missing any child makes bind throw
 * rather than return a partly filled binding.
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

public final class ViewShelfTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTabBadgeCenter;

  @NonNull
  public final ImageView imgTabBadgeLeft;

  @NonNull
  public final ImageView imgTabBadgeRight;

  @NonNull
  public final TextView tvwCenter;

  @NonNull
  public final TextView tvwLeft;

  @NonNull
  public final TextView tvwRight;

  private ViewShelfTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTabBadgeCenter, @NonNull ImageView imgTabBadgeLeft,
      @NonNull ImageView imgTabBadgeRight, @NonNull TextView tvwCenter, @NonNull TextView tvwLeft,
      @NonNull TextView tvwRight) {
    this.rootView = rootView;
    this.imgTabBadgeCenter = imgTabBadgeCenter;
    this.imgTabBadgeLeft = imgTabBadgeLeft;
    this.imgTabBadgeRight = imgTabBadgeRight;
    this.tvwCenter = tvwCenter;
    this.tvwLeft = tvwLeft;
    this.tvwRight = tvwRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params during inflation and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root (not the
    // parent) and bind can search inside it; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_shelf_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view; for example, if img_tab_badge_left is missing, the center badge is found, the break
    // fires on the second check, and the message names img_tab_badge_left.
    missingId: {
      id = R.id.img_tab_badge_center;
      ImageView imgTabBadgeCenter = rootView.findViewById(id);
      if (imgTabBadgeCenter == null) {
        break missingId;
      }

      id = R.id.img_tab_badge_left;
      ImageView imgTabBadgeLeft = rootView.findViewById(id);
      if (imgTabBadgeLeft == null) {
        break missingId;
      }

      id = R.id.img_tab_badge_right;
      ImageView imgTabBadgeRight = rootView.findViewById(id);
      if (imgTabBadgeRight == null) {
        break missingId;
      }

      id = R.id.tvw_center;
      TextView tvwCenter = rootView.findViewById(id);
      if (tvwCenter == null) {
        break missingId;
      }

      id = R.id.tvw_left;
      TextView tvwLeft = rootView.findViewById(id);
      if (tvwLeft == null) {
        break missingId;
      }

      id = R.id.tvw_right;
      TextView tvwRight = rootView.findViewById(id);
      if (tvwRight == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ViewShelfTabBinding((ConstraintLayout) rootView, imgTabBadgeCenter,
          imgTabBadgeLeft, imgTabBadgeRight, tvwCenter, tvwLeft, tvwRight);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
