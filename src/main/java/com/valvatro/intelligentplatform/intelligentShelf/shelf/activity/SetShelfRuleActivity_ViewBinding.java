/*
 * Binds the single image view of the shelf rule screen after the shared toolbar binding. On unbind
 * it clears that view before releasing the toolbar fields.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class SetShelfRuleActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SetShelfRuleActivity target;

  public SetShelfRuleActivity_ViewBinding(SetShelfRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfRuleActivity_ViewBinding(SetShelfRuleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without ivw_img, or with a non-ImageView under that id, makes
    // construction throw.
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetShelfRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;

    super.unbind();
  }
}
