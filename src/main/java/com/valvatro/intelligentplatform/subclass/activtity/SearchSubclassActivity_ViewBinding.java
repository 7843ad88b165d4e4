/*
 * Binds the subclass search screen's edit text, result list and clear-history button. It also
 * attaches debounced click handlers to the clear-history button, the clear-input icon and the
 * cancel button. Views are looked up from the activity's decor view, so binding must follow
 * setting the content view. Unbind clears the three fields, detaches the three listeners and
 * throws on a repeat call.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.SearchSubclassRecycleView;

public class SearchSubclassActivity_ViewBinding implements Unbinder {
  private SearchSubclassActivity target;

  /**
   * This binding field holds the same view object as target.btn_clean_history, and unbind uses it
   * to detach that view's listener.
   */
  private View btn_clean_history;
  private View cleanView;
  private View cancelView;

  public SearchSubclassActivity_ViewBinding(SearchSubclassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSubclassActivity_ViewBinding(SearchSubclassActivity target, View source) {
    this.target = target;

    View view;
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", SearchSubclassRecycleView.class);
    // One lookup serves both the Button field and the listener, so clearing the field in unbind
    // does not detach the listener; that is done separately below.
    view = Utils.findRequiredView(source, R.id.btn_clean_history, "field 'btn_clean_history' and method 'btn_clean_history_onClick'");
    target.btn_clean_history = Utils.castView(view, R.id.btn_clean_history, "field 'btn_clean_history'", Button.class);
    btn_clean_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_clean_history_onClick();
      }
    });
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
  }

  @Override
  public void unbind() {
    SearchSubclassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rcv_list = null;
    target.btn_clean_history = null;

    // The activity's field was nulled above, so the listener is removed through this binding's own
    // reference.
    btn_clean_history.setOnClickListener(null);
    btn_clean_history = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
