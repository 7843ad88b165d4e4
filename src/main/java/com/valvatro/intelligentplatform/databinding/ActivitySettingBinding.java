/*
 * Inflates the settings screen layout and keeps typed references to the twelve required child
 * views and the root ConstraintLayout. Both inflate overloads end in bind. bind looks up every
 * child by id under the given root and passes the results to the private constructor, so a
 * finished instance never holds a missing view. If a lookup fails, bind throws a
 * NullPointerException that names the id instead of returning a partial object. The public fields
 * are final and set once, so callers read them directly after inflation.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final AppCompatImageView ivwRightArrow;

  @NonNull
  public final LinearLayout llDataDownload;

  @NonNull
  public final TextView tvwBuildCode;

  @NonNull
  public final TextView tvwMessageSetting;

  @NonNull
  public final TextView tvwMsgSetting;

  @NonNull
  public final TextView tvwResetPassword;

  @NonNull
  public final TextView tvwVersion;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewPoint;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginOut,
      @NonNull AppCompatImageView ivwRightArrow, @NonNull LinearLayout llDataDownload,
      @NonNull TextView tvwBuildCode, @NonNull TextView tvwMessageSetting,
      @NonNull TextView tvwMsgSetting, @NonNull TextView tvwResetPassword,
      @NonNull TextView tvwVersion, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.ivwRightArrow = ivwRightArrow;
    this.llDataDownload = llDataDownload;
    this.tvwBuildCode = tvwBuildCode;
    this.tvwMessageSetting = tvwMessageSetting;
    this.tvwMsgSetting = tvwMsgSetting;
    this.tvwResetPassword = tvwResetPassword;
    this.tvwVersion = tvwVersion;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no container layout params and leaves it detached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // always false here and handled below, which lets the same call work when parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order, and the first absent one ends the search. For example, if
    // btn_login_out is found but ivw_right_arrow is not, id holds R.id.ivw_right_arrow at the
    // break, and that view is the one named in the exception.
    missingId: {
      id = R.id.btn_login_out;
      Button btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.ivw_right_arrow;
      AppCompatImageView ivwRightArrow = rootView.findViewById(id);
      if (ivwRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_data_download;
      LinearLayout llDataDownload = rootView.findViewById(id);
      if (llDataDownload == null) {
        break missingId;
      }

      id = R.id.tvw_build_code;
      TextView tvwBuildCode = rootView.findViewById(id);
      if (tvwBuildCode == null) {
        break missingId;
      }

      id = R.id.tvw_message_setting;
      TextView tvwMessageSetting = rootView.findViewById(id);
      if (tvwMessageSetting == null) {
        break missingId;
      }

      id = R.id.tvw_msg_setting;
      TextView tvwMsgSetting = rootView.findViewById(id);
      if (tvwMsgSetting == null) {
        break missingId;
      }

      id = R.id.tvw_reset_password;
      TextView tvwResetPassword = rootView.findViewById(id);
      if (tvwResetPassword == null) {
        break missingId;
      }

      id = R.id.tvw_version;
      TextView tvwVersion = rootView.findViewById(id);
      if (tvwVersion == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all twelve children were found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLoginOut, ivwRightArrow,
          llDataDownload, tvwBuildCode, tvwMessageSetting, tvwMsgSetting, tvwResetPassword,
          tvwVersion, view2, view3, view4, viewPoint);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    // The local String can share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
