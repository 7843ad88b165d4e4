/*
 * Wraps the activity_test_drag layout, whose root is a FrameLayout, and exposes only that root,
 * because no child view is bound. inflate inflates the layout and hands the root to bind, which
 * checks it for null and casts it.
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
 * <p>该类是 {@link androidx.viewbinding.ViewBinding} 类，用于引用 activity_test_drag 布局文件中的视图。</p>
 */
public final class ActivityTestDragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTestDragBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDragBinding bind(@NonNull View rootView) {
    // With no lookups here to report a missing view, this explicit check is the only guard; a null
    // root throws a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityTestDragBinding((FrameLayout) rootView);
  }
}
