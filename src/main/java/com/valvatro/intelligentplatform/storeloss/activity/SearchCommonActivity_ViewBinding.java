/*
 * Attaches debounced click handlers to the clear-input, cancel and clear-history views of the
 * search activity, searching from the window's decor view. No fields on the activity are assigned,
 * so these views are held only in this binding. Unbind detaches all three listeners and can run
 * only once.
 */
package com.valvatro.intelligentplatform.storeloss.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public final class SearchCommonActivity_ViewBinding implements Unbinder {
  private SearchCommonActivity target;

  private View cleanView;
  private View cancelView;

  private View cleanHistoryView;

  public SearchCommonActivity_ViewBinding(SearchCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommonActivity_ViewBinding(SearchCommonActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw with the quoted method description, so the layout must
    // contain all three ids.
    view = Utils.findRequiredView(source, R.id.ivw_clean, "method 'ivw_clean_onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_clean_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean_history, "method 'btn_clean_history_onClick'");
    cleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_clean_history_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the field is tested and nulled without a local copy, which works because this unbind
    // never touches the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cleanView.setOnClickListener(null);
    cleanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanHistoryView.setOnClickListener(null);
    cleanHistoryView = null;
  }
}
