/*
 * Binds R.layout.view_shelf_arrow, a ConstraintLayout holding two ImageViews found by ivw_head and
 * ivw_tail. inflate hands the root to bind. bind exposes the root twice, privately through getRoot
 * and publicly as cltLayout, and requires both images before calling the constructor.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewShelfArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltLayout;

  @NonNull
  public final ImageView ivwHead;

  @NonNull
  public final ImageView ivwTail;

  private ViewShelfArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltLayout, @NonNull ImageView ivwHead, @NonNull ImageView ivwTail) {
    this.rootView = rootView;
    this.cltLayout = cltLayout;
    this.ivwHead = ivwHead;
    this.ivwTail = ivwTail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent. That root is what bind
    // expects.
    View root = inflater.inflate(R.layout.view_shelf_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfArrowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // cltLayout needs no lookup because it is the root. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException before any id is checked.
      ConstraintLayout cltLayout = (ConstraintLayout) rootView;

      // If ivw_head is missing, ivw_tail is never searched and the message names ivw_head.
      id = R.id.ivw_head;
      ImageView ivwHead = rootView.findViewById(id);
      if (ivwHead == null) {
        break missingId;
      }

      id = R.id.ivw_tail;
      ImageView ivwTail = rootView.findViewById(id);
      if (ivwTail == null) {
        break missingId;
      }

      return new ViewShelfArrowBinding((ConstraintLayout) rootView, cltLayout, ivwHead, ivwTail);
    }
    // The id left by the break resolves to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
