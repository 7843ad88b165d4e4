/*
 * Wraps the fragment_all_shelf_info_adapt layout, a single FrameLayout that serves both as the
 * root and as the public flContainer field. bind makes no id lookups, so it fails only on a null
 * root or on a root that is not a FrameLayout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * 中性门店 - 主页面 - 展示类目信息 根节点
 */
public final class FragmentAllShelfInfoAdaptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final FrameLayout flContainer;

  private FragmentAllShelfInfoAdaptBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllShelfInfoAdaptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllShelfInfoAdaptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_shelf_info_adapt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllShelfInfoAdaptBinding bind(@NonNull View rootView) {
    // Without this guard a null root would cast without error and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;

    return new FragmentAllShelfInfoAdaptBinding((FrameLayout) rootView, flContainer);
  }
}
