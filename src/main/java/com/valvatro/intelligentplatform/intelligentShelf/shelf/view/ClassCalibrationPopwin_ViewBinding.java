/*
 * Binds the popup's class list, its two up/down filter views and the update-time text. It also
 * routes taps on the count click area to tvw_class_num_onClick and taps on the stock text to
 * tvw_class_stock_onClick. The two tap targets are kept only by the binding, so unbind() can
 * detach their listeners after clearing the four fields.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;

public class ClassCalibrationPopwin_ViewBinding implements Unbinder {
  private ClassCalibrationPopwin target;

  private View viewClickNumView;

  private View tvwClassStockView;

  /**
   * Passing the popup as both target and source means every id is searched within the popup's own
   * view hierarchy.
   */
  public ClassCalibrationPopwin_ViewBinding(ClassCalibrationPopwin target) {
    this(target, target);
  }

  public ClassCalibrationPopwin_ViewBinding(final ClassCalibrationPopwin target, View source) {
    this.target = target;

    // The list must be a ClassCalibrationRecycleView from this package, and a view of any other
    // class makes the cast check throw.
    target.rvw_class = Utils.findRequiredViewAsType(source, R.id.rvw_class, "field 'rvw_class'", ClassCalibrationRecycleView.class);
    target.filter_num = Utils.findRequiredViewAsType(source, R.id.filter_num, "field 'filter_num'", CustomUpDownFilterView.class);
    target.filter_stock = Utils.findRequiredViewAsType(source, R.id.filter_stock, "field 'filter_stock'", CustomUpDownFilterView.class);
    target.tvw_update_time = Utils.findRequiredViewAsType(source, R.id.tvw_update_time, "field 'tvw_update_time'", TextView.class);
    View view;
    // view_click_num is a separate click area with no field; taps on it go to
    // tvw_class_num_onClick even though that method's name refers to a text view.
    view = Utils.findRequiredView(source, R.id.view_click_num, "method 'tvw_class_num_onClick'");
    viewClickNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_num_onClick();
      }
    });
    // tvw_class_stock gets a listener only, and the popup has no field bound to it.
    view = Utils.findRequiredView(source, R.id.tvw_class_stock, "method 'tvw_class_stock_onClick'");
    tvwClassStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_stock_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCalibrationPopwin target = this.target;
    // A second unbind() throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_class = null;
    target.filter_num = null;
    target.filter_stock = null;
    target.tvw_update_time = null;

    // Both listeners are detached so neither tap target can call the popup after its fields are
    // cleared.
    viewClickNumView.setOnClickListener(null);
    viewClickNumView = null;
    tvwClassStockView.setOnClickListener(null);
    tvwClassStockView = null;
  }
}
