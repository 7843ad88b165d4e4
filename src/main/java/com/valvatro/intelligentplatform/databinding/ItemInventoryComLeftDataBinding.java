/*
 * Binds the item_inventory_com_left_data layout: a ConstraintLayout root, exposed a second time
 * under its own id, and one TextView inside it. The inflate overloads build the view and pass it
 * to bind, which looks up the TextView and throws a NullPointerException naming its id when it is
 * absent.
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

public final class ItemInventoryComLeftDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; the layout's root element carries this id, so bind casts instead of
   * searching.
   */
  @NonNull
  public final ConstraintLayout lltDisplayClass;

  @NonNull
  public final TextView tvwDisplayClass;

  private ItemInventoryComLeftDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lltDisplayClass, @NonNull TextView tvwDisplayClass) {
    this.rootView = rootView;
    this.lltDisplayClass = lltDisplayClass;
    this.tvwDisplayClass = tvwDisplayClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryComLeftDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryComLeftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root; parent, when non-null,
    // only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_inventory_com_left_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryComLeftDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout lltDisplayClass = (ConstraintLayout) rootView;

      id = R.id.tvw_display_class;
      TextView tvwDisplayClass = rootView.findViewById(id);
      if (tvwDisplayClass == null) {
        break missingId;
      }

      return new ItemInventoryComLeftDataBinding((ConstraintLayout) rootView, lltDisplayClass,
          tvwDisplayClass);
    }
    // Only one lookup can fail, so when this line runs id is always R.id.tvw_display_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
