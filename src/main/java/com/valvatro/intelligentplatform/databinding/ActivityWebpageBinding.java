/*
 * Holds typed references to the activity_webpage layout: a FrameLayout container and the binding
 * of an included title layout, under a ConstraintLayout root. inflate produces that root and hands
 * it to bind. bind finds flt_web, then layout_title, wraps the latter with
 * IncludeCommonTitleBinding.bind and builds the binding, or throws a NullPointerException naming
 * the first missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_webpage 布局文件中的视图。</p>
 */
public final class ActivityWebpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fltWeb;

  /**
   * A nested binding rather than a view; the title's views are reached through it.
   */
  @NonNull
  public final IncludeCommonTitleBinding layoutTitle;

  private ActivityWebpageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fltWeb,
      @NonNull IncludeCommonTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.fltWeb = fltWeb;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind casts; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpageBinding bind(@NonNull View rootView) {
    int id;
    // If flt_web is absent, id still holds R.id.flt_web when the block is left, so the message
    // names it and layout_title is never looked up.
    missingId: {
      id = R.id.flt_web;
      FrameLayout fltWeb = rootView.findViewById(id);
      if (fltWeb == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_layoutTitle = IncludeCommonTitleBinding.bind(layoutTitle);

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityWebpageBinding((ConstraintLayout) rootView, fltWeb, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
