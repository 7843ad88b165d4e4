/*
 * Resolves five colours and six drawables from resources into fields of the handle at construction
 * time. It binds no views, attaches no listeners and keeps no reference to target, so unbind() has
 * nothing to release.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.valvatro.intelligentplatform.R;

public class ApprovalProcessStatusHandle_ViewBinding implements Unbinder {
  /**
   * @deprecated Use {@link #ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle, Context)} for direct creation.
   */
  @Deprecated
  public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target,
      View source) {
    // The deprecated path uses the view only to obtain its Context; the resources it resolves are
    // the same as with the Context constructor.
    this(target, source.getContext());
  }

  public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target,
      Context context) {
    // ContextCompat.getColor yields a packed ARGB int for each colour field, while the getDrawable
    // calls below yield Drawable objects; a missing resource id makes the call throw.
    target.cl_f07320 = ContextCompat.getColor(context, R.color.cl_f07320);
    target.cl_2078f0 = ContextCompat.getColor(context, R.color.cl_2078f0);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
    target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
    target.shape_bg_ffedca_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffedca_round);
    target.shape_bg_d6ebfe_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_d6ebfe_round);
    target.shape_bg_ffdcdb_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffdcdb_round);
    target.shape_bg_efefef_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_efefef_round);
    target.shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_radius_3);
    target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
  }

  /**
   * Left empty because nothing is held, so unlike the other bindings repeated calls do not throw.
   */
  @Override
  public void unbind() {
  }
}
