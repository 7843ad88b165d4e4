/*
 * Binds the crop view and two clickable controls of the picture cropping screen, without the
 * toolbar base. Confirm and cancel each get a debounced listener that calls btn_confirm_onClick or
 * tvw_cancel_onClick. The controls are held privately because the activity has no fields for them,
 * which lets unbind detach the listeners.
 */
package com.valvatro.intelligentplatform.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class PictureCroppingActivity_ViewBinding implements Unbinder {
  private PictureCroppingActivity target;

  private View btnConfirmView;
  private View tvwCancelView;

  public PictureCroppingActivity_ViewBinding(PictureCroppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureCroppingActivity_ViewBinding(final PictureCroppingActivity target, View source) {
    this.target = target;

    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    // The description names only the method because this view has no field; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    tvwCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_cancel_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PictureCroppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;

    // No null checks here: the required lookups either returned a view or threw during
    // construction.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvwCancelView.setOnClickListener(null);
    tvwCancelView = null;
  }
}
