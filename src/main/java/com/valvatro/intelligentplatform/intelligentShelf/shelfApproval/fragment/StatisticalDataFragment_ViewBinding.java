/*
 * Binds StatisticalDataFragment's header and right-list horizontal scroll views and its main and
 * left lists from the root view the caller passes in, and nulls the four fields on unbind. The ids
 * match those in the inventory comparison binding, but the list classes differ, so the layout must
 * supply the statistical list types under these ids.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class StatisticalDataFragment_ViewBinding implements Unbinder {
  private StatisticalDataFragment target;

  public StatisticalDataFragment_ViewBinding(StatisticalDataFragment target, View source) {
    this.target = target;

    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    // findRequiredViewAsType throws IllegalStateException if the view under this id is not a
    // StatisticalDataRecycleView.
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", StatisticalDataRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", StatisticalLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    StatisticalDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
