/*
 * Binds a StoreInfoItemView to four child views found under the supplied root: a left label, a
 * unit label, a CustomEditText and an arrow image. Each one is stored in the target field of the
 * same name. No listeners are attached, so unbind only nulls those fields, and a second call
 * throws because the target reference is already cleared.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomEditText;

public class StoreInfoItemView_ViewBinding implements Unbinder {
  private StoreInfoItemView target;

  public StoreInfoItemView_ViewBinding(StoreInfoItemView target) {
    this(target, target);
  }

  public StoreInfoItemView_ViewBinding(StoreInfoItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
    target.tvw_unit = Utils.findRequiredViewAsType(source, R.id.tvw_unit, "field 'tvw_unit'", TextView.class);
    target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", CustomEditText.class);
    target.ivw_arrow = Utils.findRequiredViewAsType(source, R.id.ivw_arrow, "field 'ivw_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreInfoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_left_label = null;
    target.tvw_unit = null;
    target.edt_con = null;
    target.ivw_arrow = null;
  }
}
