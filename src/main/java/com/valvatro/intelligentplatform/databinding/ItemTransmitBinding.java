/*
 * Holds typed references to the children of the item_transmit layout, rooted at a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves four children by ID in a fixed order and returns a binding only when all of them are
 * present. If any child is absent, bind throws instead of returning a partly filled binding.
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
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ItemTransmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A constraintlayout Layer is a helper that is itself a View in the hierarchy, so findViewById
   * finds it like any other child.
   */
  @NonNull
  public final Layer layerContent;

  @NonNull
  public final CommonTextView tvContent;

  private ItemTransmitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSelect, @NonNull Layer layerContent, @NonNull CommonTextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSelect = ivSelect;
    this.layerContent = layerContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below so that the value passed
    // to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_transmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransmitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit. Any lookup that returns null breaks to the
    // throw after the block and skips the constructor.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layer_content;
      Layer layerContent = (Layer) rootView.findViewById(id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CommonTextView tvContent = (CommonTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only once all lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-view exception.
      return new ItemTransmitBinding((ConstraintLayout) rootView, ivArrow, ivSelect, layerContent,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
