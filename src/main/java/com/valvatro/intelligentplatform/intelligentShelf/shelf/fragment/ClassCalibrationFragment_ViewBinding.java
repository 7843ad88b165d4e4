/*
 * Looks up the fragment's plane container, shelf-level list and no-data view in the inflated
 * layout and stores them in the fragment's fields. It also sends taps on the add-shelf button to
 * the fragment's handler. unbind() undoes this: it clears those fields, detaches the button's
 * listener and drops the binding's own reference to the button.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class ClassCalibrationFragment_ViewBinding implements Unbinder {
  private ClassCalibrationFragment target;

  /**
   * Held only so unbind() can remove the listener, because the fragment has no field for this
   * button.
   */
  private View btnAddStoreShelfView;

  public ClassCalibrationFragment_ViewBinding(final ClassCalibrationFragment target, View source) {
    this.target = target;

    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    View view;
    // No field receives this view; the lookup exists only to attach the click listener, and it
    // throws if btn_add_store_shelf is missing from source.
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
    btnAddStoreShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add_store_shelf_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCalibrationFragment target = this.target;
    // The first unbind() clears target, so any second call fails here rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
    target.view_no_data = null;

    btnAddStoreShelfView.setOnClickListener(null);
    btnAddStoreShelfView = null;
  }
}
