/*
 * Binds PlanarGraphFragment's shelf-plane ConstraintLayout and shelf-level list from the root view
 * the caller passes in, and nulls both on unbind. No click listeners are set, so there is no
 * per-view state to release.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class PlanarGraphFragment_ViewBinding implements Unbinder {
  private PlanarGraphFragment target;

  public PlanarGraphFragment_ViewBinding(PlanarGraphFragment target, View source) {
    this.target = target;

    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
  }

  @Override
  public void unbind() {
    PlanarGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of silently
    // repeating.
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
  }
}
