/*
 * Binds the item_shelf_build_des layout, pairing a name TextView with a background View under a
 * ConstraintLayout root. The one-argument inflate uses no parent and no attachment. The
 * three-argument form inflates, attaches if asked, and then calls bind. bind fails on the first of
 * tvw_name or view_bg that cannot be found.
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

public final class ItemShelfBuildDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvwName;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewBg;

  private ItemShelfBuildDesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvwName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvwName = tvwName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfBuildDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfBuildDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, not parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_shelf_build_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfBuildDesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.tvw_name;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, so every field of the new binding is
      // set.
      return new ItemShelfBuildDesBinding((ConstraintLayout) rootView, tvwName, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
