/*
 * Binds ShelfApprovalDetailActivity's tab view, detail pager, bottom area, right-hand image and
 * pass/no-pass buttons from the window's views. Clicks on the three clickable views go to the
 * matching activity handlers through debouncing listeners. The parent fragment-activity toolbar
 * binding is constructed before these lookups and unbound after them. Lookups run in a fixed
 * order, and the first missing or mistyped id throws IllegalStateException, leaving the later
 * fields unset.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseFragmentActivity_ViewBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfApprovalDetailActivity_ViewBinding extends SPToolbarBaseFragmentActivity_ViewBinding {
  private ShelfApprovalDetailActivity target;

  /**
   * These three view fields exist only so unbind can detach each click listener, since every
   * listener captures the activity.
   */
  private View imgRightView;

  private View noPassView;

  private View passView;

  public ShelfApprovalDetailActivity_ViewBinding(ShelfApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShelfApprovalDetailActivity_ViewBinding(ShelfApprovalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Assigned straight from findRequiredViewAsType because this view has no click handler, unlike
    // the three found with findRequiredView and castView.
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ApprovalTopTabView.class);
    view = Utils.findRequiredView(source, R.id.view_img_right, "field 'view_img_right' and method 'view_img_right_onClick'");
    target.view_img_right = Utils.castView(view, R.id.view_img_right, "field 'view_img_right'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_no_pass, "field 'btn_no_pass' and method 'btn_no_pass_onClick'");
    target.btn_no_pass = Utils.castView(view, R.id.btn_no_pass, "field 'btn_no_pass'", Button.class);
    noPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_no_pass_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btn_pass' and method 'btn_pass_onClick'");
    target.btn_pass = Utils.castView(view, R.id.btn_pass, "field 'btn_pass'", Button.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_pass_onClick();
      }
    });
    // Stored as a plain View; no type check is made for this id.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  public void unbind() {
    ShelfApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.view_tab = null;
    target.view_img_right = null;
    target.vpg_detail = null;
    target.btn_no_pass = null;
    target.btn_pass = null;
    target.view_bottom = null;

    imgRightView.setOnClickListener(null);
    imgRightView = null;
    noPassView.setOnClickListener(null);
    noPassView = null;
    passView.setOnClickListener(null);
    passView = null;

    // Parent cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
