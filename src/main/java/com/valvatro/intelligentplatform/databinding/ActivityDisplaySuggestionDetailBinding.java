/*
 * Binds the single fl_content container of the activity_display_suggestion_detail layout, whose
 * root is also a FrameLayout. inflate builds the view tree and calls bind. With only one view to
 * find, bind checks it directly rather than looping through a list of ids.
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

public final class ActivityDisplaySuggestionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityDisplaySuggestionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_suggestion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplaySuggestionDetailBinding bind(@NonNull View rootView) {
    // fl_content is the only lookup, so its id constant is used both for the search and for the
    // error name. A missing fl_content throws a NullPointerException naming package:id/fl_content.
    FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
    if (flContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws a ClassCastException.
    return new ActivityDisplaySuggestionDetailBinding((FrameLayout) rootView, flContent);
  }
}
