/*
 * Wires the close icon and the confirm text to the same onViewClicked(View) handler. No fields of
 * the popup are set; the binding keeps both views only to detach their listeners in unbind().
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup_ViewBinding implements Unbinder {
  private ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup target;

  private View ivCloseView;

  private View tvConfirmView;

  public ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup_ViewBinding(
      ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup target) {
    this(target, target);
  }

  public ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup_ViewBinding(
      final ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the one shared handler receives the view that
        // fired the click.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because there are no target fields to clear.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
