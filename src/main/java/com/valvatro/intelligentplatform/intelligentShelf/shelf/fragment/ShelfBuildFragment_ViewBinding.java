/*
 * Copies the container, build view and zoom control from the source view into the fragment's
 * fields, and sets them back to null in unbind(). No listeners are attached, so the binding holds
 * only the target reference.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;

public class ShelfBuildFragment_ViewBinding implements Unbinder {
  private ShelfBuildFragment target;

  public ShelfBuildFragment_ViewBinding(ShelfBuildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these three views fails when binding rather than on
    // first use.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.shelfBuildView = Utils.findRequiredViewAsType(source, R.id.shelfBuildView, "field 'shelfBuildView'", ShelfBuildView.class);
    target.zoomBottomControlView = Utils.findRequiredViewAsType(source, R.id.zoomBottomControlView, "field 'zoomBottomControlView'", ZoomBottomControlView.class);
  }

  @Override
  public void unbind() {
    ShelfBuildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() throw at the check above.
    this.target = null;

    target.clContainer = null;
    target.shelfBuildView = null;
    target.zoomBottomControlView = null;
  }
}
