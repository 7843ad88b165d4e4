/*
 * Maps the popwin_product_info layout onto typed fields: a title ConstraintLayout, a
 * ClassCalibrationRecycleView list and four text views. inflate builds the tree, may add it to a
 * parent, and then hands it to bind. bind locates each required view under the root and throws if
 * one is absent, so a returned binding always has every field filled.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public final class PopwinProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentTitleCl;

  @NonNull
  public final ClassCalibrationRecycleView inventoryListRv;

  @NonNull
  public final TextView inventoryTypeTv;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Private, so instances are created only by bind once all six lookups have found their views.
   */
  private PopwinProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentTitleCl,
      @NonNull ClassCalibrationRecycleView inventoryListRv, @NonNull TextView inventoryTypeTv,
      @NonNull TextView totalNumTv, @NonNull TextView totalTv, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.contentTitleCl = contentTitleCl;
    this.inventoryListRv = inventoryListRv;
    this.inventoryTypeTv = inventoryTypeTv;
    this.totalNumTv = totalNumTv;
    this.totalTv = totalTv;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, so the
    // returned root is always the inflated layout, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popwin_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and the code
    // after the block reports it.
    missingId: {
      id = R.id.content_title_cl;
      ConstraintLayout contentTitleCl = rootView.findViewById(id);
      if (contentTitleCl == null) {
        break missingId;
      }

      id = R.id.inventory_list_rv;
      ClassCalibrationRecycleView inventoryListRv = rootView.findViewById(id);
      if (inventoryListRv == null) {
        break missingId;
      }

      id = R.id.inventoryType_tv;
      TextView inventoryTypeTv = rootView.findViewById(id);
      if (inventoryTypeTv == null) {
        break missingId;
      }

      id = R.id.totalNum_tv;
      TextView totalNumTv = rootView.findViewById(id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PopwinProductInfoBinding((ConstraintLayout) rootView, contentTitleCl,
          inventoryListRv, inventoryTypeTv, totalNumTv, totalTv, tvwTitle);
    }
    // Converts the stored id to its resource entry name for a readable message;
    // NullPointerException is the type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
