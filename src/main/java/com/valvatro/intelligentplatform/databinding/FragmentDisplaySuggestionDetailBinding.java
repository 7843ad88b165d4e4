/*
 * Wraps the fragment_display_suggestion_detail layout, whose FrameLayout root holds a
 * FilterLayout, a HorizontalScrollView, two included layouts, two custom lists, two LinearLayouts,
 * a DisplaySuggestionDetailLayout and a status TextView. bind looks the children up by id in the
 * order of the fields. The two included views are passed to
 * DisplaySuggestionDetailDispalyHeaderBinding.bind and ItemDisplaySuggestionDetailBinding.bind, so
 * include1 and include2 are nested bindings whose own required views are checked during this bind.
 * The first missing id ends binding with a NullPointerException that names it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailDisplayList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailLayout;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailList;
import com.valvatro.intelligentplatform.view.FilterLayout;

/**
 * 展示陈列建议审批详情页
 */
public final class FragmentDisplaySuggestionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilterLayout filterLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  /**
   * Nested binding; its TextView is reached as include1.tvAcceptReject.
   */
  @NonNull
  public final DisplaySuggestionDetailDispalyHeaderBinding include1;

  /**
   * Nested binding whose fields are defined by ItemDisplaySuggestionDetailBinding.
   */
  @NonNull
  public final ItemDisplaySuggestionDetailBinding include2;

  @NonNull
  public final DisplaySuggestionDetailList listView;

  @NonNull
  public final DisplaySuggestionDetailDisplayList listViewDisplay;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final DisplaySuggestionDetailLayout llContent;

  @NonNull
  public final LinearLayout llFixedColumn;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind creates instances, after every lookup and nested bind has succeeded.
   */
  private FragmentDisplaySuggestionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FilterLayout filterLayout, @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull DisplaySuggestionDetailDispalyHeaderBinding include1,
      @NonNull ItemDisplaySuggestionDetailBinding include2,
      @NonNull DisplaySuggestionDetailList listView,
      @NonNull DisplaySuggestionDetailDisplayList listViewDisplay,
      @NonNull LinearLayout llBottomBtn, @NonNull DisplaySuggestionDetailLayout llContent,
      @NonNull LinearLayout llFixedColumn, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.horizontalScrollview = horizontalScrollview;
    this.include1 = include1;
    this.include2 = include2;
    this.listView = listView;
    this.listViewDisplay = listViewDisplay;
    this.llBottomBtn = llBottomBtn;
    this.llContent = llContent;
    this.llFixedColumn = llFixedColumn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_display_suggestion_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplaySuggestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the id just sought, so the exception names the
    // first missing view and no later lookup runs.
    missingId: {
      id = R.id.filter_layout;
      FilterLayout filterLayout = (FilterLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.include_1;
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // If the header lacks tv_accept_reject, the nested bind throws and names that id before
      // include_2 is looked up. The header root must also be a LinearLayout for the nested cast.
      DisplaySuggestionDetailDispalyHeaderBinding binding_include1 = DisplaySuggestionDetailDispalyHeaderBinding.bind(include1);

      id = R.id.include_2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Failures inside this nested bind propagate the same way, before list_view is looked up.
      ItemDisplaySuggestionDetailBinding binding_include2 = ItemDisplaySuggestionDetailBinding.bind(include2);

      id = R.id.list_view;
      // The view with this id must be a DisplaySuggestionDetailList, or a ClassCastException is
      // thrown instead of a NullPointerException.
      DisplaySuggestionDetailList listView = (DisplaySuggestionDetailList) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view_display;
      DisplaySuggestionDetailDisplayList listViewDisplay = (DisplaySuggestionDetailDisplayList) rootView.findViewById(id);
      if (listViewDisplay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = (LinearLayout) rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      DisplaySuggestionDetailLayout llContent = (DisplaySuggestionDetailLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fixed_column;
      LinearLayout llFixedColumn = (LinearLayout) rootView.findViewById(id);
      if (llFixedColumn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout for this cast.
      return new FragmentDisplaySuggestionDetailBinding((FrameLayout) rootView, filterLayout,
          horizontalScrollview, binding_include1, binding_include2, listView, listViewDisplay,
          llBottomBtn, llContent, llFixedColumn, tvStatus);
    }
    // For example, if every view through ll_content is found but ll_fixed_column is not, id holds
    // R.id.ll_fixed_column, the message ends with its resource name, and tv_status is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
