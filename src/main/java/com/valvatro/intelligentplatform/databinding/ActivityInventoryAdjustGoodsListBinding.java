/*
 * Holds typed references to the views of one activity layout, so callers can reach them without
 * repeated lookups. A caller either inflates the layout with an inflate overload, which passes the
 * new root to bind, or passes an already inflated root to bind directly. bind resolves each
 * required id once and builds the instance only when all of them are found, so every public field
 * is non-null for the life of the object. Otherwise it throws a NullPointerException naming the
 * first absent id. The title area is held as a nested binding rather than as a raw view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.ExpandTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInventoryAdjustGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandTextView etvHistory;

  /**
   * Nested binding for the included title layout, built in bind from the view found under
   * include_title.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Space spaceSearchBottom;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllButton;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final View viewSearchBg;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets the NonNull fields
   * hold.
   */
  private ActivityInventoryAdjustGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandTextView etvHistory, @NonNull IncludeCommonTitleBinding includeTitle,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView rv,
      @NonNull Space spaceSearchBottom, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectAllButton,
      @NonNull View viewBottomBg, @NonNull View viewBottomPadding, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.etvHistory = etvHistory;
    this.includeTitle = includeTitle;
    this.ivSelectAll = ivSelectAll;
    this.rv = rv;
    this.spaceSearchBottom = spaceSearchBottom;
    this.srl = srl;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllButton = tvSelectAllButton;
    this.viewBottomBg = viewBottomBg;
    this.viewBottomPadding = viewBottomPadding;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAdjustGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAdjustGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately, so the returned root is
    // always this layout's root rather than the parent, while the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_inventory_adjust_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAdjustGoodsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that was not
      // found. Lookups run in field order, so only the first missing id is reported.
      id = R.id.etv_history;
      ExpandTextView etvHistory = rootView.findViewById(id);
      if (etvHistory == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The raw included view is converted to its binding type right after its null check and is
      // never stored itself.
      IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.space_search_bottom;
      Space spaceSearchBottom = rootView.findViewById(id);
      if (spaceSearchBottom == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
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

      id = R.id.view_bottom_bg;
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_padding;
      View viewBottomPadding = rootView.findViewById(id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new ActivityInventoryAdjustGoodsListBinding((ConstraintLayout) rootView, etvHistory,
          binding_includeTitle, ivSelectAll, rv, spaceSearchBottom, srl, tvSelectAll,
          tvSelectAllButton, viewBottomBg, viewBottomPadding, viewSearchBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
