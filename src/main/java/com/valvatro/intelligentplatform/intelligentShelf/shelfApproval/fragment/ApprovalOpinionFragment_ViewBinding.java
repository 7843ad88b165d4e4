/*
 * Binds ApprovalOpinionFragment's single list view from the view the caller passes in, and clears
 * it on unbind. Only the two-argument constructor exists, so the caller must supply the root view
 * to search, and a second unbind throws.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalOpinionRecycleView;

public class ApprovalOpinionFragment_ViewBinding implements Unbinder {
  private ApprovalOpinionFragment target;

  public ApprovalOpinionFragment_ViewBinding(ApprovalOpinionFragment target, View source) {
    this.target = target;

    target.rcy_list = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcy_list'", ApprovalOpinionRecycleView.class);
  }

  @Override
  public void unbind() {
    ApprovalOpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_list = null;
  }
}
