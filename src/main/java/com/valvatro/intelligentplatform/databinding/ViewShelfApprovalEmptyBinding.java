/*
 * Wraps the empty-state layout R.layout.view_shelf_approval_empty, whose root is itself the only
 * bound view. bind does no id lookups, so it never raises the missing-view error; it only checks
 * for null and casts the root.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewShelfApprovalEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  private ViewShelfApprovalEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfApprovalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfApprovalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shelf_approval_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfApprovalEmptyBinding bind(@NonNull View rootView) {
    // Guards against callers that pass null despite the annotation. The message carries just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llEmpty and rootView are the same object, so any change made through one field shows through
    // the other.
    LinearLayoutCompat llEmpty = (LinearLayoutCompat) rootView;

    return new ViewShelfApprovalEmptyBinding((LinearLayoutCompat) rootView, llEmpty);
  }
}
