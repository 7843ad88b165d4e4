/*
 * Binds the update-version popup's version and tips text views, its cancel and confirm buttons and
 * a divider view, and reads the version label string. The popup is itself a View, so the
 * one-argument constructor uses it as the search root. The two buttons get debounced listeners
 * that call back into the popup. Unbind clears the fields, detaches both listeners and throws if
 * it is called twice.
 */
package com.valvatro.intelligentplatform.setting.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class UpdateVersionPopwin_ViewBinding implements Unbinder {
  private UpdateVersionPopwin target;

  private View cancelView;
  private View confirmView;

  public UpdateVersionPopwin_ViewBinding(UpdateVersionPopwin target) {
    this(target, target);
  }

  public UpdateVersionPopwin_ViewBinding(UpdateVersionPopwin target, View source) {
    this.target = target;

    View view;
    target.tvw_version = Utils.findRequiredViewAsType(source, R.id.tvw_version, "field 'tvw_version'", TextView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    // The same lookup supplies both the Button field and the click source, so the field and the
    // listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");

    Context context = source.getContext();
    // The label is resolved once here from the popup's context, and unbind leaves it as set.
    target.label_version_name = context.getResources().getString(R.string.label_version_name);
  }

  @Override
  public void unbind() {
    UpdateVersionPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_version = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;

    // Detaching the listeners drops the anonymous classes' reference to the target, which they
    // capture to make their callbacks.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
