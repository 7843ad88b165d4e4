/*
 * Binds InventoryComparisonFragment's two horizontal scroll views and two lists from the root view
 * the caller passes in, checking each view's type. unbind nulls all four fields. It installs no
 * listeners, so unbind only clears fields. A repeat unbind throws because the first call clears
 * the target reference.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class InventoryComparisonFragment_ViewBinding implements Unbinder {
  private InventoryComparisonFragment target;

  public InventoryComparisonFragment_ViewBinding(InventoryComparisonFragment target, View source) {
    this.target = target;

    // Both scroll views must be ScrollListenerHorizontalScrollView; a view of any other class
    // under these ids makes the lookup throw.
    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", InventoryComparisonRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", InventoryComLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    InventoryComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
