/*
 * Binds view_filter_up_down, a ConstraintLayout root holding two ImageViews, ivwUp and ivwDown.
 * Inflation creates the tree, attaches it if asked, and binds it. bind resolves ivw_down before
 * ivw_up and throws, naming the first one it cannot find.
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

public final class ViewFilterUpDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivwDown;

  @NonNull
  public final ImageView ivwUp;

  private ViewFilterUpDownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivwDown,
      @NonNull ImageView ivwUp) {
    this.rootView = rootView;
    this.ivwDown = ivwDown;
    this.ivwUp = ivwUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives this layout's root. A given parent only provides
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_filter_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterUpDownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // ivw_down is checked first, so with both IDs missing the message names ivw_down.
      ImageView ivwDown = rootView.findViewById(R.id.ivw_down);
      if (ivwDown == null) {
        id = R.id.ivw_down;
        break missingId;
      }

      ImageView ivwUp = rootView.findViewById(R.id.ivw_up);
      if (ivwUp == null) {
        id = R.id.ivw_up;
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups. A root of another type throws
      // ClassCastException.
      return new ViewFilterUpDownBinding((ConstraintLayout) rootView, ivwDown, ivwUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
