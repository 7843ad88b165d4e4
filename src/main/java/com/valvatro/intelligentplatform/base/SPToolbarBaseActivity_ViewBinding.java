/*
 * Binds the shared toolbar of a toolbar activity: an optional title background, back button, title
 * text and divider line, plus two colors resolved once. Every view lookup is optional, so a layout
 * may omit any of them. When the back button is present, it gets a debounced listener that calls
 * view_back_OnClick, and the view is kept so unbind can detach that listener. Subclass bindings
 * call this constructor before their own lookups and call this unbind after clearing their own
 * fields.
 */
package com.valvatro.intelligentplatform.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class SPToolbarBaseActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseActivity target;

  private View viewBack;

  public SPToolbarBaseActivity_ViewBinding(SPToolbarBaseActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SPToolbarBaseActivity_ViewBinding(final SPToolbarBaseActivity target, View source) {
    this.target = target;

    View view;
    target.clt_title_bg = Utils.findOptionalViewAsType(source, R.id.clt_title_bg, "field 'clt_title_bg'", ConstraintLayout.class);
    view = source.findViewById(R.id.view_back);
    target.view_back = Utils.castView(view, R.id.view_back, "field 'view_back'", ImageView.class);
    viewBack = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.view_back_OnClick();
        }
      });
    }
    target.tvw_title = Utils.findOptionalViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.view_line = source.findViewById(R.id.view_line);
    Context context = source.getContext();
    target.cl_transparent = ContextCompat.getColor(context, R.color.transparent);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SPToolbarBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_title_bg = null;
    target.view_back = null;
    target.tvw_title = null;
    target.view_line = null;

    if (viewBack != null) viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
