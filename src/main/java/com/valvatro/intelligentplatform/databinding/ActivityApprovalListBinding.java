/*
 * Wraps the activity_approval_list layout as seven typed view fields. Two of them are the bindings
 * of included layouts, and the rest are views from the layout itself: the refresh layout, a search
 * result list, a divider, the shelf info list and the top tab view. The inflate methods create the
 * view tree and delegate to bind, which resolves every field by id in a fixed order. If any id has
 * no view, bind throws instead of returning a partly filled instance, so every public field of a
 * returned object is non-null.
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
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityApprovalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeCommonTitleBinding include;

  @NonNull
  public final ViewStoreSelectCommonBinding includeStore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ShelfInfoRecycleView viewShelfInfoList;

  @NonNull
  public final ApprovalTopTabView viewTab;

  private ActivityApprovalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCommonTitleBinding include,
      @NonNull ViewStoreSelectCommonBinding includeStore,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchResult,
      @NonNull View viewLine1, @NonNull ShelfInfoRecycleView viewShelfInfoList,
      @NonNull ApprovalTopTabView viewTab) {
    this.rootView = rootView;
    this.include = include;
    this.includeStore = includeStore;
    this.refreshLayout = refreshLayout;
    this.rvSearchResult = rvSearchResult;
    this.viewLine1 = viewLine1;
    this.viewShelfInfoList = viewShelfInfoList;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The root therefore gets no layout params from a parent,
    // and the caller is responsible for adding it to a hierarchy, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done below with addView, so the same path serves both
    // the attach and no-attach cases. Passing attachToParent as true with a null parent ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprovalListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block on a null result. Only a full pass reaches the
    // return, and any break falls through to the shared error path below. The first missing id in
    // this order is the one that gets reported.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include id resolves to the root view of the included layout. That view is handed to
      // the included layout's own binding, which performs its own lookups inside it.
      IncludeCommonTitleBinding binding_include = IncludeCommonTitleBinding.bind(include);

      id = R.id.include_store;
      View includeStore = rootView.findViewById(id);
      if (includeStore == null) {
        break missingId;
      }
      ViewStoreSelectCommonBinding binding_includeStore = ViewStoreSelectCommonBinding.bind(includeStore);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_shelfInfo_list;
      ShelfInfoRecycleView viewShelfInfoList = rootView.findViewById(id);
      if (viewShelfInfoList == null) {
        break missingId;
      }

      id = R.id.view_tab;
      ApprovalTopTabView viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout. A layout with another root type fails at
      // this cast with a ClassCastException.
      return new ActivityApprovalListBinding((ConstraintLayout) rootView, binding_include,
          binding_includeStore, refreshLayout, rvSearchResult, viewLine1, viewShelfInfoList,
          viewTab);
    }
    // getResourceName turns the last id tried into a readable name such as package:id/view_tab.
    // The NullPointerException therefore says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
