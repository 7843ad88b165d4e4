/*
 * Attaches debounced click listeners to the cancel, yes and no views of a WhetherPopwin. Each one
 * forwards to the matching target method. No target fields are set; the three views are held only
 * here, so unbind can detach their listeners.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class WhetherPopwin_ViewBinding implements Unbinder {
  private WhetherPopwin target;

  private View tvwCancelView;

  private View tvwYesView;

  private View tvwNoView;

  public WhetherPopwin_ViewBinding(WhetherPopwin target) {
    this(target, target);
  }

  public WhetherPopwin_ViewBinding(final WhetherPopwin target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method, since this view is never stored on the target.
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    tvwCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_yes, "method 'tvw_yes_onClick'");
    tvwYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_yes_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_no, "method 'tvw_no_onClick'");
    tvwNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_no_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, this tests the field directly, but the effect is the same: a
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // With no target fields to clear, unbind only removes listeners and drops its own references.
    tvwCancelView.setOnClickListener(null);
    tvwCancelView = null;
    tvwYesView.setOnClickListener(null);
    tvwYesView = null;
    tvwNoView.setOnClickListener(null);
    tvwNoView = null;
  }
}
