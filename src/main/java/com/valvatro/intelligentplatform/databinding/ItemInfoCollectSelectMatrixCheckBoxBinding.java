package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CheckBoxImageView;

/** The wrapper for the layout for binding */
public final class ItemInfoCollectSelectMatrixCheckBoxBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout flParent;

  @NonNull public final CheckBoxImageView ivCheckBox;

  private ItemInfoCollectSelectMatrixCheckBoxBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout flParent,
      @NonNull CheckBoxImageView ivCheckBox) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivCheckBox = ivCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to bind to.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_info_collect_select_matrix_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view representing the layout and returns a wrapper for binding views within
   * the layout.
   *
   * @param rootView The view representing the layout from which bind the views.
   * @return The newly created instance of the layout wrapper for binding.
   */
  @NonNull
  public static ItemInfoCollectSelectMatrixCheckBoxBinding bind(@NonNull View rootView) {
    // flParent is the root itself cast to FrameLayout, so both fields refer to the same view.
    FrameLayout flParent = (FrameLayout) rootView;

    int id;
    missingId: {
      // Only the check box is looked up; a missing one produces the exception below naming its
      // resource.
      id = R.id.iv_check_box;
      CheckBoxImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // The root cast repeats the earlier one; a non-FrameLayout root has already failed at
      // flParent.
      return new ItemInfoCollectSelectMatrixCheckBoxBinding((FrameLayout) rootView, flParent,
          ivCheckBox);
    }
    // The resource name here is always that of iv_check_box, since it is the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
