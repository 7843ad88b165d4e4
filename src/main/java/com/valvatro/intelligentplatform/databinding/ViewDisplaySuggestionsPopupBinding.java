/*
 * Binds view_display_suggestions_popup: a FrameLayout root holding the EditText etSearch, the
 * LinearLayout flSearch, the ImageView ivClean, a MultipleChoicePopupList, and the text views
 * tvCancel, tvClear, tvConfirm and tvEmpty. Both inflate overloads lead into bind. bind resolves
 * all eight children in one pass and fails at the first missing ID, so a layout edit that drops or
 * renames one of these IDs shows up the first time this layout is inflated.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopupList;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ViewDisplaySuggestionsPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Declared as LinearLayout. findViewById's generic result is cast to this type when assigned, so
   * the view with ID fl_search must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final MultipleChoicePopupList listView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CommonTextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  private ViewDisplaySuggestionsPopupBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout flSearch, @NonNull ImageView ivClean,
      @NonNull MultipleChoicePopupList listView, @NonNull TextView tvCancel,
      @NonNull CommonTextView tvClear, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivClean = ivClean;
    this.listView = listView;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplaySuggestionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root then gets no layout params from a parent and is not attached,
    // so the caller must add getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplaySuggestionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that bind works on the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_display_suggestions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplaySuggestionsPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        id = R.id.et_search;
        break missingId;
      }

      LinearLayout flSearch = rootView.findViewById(R.id.fl_search);
      if (flSearch == null) {
        id = R.id.fl_search;
        break missingId;
      }

      ImageView ivClean = rootView.findViewById(R.id.iv_clean);
      if (ivClean == null) {
        id = R.id.iv_clean;
        break missingId;
      }

      // A view of a different class under list_view does not return null here. Like every typed
      // lookup in bind, it throws ClassCastException at this assignment.
      MultipleChoicePopupList listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        id = R.id.list_view;
        break missingId;
      }

      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      CommonTextView tvClear = rootView.findViewById(R.id.tv_clear);
      if (tvClear == null) {
        id = R.id.tv_clear;
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ViewDisplaySuggestionsPopupBinding((FrameLayout) rootView, etSearch, flSearch,
          ivClean, listView, tvCancel, tvClear, tvConfirm, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
