/*
 * Binds the feedback page's title text, tab view and view pager from the window's decor view,
 * attaches a debounced back-click handler and resolves the white color once from resources. Unbind
 * clears the three view fields and the back listener. It leaves the color int as set, and a second
 * unbind throws.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class FeedbackPageActivity_ViewBinding implements Unbinder {
  private FeedbackPageActivity target;

  private View backView;

  public FeedbackPageActivity_ViewBinding(FeedbackPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackPageActivity_ViewBinding(FeedbackPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    // These typed lookups cast to the app's own ShelfTabView and LazyBaseFragmentViewPager, so the
    // layout must declare those classes for these ids or binding fails.
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ShelfTabView.class);
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    // The back view has no field on the activity, so only its listener is attached and this
    // binding keeps the reference.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    FeedbackPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.view_tab = null;
    target.vpg_detail = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
