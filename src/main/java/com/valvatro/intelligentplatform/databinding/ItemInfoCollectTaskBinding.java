/*
 * Holds typed references to the item_info_collect_task layout: a ConstraintLayout root and eight
 * children, namely the share icon, share layer and share text, plus the task deadline, publisher,
 * read-dot, status and title views. Both inflate overloads inflate the layout and end in bind, and
 * a caller that already has an inflated view can call bind directly. bind looks up every child by
 * id and builds the object only when all eight are found. If a layout edit drops or renames one of
 * these ids, it fails at bind time rather than later, when the field is first used.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ItemInfoCollectTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Layer layerShare;

  @NonNull
  public final CommonTextView tvShare;

  @NonNull
  public final TextView tvTaskDeadline;

  @NonNull
  public final TextView tvTaskPublisher;

  /**
   * Typed as a plain View, so without a cast only View methods such as visibility are available on
   * it.
   */
  @NonNull
  public final View tvTaskReadDot;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemInfoCollectTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull Layer layerShare, @NonNull CommonTextView tvShare,
      @NonNull TextView tvTaskDeadline, @NonNull TextView tvTaskPublisher,
      @NonNull View tvTaskReadDot, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.layerShare = layerShare;
    this.tvShare = tvShare;
    this.tvTaskDeadline = tvTaskDeadline;
    this.tvTaskPublisher = tvTaskPublisher;
    this.tvTaskReadDot = tvTaskReadDot;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoCollectTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCollectTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only supplies LayoutParams for the
    // root; attaching happens through addView below, so the value passed to bind is always the
    // item root and never the parent.
    View root = inflater.inflate(R.layout.item_info_collect_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCollectTaskBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, and
    // control skips the return and reaches the throw. Lookups run in a fixed order, so when
    // several views are absent only the first one checked, iv_share, is reported.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layer_share;
      Layer layerShare = rootView.findViewById(id);
      if (layerShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CommonTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_task_deadline;
      TextView tvTaskDeadline = rootView.findViewById(id);
      if (tvTaskDeadline == null) {
        break missingId;
      }

      id = R.id.tv_task_publisher;
      TextView tvTaskPublisher = rootView.findViewById(id);
      if (tvTaskPublisher == null) {
        break missingId;
      }

      id = R.id.tv_task_read_dot;
      View tvTaskReadDot = rootView.findViewById(id);
      if (tvTaskReadDot == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // bind expects rootView itself to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ItemInfoCollectTaskBinding((ConstraintLayout) rootView, ivShare, layerShare,
          tvShare, tvTaskDeadline, tvTaskPublisher, tvTaskReadDot, tvTaskStatus, tvTaskTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view that is missing instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
