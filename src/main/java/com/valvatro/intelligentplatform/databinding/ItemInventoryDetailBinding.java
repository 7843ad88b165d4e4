/*
 * Binds item_inventory_detail: a ConstraintLayout root with two TextViews, count_tv and name_tv.
 * The inflate overloads create the view and delegate to bind, which looks up both children and
 * throws a NullPointerException naming the first missing id, so a returned binding has both fields
 * set.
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

public final class ItemInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private so bind is the only way to build one, after both lookups succeed.
   */
  private ItemInventoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // countTv is looked up before nameTv, so if both are absent the error names count_tv.
      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups.
      return new ItemInventoryDetailBinding((ConstraintLayout) rootView, countTv, nameTv);
    }
    // id is R.id.count_tv or R.id.name_tv, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
