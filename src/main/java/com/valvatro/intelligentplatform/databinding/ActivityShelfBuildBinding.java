/*
 * Inflates the shelf build layout and binds eight required descendants, including a nested
 * ConstraintLayout, a FrameLayout and a ShelfLevelRecycleView, to final fields next to the root
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each id in field order under
 * the root and throws a NullPointerException naming the first one it cannot find. When every
 * lookup succeeds, it builds the object through the private constructor. The binding holds only
 * these references and does not configure any of the views.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public final class ActivityShelfBuildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; it is found by its own id,
   * so moving it within the layout keeps the binding valid as long as the id stays.
   */
  @NonNull
  public final ConstraintLayout cltShelfPlane;

  @NonNull
  public final FrameLayout fltCon;

  @NonNull
  public final ImageView ivwClose;

  @NonNull
  public final ImageView ivwMore;

  @NonNull
  public final ImageView ivwSave;

  @NonNull
  public final ShelfLevelRecycleView rvwShelfLevel;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * returned non-null.
   */
  private ActivityShelfBuildBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout cltShelfPlane, @NonNull FrameLayout fltCon,
      @NonNull ImageView ivwClose, @NonNull ImageView ivwMore, @NonNull ImageView ivwSave,
      @NonNull ShelfLevelRecycleView rvwShelfLevel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cltShelfPlane = cltShelfPlane;
    this.fltCon = fltCon;
    this.ivwClose = ivwClose;
    this.ivwMore = ivwMore;
    this.ivwSave = ivwSave;
    this.rvwShelfLevel = rvwShelfLevel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params that is not attached to anything; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, the inflater returns this layout's root, not the parent.
    // The parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_shelf_build, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfBuildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. If ivw_save is absent, id ends as R.id.ivw_save, and
    // rvw_shelfLevel and view_bg are never searched, so only that first missing view is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clt_shelf_plane;
      ConstraintLayout cltShelfPlane = rootView.findViewById(id);
      if (cltShelfPlane == null) {
        break missingId;
      }

      id = R.id.flt_con;
      FrameLayout fltCon = rootView.findViewById(id);
      if (fltCon == null) {
        break missingId;
      }

      id = R.id.ivw_close;
      ImageView ivwClose = rootView.findViewById(id);
      if (ivwClose == null) {
        break missingId;
      }

      id = R.id.ivw_more;
      ImageView ivwMore = rootView.findViewById(id);
      if (ivwMore == null) {
        break missingId;
      }

      id = R.id.ivw_save;
      ImageView ivwSave = rootView.findViewById(id);
      if (ivwSave == null) {
        break missingId;
      }

      id = R.id.rvw_shelfLevel;
      // The generic lookup casts to ShelfLevelRecycleView. A view with this id but a different
      // class throws ClassCastException, which the null check does not catch.
      ShelfLevelRecycleView rvwShelfLevel = rootView.findViewById(id);
      if (rvwShelfLevel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for this cast; any other root type
      // throws ClassCastException even though all eight children were found.
      return new ActivityShelfBuildBinding((ConstraintLayout) rootView, btnConfirm, cltShelfPlane,
          fltCon, ivwClose, ivwMore, ivwSave, rvwShelfLevel, viewBg);
    }
    // The int id is converted to its package:type/name resource name so the failure message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
