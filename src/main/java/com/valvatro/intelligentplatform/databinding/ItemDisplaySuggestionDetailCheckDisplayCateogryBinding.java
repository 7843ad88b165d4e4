/*
 * Wraps the item_display_suggestion_detail_check_display_cateogry layout, whose root is itself a
 * single TextView. bind does no ID lookup: it casts the root and stores that same object both as
 * the root and as tvDisName. Changes made through the field therefore show on the view returned by
 * getRoot.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplaySuggestionDetailCheckDisplayCateogryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDisName;

  private ItemDisplaySuggestionDetailCheckDisplayCateogryBinding(@NonNull TextView rootView,
      @NonNull TextView tvDisName) {
    this.rootView = rootView;
    this.tvDisName = tvDisName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckDisplayCateogryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the TextView's layout params from the XML are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckDisplayCateogryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView itself; when attaching, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_check_display_cateogry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckDisplayCateogryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a binding with null fields,
    // because there is no findViewById call to fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is tvDisName, so any root that is not a TextView throws ClassCastException
    // here.
    TextView tvDisName = (TextView) rootView;

    return new ItemDisplaySuggestionDetailCheckDisplayCateogryBinding((TextView) rootView, tvDisName
        );
  }
}
