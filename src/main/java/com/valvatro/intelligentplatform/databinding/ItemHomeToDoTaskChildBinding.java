/*
 * Wraps the item_home_to_do_task_child layout, whose only referenced view is its FrameLayout root.
 * Both inflate overloads inflate detached, attach through addView when asked, and hand the root to
 * bind, which checks it for null and casts it.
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

public final class ItemHomeToDoTaskChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeToDoTaskChildBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToDoTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToDoTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_to_do_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToDoTaskChildBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemHomeToDoTaskChildBinding((FrameLayout) rootView);
  }
}
