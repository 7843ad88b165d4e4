/*
 * Binds the picture pager of the image viewer screen on top of the shared toolbar binding. On
 * unbind it releases the pager before the toolbar fields.
 */
package com.valvatro.intelligentplatform.common;

import android.view.View;

import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.intelligentplatform.view.PicViewPager;

public class ShowPicActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private ShowPicActivity target;

  public ShowPicActivity_ViewBinding(ShowPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPicActivity_ViewBinding(ShowPicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpg_list = Utils.findRequiredViewAsType(source, R.id.vpg_list, "field 'vpg_list'", PicViewPager.class);
  }

  @Override
  public void unbind() {
    ShowPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes a repeated unbind throw; the base binding then checks
    // its own separate target reference.
    this.target = null;

    target.vpg_list = null;

    super.unbind();
  }
}
