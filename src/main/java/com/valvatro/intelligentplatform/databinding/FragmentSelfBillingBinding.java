/*
 * Binds the fragment_self_billing layout: a ConstraintLayout root with a RecyclerView, a
 * SmartRefreshLayout, two Layer helpers, select-all controls, two plain views and an included
 * empty-state layout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in order and throws, naming the first missing one. The included layout
 * is wrapped in its own EmptyViewTemplateTypeFragmentBinding, so its children are reached through
 * includeEmpty rather than directly.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSelfBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view, built from the view found under include_empty.
   */
  @NonNull
  public final EmptyViewTemplateTypeFragmentBinding includeEmpty;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final Layer layerSelectAll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllButton;

  @NonNull
  public final View viewBottomViewTop;

  @NonNull
  public final View viewDownloadBg;

  private FragmentSelfBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewTemplateTypeFragmentBinding includeEmpty, @NonNull ImageView ivSelectAll,
      @NonNull Layer layerBottom, @NonNull Layer layerSelectAll, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectAllButton, @NonNull View viewBottomViewTop,
      @NonNull View viewDownloadBg) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivSelectAll = ivSelectAll;
    this.layerBottom = layerBottom;
    this.layerSelectAll = layerSelectAll;
    this.rv = rv;
    this.srlRefresh = srlRefresh;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllButton = tvSelectAllButton;
    this.viewBottomViewTop = viewBottomViewTop;
    this.viewDownloadBg = viewDownloadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_self_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order starting with include_empty; when several views are missing, only
   * the first in that order is named. srlRefresh is looked up by id like the others, not taken
   * from the root.
   */
  @NonNull
  public static FragmentSelfBillingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup so the code after the block can name the view that was missing.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      // Only the presence of the included view is checked here; its children are left to the
      // nested binding's bind call on the next line.
      if (includeEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception the nested bind throws surfaces first,
      // even if later views of this layout are also missing.
      EmptyViewTemplateTypeFragmentBinding binding_includeEmpty = EmptyViewTemplateTypeFragmentBinding.bind(includeEmpty);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      Layer layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_select_all;
      Layer layerSelectAll = rootView.findViewById(id);
      if (layerSelectAll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all_button;
      TextView tvSelectAllButton = rootView.findViewById(id);
      if (tvSelectAllButton == null) {
        break missingId;
      }

      id = R.id.view_bottom_view_top;
      View viewBottomViewTop = rootView.findViewById(id);
      if (viewBottomViewTop == null) {
        break missingId;
      }

      id = R.id.view_download_bg;
      View viewDownloadBg = rootView.findViewById(id);
      if (viewDownloadBg == null) {
        break missingId;
      }

      // Passes the nested binding, not the included view, into the constructor; the root is cast
      // only now.
      return new FragmentSelfBillingBinding((ConstraintLayout) rootView, binding_includeEmpty,
          ivSelectAll, layerBottom, layerSelectAll, rv, srlRefresh, tvSelectAll, tvSelectAllButton,
          viewBottomViewTop, viewDownloadBg);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
