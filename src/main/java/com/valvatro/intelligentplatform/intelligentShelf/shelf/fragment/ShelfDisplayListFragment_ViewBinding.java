/*
 * Binds the fragment's refresh layout, shelf list and tab layout, and routes add-shelf button taps
 * to btn_add_store_shelf_onClick. unbind() nulls the three fields, removes the button listener and
 * drops the stored button, and it may be called only once per binding.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShelfDisplayListFragment_ViewBinding implements Unbinder {
  private ShelfDisplayListFragment target;

  private View btnAddStoreShelfView;

  public ShelfDisplayListFragment_ViewBinding(final ShelfDisplayListFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvw_shelfDisplay = Utils.findRequiredViewAsType(source, R.id.rvw_shelfDisplay, "field 'rvw_shelfDisplay'", ShelfInfoRecycleView.class);
    // The field name differs from the id: mTabLayout is filled from R.id.tab_layout. The quoted
    // string names the field only so that a lookup failure produces a readable error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
    btnAddStoreShelfView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks arriving in quick succession,
    // so a fast double tap does not invoke the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add_store_shelf_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfDisplayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rvw_shelfDisplay = null;
    target.mTabLayout = null;

    // Removing the listener before dropping the reference stops the button from calling into the
    // fragment once its fields are null.
    btnAddStoreShelfView.setOnClickListener(null);
    btnAddStoreShelfView = null;
  }
}
