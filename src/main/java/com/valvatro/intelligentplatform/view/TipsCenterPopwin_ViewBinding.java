/*
 * Connects a TipsCenterPopwin's view fields and click handlers to the views under a source view,
 * and undoes that on unbind. The constructor finds each required id, casts it to the field's type
 * and stores it on the target. For the cancel, confirm and close views it also installs a
 * debouncing listener that calls the matching target method. It keeps its own references to those
 * three views, so unbind can detach the listeners after clearing the target's fields.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class TipsCenterPopwin_ViewBinding implements Unbinder {
  private TipsCenterPopwin target;

  private View btnCancelView;

  private View btnConfirmView;

  private View ivCloseView;

  public TipsCenterPopwin_ViewBinding(TipsCenterPopwin target) {
    // The popwin itself is used as the root searched for ids, so this form needs TipsCenterPopwin
    // to be a View.
    this(target, target);
  }

  public TipsCenterPopwin_ViewBinding(final TipsCenterPopwin target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is absent or has
    // the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomNestedScrollView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // This is kept apart from target.btn_cancel because unbind nulls that field before it removes
    // the listener.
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
    // This has no cast and no listener, so it stays a plain View and gets no entry of its own.
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    TipsCenterPopwin target = this.target;
    // The target is nulled before any other cleanup, so a second unbind fails here and does not
    // touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;
    target.ivClose = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
