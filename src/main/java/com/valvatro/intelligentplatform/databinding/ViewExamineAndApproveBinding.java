/*
 * Binds view_examine_and_approve, a FrameLayout root with the ImageView ivClose and two TextViews,
 * tvFail and tvPass. Either inflate overload builds the tree, attaches it if asked, and hands it
 * to bind. bind resolves the three children once, so callers reach them through the public final
 * fields without further lookups.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewExamineAndApproveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvPass;

  private ViewExamineAndApproveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvFail, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFail = tvFail;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamineAndApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamineAndApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so the value passed to bind is the
    // layout's root even when a parent is given.
    View root = inflater.inflate(R.layout.view_examine_and_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamineAndApproveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The checks run iv_close, then tv_fail, then tv_pass. With tv_fail and tv_pass both absent,
      // the message names only tv_fail.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      TextView tvFail = rootView.findViewById(R.id.tv_fail);
      if (tvFail == null) {
        id = R.id.tv_fail;
        break missingId;
      }

      TextView tvPass = rootView.findViewById(R.id.tv_pass);
      if (tvPass == null) {
        id = R.id.tv_pass;
        break missingId;
      }

      return new ViewExamineAndApproveBinding((FrameLayout) rootView, ivClose, tvFail, tvPass);
    }
    // Reached only after a break. getResourceName turns the stored ID into its package:type/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
