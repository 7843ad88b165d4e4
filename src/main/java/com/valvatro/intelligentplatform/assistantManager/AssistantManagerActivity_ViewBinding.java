/*
 * Binds the assistant manager screen's FrameLayout onto the activity after the shared toolbar
 * binding has run. On unbind it clears that field before handing off to the toolbar unbind.
 */
package com.valvatro.intelligentplatform.assistantManager;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;

public class AssistantManagerActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private AssistantManagerActivity target;

  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssistantManagerActivity_ViewBinding(AssistantManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: if the layout has no flt_web, construction throws instead of leaving the
    // field null.
    target.flt_web = Utils.findRequiredViewAsType(source, R.id.flt_web, "field 'flt_web'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AssistantManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_web = null;

    super.unbind();
  }
}
