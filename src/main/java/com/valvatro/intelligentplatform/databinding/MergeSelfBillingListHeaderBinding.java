/*
 * Binds the views of the merge_self_billing_list_header layout after they are inflated into a
 * caller-supplied parent. The binding's root is that parent, typed only as View. inflate checks
 * that a parent is given, inflates with attachment, then calls bind on the parent. bind resolves
 * ten children by ID in a fixed order and returns a binding only when all are found. On the first
 * child it cannot find, bind throws NullPointerException naming that view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonEditTextView;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class MergeSelfBillingListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCashRegister;

  @NonNull
  public final ImageView ivSaleDate;

  /**
   * A constraintlayout Layer helper. It is a View in the hierarchy, so the same findViewById
   * lookup and null check apply to it.
   */
  @NonNull
  public final Layer layerTopBg;

  @NonNull
  public final CommonEditTextView searchView;

  @NonNull
  public final CommonTextView tvCashRegister;

  @NonNull
  public final CommonTextView tvReset;

  @NonNull
  public final CommonTextView tvSaleDate;

  @NonNull
  public final CommonTextView tvSearch;

  /**
   * Space views draw nothing, but they are still required. A layout without view_bottom_right or
   * view_top_left makes bind throw.
   */
  @NonNull
  public final Space viewBottomRight;

  @NonNull
  public final Space viewTopLeft;

  /**
   * Private: the only way to get an instance is through bind, after all ten references have passed
   * the null checks.
   */
  private MergeSelfBillingListHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivCashRegister, @NonNull ImageView ivSaleDate,
      @NonNull Layer layerTopBg, @NonNull CommonEditTextView searchView,
      @NonNull CommonTextView tvCashRegister, @NonNull CommonTextView tvReset,
      @NonNull CommonTextView tvSaleDate, @NonNull CommonTextView tvSearch,
      @NonNull Space viewBottomRight, @NonNull Space viewTopLeft) {
    this.rootView = rootView;
    this.ivCashRegister = ivCashRegister;
    this.ivSaleDate = ivSaleDate;
    this.layerTopBg = layerTopBg;
    this.searchView = searchView;
    this.tvCashRegister = tvCashRegister;
    this.tvReset = tvReset;
    this.tvSaleDate = tvSaleDate;
    this.tvSearch = tvSearch;
    this.viewBottomRight = viewBottomRight;
    this.viewTopLeft = viewTopLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSelfBillingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the explicit throw reports "parent"
    // before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the attaching two-argument inflate because a merge root must be inflated into an
    // existing parent. The merged children become direct children of parent.
    inflater.inflate(R.layout.merge_self_billing_list_header, parent);
    // bind must receive parent, not a child, since the merged views have no root of their own.
    // getRoot() will return this parent.
    return bind(parent);
  }

  @NonNull
  public static MergeSelfBillingListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. With several missing views, only the earliest one
    // (starting from iv_cash_register) appears in the exception.
    missingId: {
      id = R.id.iv_cash_register;
      ImageView ivCashRegister = (ImageView) rootView.findViewById(id);
      if (ivCashRegister == null) {
        break missingId;
      }

      id = R.id.iv_sale_date;
      ImageView ivSaleDate = (ImageView) rootView.findViewById(id);
      if (ivSaleDate == null) {
        break missingId;
      }

      id = R.id.layer_top_bg;
      Layer layerTopBg = (Layer) rootView.findViewById(id);
      if (layerTopBg == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Cast to CommonEditTextView. A view with this ID of another class throws ClassCastException
      // instead of the missing-view error.
      CommonEditTextView searchView = (CommonEditTextView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cash_register;
      CommonTextView tvCashRegister = (CommonTextView) rootView.findViewById(id);
      if (tvCashRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      CommonTextView tvReset = (CommonTextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sale_date;
      CommonTextView tvSaleDate = (CommonTextView) rootView.findViewById(id);
      if (tvSaleDate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      CommonTextView tvSearch = (CommonTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_bottom_right;
      // Space is android.widget.Space. A different view class under this ID fails the cast here.
      Space viewBottomRight = (Space) rootView.findViewById(id);
      if (viewBottomRight == null) {
        break missingId;
      }

      id = R.id.view_top_left;
      Space viewTopLeft = (Space) rootView.findViewById(id);
      if (viewTopLeft == null) {
        break missingId;
      }

      // No cast is applied to rootView because the field is a plain View, so any parent type is
      // accepted.
      return new MergeSelfBillingListHeaderBinding(rootView, ivCashRegister, ivSaleDate,
          layerTopBg, searchView, tvCashRegister, tvReset, tvSaleDate, tvSearch, viewBottomRight,
          viewTopLeft);
    }
    // id still holds the ID of the failed lookup, e.g. view_top_left gives "Missing required view
    // with ID: com.valvatro.intelligentplatform:id/view_top_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
