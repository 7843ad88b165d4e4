/*
 * Wires a StockMetersReminderPopwin to the views inside a given root view. The constructor looks
 * up seven views by resource id and stores them in the target's fields. It also sends clicks on
 * the submit and modify-shelf views to one onViewClicked handler, which tells them apart by the
 * View it receives. unbind undoes all of this once: it clears the target's fields, detaches both
 * listeners and throws if called a second time.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class StockMetersReminderPopwin_ViewBinding implements Unbinder {
  private StockMetersReminderPopwin target;

  private View viewSubmit;
  private View viewModifyShelf;

  /**
   * Passes the target as its own search root, so every id below must be inside the target's own
   * view hierarchy.
   */
  public StockMetersReminderPopwin_ViewBinding(StockMetersReminderPopwin target) {
    this(target, target);
  }

  public StockMetersReminderPopwin_ViewBinding(final StockMetersReminderPopwin target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at binding time rather than leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tvTurnoverDays = Utils.findRequiredViewAsType(source, R.id.tv_turnover_days, "field 'tvTurnoverDays'", TextView.class);
    target.cl_display_class_detail = Utils.findRequiredViewAsType(source, R.id.cl_display_class_detail, "field 'cl_display_class_detail'", ConstraintLayout.class);
    target.rvDisplayClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_display_class_detail, "field 'rvDisplayClassDetail'", RecyclerView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    target.tv_depth_coefficient = Utils.findRequiredViewAsType(source, R.id.tv_depth_coefficient, "field 'tv_depth_coefficient'", TextView.class);
    // The submit view is not stored on the target; viewSubmit and viewModifyShelf are kept only so
    // unbind can remove their listeners.
    viewSubmit = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewModifyShelf = Utils.findRequiredView(source, R.id.tv_modify_shelf, "method 'onViewClicked'");
    viewModifyShelf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockMetersReminderPopwin target = this.target;
    // Clearing this.target before anything else makes unbind single-use: a repeat call hits this
    // null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_note = null;
    target.tvTurnoverDays = null;
    target.cl_display_class_detail = null;
    target.rvDisplayClassDetail = null;
    target.tvBottomTips = null;
    target.tv_depth_coefficient = null;

    // The listeners are removed because the anonymous listeners capture target, and they would
    // otherwise keep it reachable through the views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewModifyShelf.setOnClickListener(null);
    viewModifyShelf = null;
  }
}
