/*
 * Wraps the item_display_suggestion_detail_group layout, whose only required child is ll_group.
 * Either inflate method builds the view tree and passes its root to bind. bind looks up the child
 * and returns an immutable holder of the root and that child, or throws naming the missing id.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplaySuggestionDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroup;

  private ItemDisplaySuggestionDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroup) {
    this.rootView = rootView;
    this.llGroup = llGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out the root's layout params, and
    // attaching is done by hand below. That means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_group;
      // findViewById also tests the root itself, so llGroup is the root view whenever the root
      // carries the ll_group id.
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      return new ItemDisplaySuggestionDetailGroupBinding((LinearLayout) rootView, llGroup);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ll_group, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
