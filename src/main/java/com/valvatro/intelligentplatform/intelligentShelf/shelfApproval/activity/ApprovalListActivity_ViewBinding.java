/*
 * Fills ApprovalListActivity's view fields from its view tree, casting each found view to the
 * field's type. Clicks on the right-hand image go to the activity's handler through a debouncing
 * listener. The parent toolbar binding runs first in the constructor and last in unbind. unbind is
 * meant to run once, and it clears every field the constructor set.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private ApprovalListActivity target;

  /**
   * Held only so unbind can detach the click listener, which captures the activity and would
   * otherwise keep it reachable from the view.
   */
  private View imgRightView;

  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window, toolbar
    // included, are found.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalListActivity_ViewBinding(ApprovalListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing; castView does
    // likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.view_img_right, "field 'view_img_right' and method 'view_img_right_onClick'");
    target.view_img_right = Utils.castView(view, R.id.view_img_right, "field 'view_img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", ApprovalTopTabView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.view_shelfInfo_list = Utils.findRequiredViewAsType(source, R.id.view_shelfInfo_list, "field 'view_shelfInfo_list'", ShelfInfoRecycleView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApprovalListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_img_right = null;
    target.tabView = null;
    target.refresh_layout = null;
    target.view_shelfInfo_list = null;
    target.ll_empty = null;

    imgRightView.setOnClickListener(null);
    imgRightView = null;

    super.unbind();
  }
}
