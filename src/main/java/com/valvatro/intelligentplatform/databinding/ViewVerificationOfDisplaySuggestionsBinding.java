/*
 * Holds typed references to the children of the view_verification_of_display_suggestions layout
 * under a FrameLayout root: a HorizontalScrollView, two custom detail views, two TextViews and a
 * nested binding for an included layout. Both inflate overloads end in bind, which resolves each
 * id in a fixed order and hands the results to the private constructor. bind throws on the first
 * id it cannot find, and it needs the root to be a FrameLayout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailLayout;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailListCheck;

public final class ViewVerificationOfDisplaySuggestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ItemDisplaySuggestionDetailCheckBinding include;

  @NonNull
  public final DisplaySuggestionDetailListCheck listView;

  @NonNull
  public final DisplaySuggestionDetailLayout llContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEdit;

  private ViewVerificationOfDisplaySuggestionsBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull ItemDisplaySuggestionDetailCheckBinding include,
      @NonNull DisplaySuggestionDetailListCheck listView,
      @NonNull DisplaySuggestionDetailLayout llContent, @NonNull TextView tvCommit,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.horizontalScrollview = horizontalScrollview;
    this.include = include;
    this.listView = listView;
    this.llContent = llContent;
    this.tvCommit = tvCommit;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching happens below, so bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.view_verification_of_display_suggestions, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationOfDisplaySuggestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the first missing view's id out to the
    // error message.
    missingId: {
      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding object, so its children are
      // reached through the include field rather than through fields of this class.
      ItemDisplaySuggestionDetailCheckBinding binding_include = ItemDisplaySuggestionDetailCheckBinding.bind(include);

      id = R.id.list_view;
      // The cast assumes the layout declares this id on a DisplaySuggestionDetailListCheck; a view
      // of another type gives a ClassCastException.
      DisplaySuggestionDetailListCheck listView = (DisplaySuggestionDetailListCheck) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      DisplaySuggestionDetailLayout llContent = (DisplaySuggestionDetailLayout) rootView.findViewById(id);
      if (llContent == null) {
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

      return new ViewVerificationOfDisplaySuggestionsBinding((FrameLayout) rootView,
          horizontalScrollview, binding_include, listView, llContent, tvCommit, tvEdit);
    }
    // Reached only through a break. The resource name, in package:type/entry form, identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
