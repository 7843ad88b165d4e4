/*
 * Binds the activity_pdf layout to a FrameLayout found by fl_content and an included block found
 * by the id title. The included block is stored as an IncludeCommonTitleBinding, so its children
 * are reached through the title field. inflate builds the tree and calls bind, which finds both
 * views in order and throws naming the first absent id.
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

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IncludeCommonTitleBinding title;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull IncludeCommonTitleBinding title) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Searched after fl_content, so a layout lacking both reports fl_content.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included view is kept as a nested binding built from the found view rather than as a
      // bare View.
      IncludeCommonTitleBinding binding_title = IncludeCommonTitleBinding.bind(title);

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ActivityPdfBinding((ConstraintLayout) rootView, flContent, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
