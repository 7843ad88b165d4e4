/*
 * Binds the item_shelf_grid layout, whose ConstraintLayout root holds one TextView, tvw_square.
 * inflate creates the tree, attaches it to parent only when asked, and passes it to bind. bind
 * returns a binding when tvw_square is found and otherwise throws a NullPointerException carrying
 * that id's resource name.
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

public final class ItemShelfGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwSquare;

  private ItemShelfGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvwSquare) {
    this.rootView = rootView;
    this.tvwSquare = tvwSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfGridBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // With a single lookup, the error path below can only be reached with id set to tvw_square.
      id = R.id.tvw_square;
      TextView tvwSquare = rootView.findViewById(id);
      if (tvwSquare == null) {
        break missingId;
      }

      return new ItemShelfGridBinding((ConstraintLayout) rootView, tvwSquare);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
