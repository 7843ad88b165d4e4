/*
 * Binds a TitleTipsCenterPopwin's title, content, button and divider fields to the views under a
 * source view, and hooks the two buttons to debounced target callbacks. The cancel and confirm
 * views are also kept here, so unbind can remove their listeners after it has nulled the target's
 * fields. A second unbind throws IllegalStateException.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class TitleTipsCenterPopwin_ViewBinding implements Unbinder {
  private TitleTipsCenterPopwin target;

  private View btnCancelView;

  private View btnConfirmView;

  public TitleTipsCenterPopwin_ViewBinding(TitleTipsCenterPopwin target) {
    // The target doubles as the root searched for ids, which requires TitleTipsCenterPopwin to be
    // a View.
    this(target, target);
  }

  public TitleTipsCenterPopwin_ViewBinding(final TitleTipsCenterPopwin target, View source) {
    this.target = target;

    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the description names both
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // This reference survives unbind's field clearing, so the listener can still be detached.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_confirm_onClick();
      }
    });
    // This is only stored as a View, with no listener attached.
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");
  }

  @Override
  public void unbind() {
    TitleTipsCenterPopwin target = this.target;
    // The check guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;

    // Listeners are detached last, after the fields are cleared.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
