/*
 * Connects the three tappable children of a ZoomBottomControlView, found by id under the given
 * root, to its handlers. The background view goes to view_bg_onClick and is also stored in the
 * target's view_bg field. The enlarge and narrow images go to their own handlers and are kept only
 * in this binding. unbind clears view_bg, detaches all three listeners and throws if called twice.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class ZoomBottomControlView_ViewBinding implements Unbinder {
  private ZoomBottomControlView target;

  private View viewBg;
  private View ivwEnlarge;
  private View ivwNarrow;

  public ZoomBottomControlView_ViewBinding(ZoomBottomControlView target) {
    this(target, target);
  }

  public ZoomBottomControlView_ViewBinding(final ZoomBottomControlView target, View source) {
    this.target = target;

    // One local is reused for all three lookups, so each result is copied into its own field
    // before the next lookup overwrites it; unbind needs all three to detach the listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg' and method 'view_bg_onClick'");
    target.view_bg = view;
    viewBg = view;
    // Each view gets its own listener because each one calls a different no-argument handler
    // instead of a shared method that receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.view_bg_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_enlarge, "method 'ivw_enlarge_onClick'");
    ivwEnlarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivw_enlarge_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_narrow, "method 'ivw_narrow_onClick'");
    ivwNarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivw_narrow_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZoomBottomControlView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // view_bg is the only target field to clear; the enlarge and narrow views were never stored on
    // the target.
    target.view_bg = null;

    viewBg.setOnClickListener(null);
    viewBg = null;
    ivwEnlarge.setOnClickListener(null);
    ivwEnlarge = null;
    ivwNarrow.setOnClickListener(null);
    ivwNarrow = null;
  }
}
