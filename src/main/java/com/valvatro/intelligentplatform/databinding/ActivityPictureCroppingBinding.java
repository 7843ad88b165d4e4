/*
 * Binds the activity_picture_cropping layout: a confirm Button, a CropImageView from the edmodo
 * cropper library, a cancel TextView and a plain background View, all under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind looks up the four views in the
 * order btn_confirm, cropImageView, tvw_cancel, view_bg and throws at the first one missing. If
 * all four are found, it wraps them in an instance with final fields.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityPictureCroppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView tvwCancel;

  @NonNull
  public final View viewBg;

  /**
   * Private, so the only way in is bind, which has already checked each view for null.
   */
  private ActivityPictureCroppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CropImageView cropImageView, @NonNull TextView tvwCancel,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cropImageView = cropImageView;
    this.tvwCancel = tvwCancel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; addView below attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_picture_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCroppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return; id then holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cropper view's id is cropImageView, which matches the field name, so a rename in the
      // layout must be matched here.
      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.tvw_cancel;
      TextView tvwCancel = rootView.findViewById(id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only when all four lookups found a view; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityPictureCroppingBinding((ConstraintLayout) rootView, btnConfirm,
          cropImageView, tvwCancel, viewBg);
    }
    // The numeric id is converted to its resource name so the exception message names the missing
    // view, for example one ending in id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
