/*
 * Binds the back button and title text of a toolbar fragment activity and resolves the white color
 * once. Both views are optional, so layouts without them still bind. When the back button is
 * present, it gets a debounced listener that calls view_back_OnClick, and the view is kept so
 * unbind can remove that listener.
 */
package com.valvatro.intelligentplatform.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class SPToolbarBaseFragmentActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseFragmentActivity target;

  private View viewBack;

  public SPToolbarBaseFragmentActivity_ViewBinding(SPToolbarBaseFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SPToolbarBaseFragmentActivity_ViewBinding(final SPToolbarBaseFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: a layout without view_back or tvw_title leaves the field null.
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
    Context context = source.getContext();
    // Colors are plain ints resolved at bind time, so unbind has nothing to clear for them.
    target.color_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SPToolbarBaseFragmentActivity target = this.target;
    // A second unbind on the same binding throws, since the target reference is dropped on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_back = null;
    target.tvw_title = null;

    if (viewBack != null) viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
