/*
 * Holds typed references to the children of the view_verification_of_display_suggestions_2 layout:
 * two RecyclerViews, two TextViews and two plain Views under a FrameLayout root. Both inflate
 * overloads end in bind, which looks up each child by id once and passes them all to the private
 * constructor, so callers read fields instead of calling findViewById. bind needs a FrameLayout
 * root and every listed id present beneath it, or it throws.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewVerificationOfDisplaySuggestions2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryInfo;

  @NonNull
  public final RecyclerView rvDisplayCategory;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ViewVerificationOfDisplaySuggestions2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategoryInfo, @NonNull RecyclerView rvDisplayCategory,
      @NonNull TextView tvCommit, @NonNull TextView tvEdit, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.rvCategoryInfo = rvCategoryInfo;
    this.rvDisplayCategory = rvDisplayCategory;
    this.tvCommit = tvCommit;
    this.tvEdit = tvEdit;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestions2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestions2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies LayoutParams, and the view is attached
    // by hand below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_verification_of_display_suggestions_2, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestions2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break leaves id naming the first missing
    // view, and the ids after it are never checked.
    missingId: {
      id = R.id.rv_category_info;
      RecyclerView rvCategoryInfo = (RecyclerView) rootView.findViewById(id);
      if (rvCategoryInfo == null) {
        break missingId;
      }

      id = R.id.rv_display_category;
      RecyclerView rvDisplayCategory = (RecyclerView) rootView.findViewById(id);
      if (rvDisplayCategory == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewVerificationOfDisplaySuggestions2Binding((FrameLayout) rootView, rvCategoryInfo,
          rvDisplayCategory, tvCommit, tvEdit, viewLine1, viewLine2);
    }
    // Reached only through a break. getResourceName gives a name in package:type/entry form, for
    // example ending in id/tv_edit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
