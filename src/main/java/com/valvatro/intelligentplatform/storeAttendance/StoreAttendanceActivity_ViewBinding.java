/*
 * Adds the web container frame layout to the toolbar views bound by the base binding. Construction
 * runs the base binding first, and unbind clears the frame before delegating to the superclass.
 */
package com.valvatro.intelligentplatform.storeAttendance;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class StoreAttendanceActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private StoreAttendanceActivity target;

  public StoreAttendanceActivity_ViewBinding(StoreAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreAttendanceActivity_ViewBinding(StoreAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flt_web = Utils.findRequiredViewAsType(source, R.id.flt_web, "field 'flt_web'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreAttendanceActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_web = null;

    super.unbind();
  }
}
