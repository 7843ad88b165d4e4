/*
 * Holds typed references to the views of the fragment_display_suggestions layout: a LinearLayout
 * root and nine child views that the layout must contain. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or from bind on a tree that already exists.
 * bind looks up each view by id in a fixed order and either returns a fully filled binding or
 * throws. Because the constructor is private and only bind calls it, no field of an instance is
 * ever null.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionListView;
import com.valvatro.intelligentplatform.view.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDisplaySuggestionsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivStatusArrow;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final DisplaySuggestionListView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final MarqueTextView tvStatus;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentDisplaySuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClean, @NonNull ImageView ivStatusArrow,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llStatus,
      @NonNull DisplaySuggestionListView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEmpty, @NonNull MarqueTextView tvStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivStatusArrow = ivStatusArrow;
    this.llParent = llParent;
    this.llStatus = llStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater builds no layout params from a parent for the root, and
   * the root stays unattached.
   */
  @NonNull
  public static FragmentDisplaySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplaySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is false so the call returns the layout root rather than the parent, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_display_suggestions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in declaration order and stops at the first one missing. For example, if
   * et_search is found but iv_clean is not, the exception names iv_clean and the later ids are
   * never looked up.
   */
  @NonNull
  public static FragmentDisplaySuggestionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in id.
    int id;
    missingId: {
      id = R.id.et_search;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type on assignment, so a view that has this id but a different class throws
      // ClassCastException before the null check runs.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_status_arrow;
      ImageView ivStatusArrow = rootView.findViewById(id);
      if (ivStatusArrow == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DisplaySuggestionListView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MarqueTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the passed view itself to be
      // a LinearLayout.
      return new FragmentDisplaySuggestionsBinding((LinearLayout) rootView, etSearch, ivClean,
          ivStatusArrow, llParent, llStatus, recyclerView, refreshLayout, tvEmpty, tvStatus);
    }
    // Turns the failing numeric id into its full resource name, of the form package:id/entry, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
