/*
 * Binds the activity_subclass_list layout to typed fields, including two nested bindings for
 * included sub-layouts. inflate builds the tree and passes its root to bind. bind finds each
 * required id under the root, wraps the two included roots with their own binding classes, casts
 * the rest and then builds the object in one constructor call. A missing id stops bind with a
 * NullPointerException naming that id's resource.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySubclassListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding object for the include rather than the raw View, so the included
   * layout's views are reached through it.
   */
  @NonNull
  public final ViewStoreSelectCommonBinding includeStore;

  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and rootView refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout subclassFeedbackListCl;

  @NonNull
  public final ClassCalibrationRecycleView subclassListRv;

  private ActivitySubclassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStoreSelectCommonBinding includeStore,
      @NonNull IncludeCommonTitleBinding includeTitle,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayoutSearch, @NonNull RecyclerView rvSearchResult,
      @NonNull ConstraintLayout subclassFeedbackListCl,
      @NonNull ClassCalibrationRecycleView subclassListRv) {
    this.rootView = rootView;
    this.includeStore = includeStore;
    this.includeTitle = includeTitle;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutSearch = refreshLayoutSearch;
    this.rvSearchResult = rvSearchResult;
    this.subclassFeedbackListCl = subclassFeedbackListCl;
    this.subclassListRv = subclassListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubclassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubclassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned, not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_subclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubclassListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_store;
      View includeStore = rootView.findViewById(id);
      if (includeStore == null) {
        break missingId;
      }
      // The include's root goes to that layout's binding right after its lookup succeeds, so
      // anything that call raises surfaces before the later ids are checked.
      ViewStoreSelectCommonBinding binding_includeStore = ViewStoreSelectCommonBinding.bind(includeStore);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_search;
      SmartRefreshLayout refreshLayoutSearch = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // No id check: the root is cast directly, and the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout subclassFeedbackListCl = (ConstraintLayout) rootView;

      id = R.id.subclass_list_rv;
      ClassCalibrationRecycleView subclassListRv = (ClassCalibrationRecycleView) rootView.findViewById(id);
      if (subclassListRv == null) {
        break missingId;
      }

      return new ActivitySubclassListBinding((ConstraintLayout) rootView, binding_includeStore,
          binding_includeTitle, refreshLayout, refreshLayoutSearch, rvSearchResult,
          subclassFeedbackListCl, subclassListRv);
    }
    // Only the first id found missing, in lookup order, appears in the message as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
