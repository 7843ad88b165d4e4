/*
 * Binds SearchApprovalActivity's search field, result list and clear-history button from the
 * window's views. Three clicks (clear history, the clean icon, cancel) go to the activity's
 * handlers, each behind a debouncing listener. Unlike the other activity bindings it has no parent
 * binding, so it implements Unbinder itself and unbind has nothing to delegate to. Each clickable
 * view is kept in a private field so unbind can remove its listener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;

public class SearchApprovalActivity_ViewBinding implements Unbinder {
  private SearchApprovalActivity target;

  private View cleanHistoryView;

  /**
   * The clean icon and the cancel button have handlers but no activity field, so these references
   * are the only way unbind can reach them.
   */
  private View ivwCleanView;

  private View btnCancelView;

  public SearchApprovalActivity_ViewBinding(SearchApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchApprovalActivity_ViewBinding(SearchApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", SearchApprovalRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_clean_history, "field 'btn_clean_history' and method 'btn_clean_history_onClick'");
    target.btn_clean_history = Utils.castView(view, R.id.btn_clean_history, "field 'btn_clean_history'", Button.class);
    cleanHistoryView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls the clear-history handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_clean_history_onClick();
      }
    });
    // Only the click method is bound for this id, so no cast is made and any view type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ivw_clean, "method 'ivw_clean_onClick'");
    ivwCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_clean_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchApprovalActivity target = this.target;
    // A second call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rcv_list = null;
    target.btn_clean_history = null;

    cleanHistoryView.setOnClickListener(null);
    cleanHistoryView = null;
    ivwCleanView.setOnClickListener(null);
    ivwCleanView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
