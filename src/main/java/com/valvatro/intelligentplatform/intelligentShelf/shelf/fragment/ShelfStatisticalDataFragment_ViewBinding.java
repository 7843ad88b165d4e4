/*
 * Fills the fragment's two horizontal scroll views (right-hand list and header) and its two lists
 * (data and left column) from the source view, then nulls them in unbind(). The binding only
 * assigns references; nothing here connects the scroll views to each other or to the lists.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class ShelfStatisticalDataFragment_ViewBinding implements Unbinder {
  private ShelfStatisticalDataFragment target;

  public ShelfStatisticalDataFragment_ViewBinding(ShelfStatisticalDataFragment target,
      View source) {
    this.target = target;

    // The lookups run in order, so if a later id is missing the exception leaves the fields
    // assigned before it set on the fragment.
    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", StatisticalDataRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", StatisticalLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    ShelfStatisticalDataFragment target = this.target;
    // A repeated unbind() throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
