/*
 * Binds the item_inventory_comparison_data row: a ConstraintLayout root holding ten TextViews. The
 * inflate overloads produce the view and delegate to bind, which resolves the ten children one
 * after another in a fixed order and stops at the first one that is missing. A binding is returned
 * only when all ten exist, so callers can write into any field without null checks. No state is
 * kept beyond these final references.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemInventoryComparisonDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStockMetersOnWay;

  @NonNull
  public final TextView tvStockNumOnWay;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTurnoverDays;

  @NonNull
  public final TextView tvwArrivalQuantity7d;

  @NonNull
  public final TextView tvwCompareStatus;

  @NonNull
  public final TextView tvwSaleAmt14d;

  @NonNull
  public final TextView tvwStockMeter;

  @NonNull
  public final TextView tvwStockQuantity;

  @NonNull
  public final TextView tvwSubmitMeter;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ItemInventoryComparisonDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStockMetersOnWay, @NonNull TextView tvStockNumOnWay,
      @NonNull TextView tvTag, @NonNull TextView tvTurnoverDays,
      @NonNull TextView tvwArrivalQuantity7d, @NonNull TextView tvwCompareStatus,
      @NonNull TextView tvwSaleAmt14d, @NonNull TextView tvwStockMeter,
      @NonNull TextView tvwStockQuantity, @NonNull TextView tvwSubmitMeter) {
    this.rootView = rootView;
    this.tvStockMetersOnWay = tvStockMetersOnWay;
    this.tvStockNumOnWay = tvStockNumOnWay;
    this.tvTag = tvTag;
    this.tvTurnoverDays = tvTurnoverDays;
    this.tvwArrivalQuantity7d = tvwArrivalQuantity7d;
    this.tvwCompareStatus = tvwCompareStatus;
    this.tvwSaleAmt14d = tvwSaleAmt14d;
    this.tvwStockMeter = tvwStockMeter;
    this.tvwStockQuantity = tvwStockQuantity;
    this.tvwSubmitMeter = tvwSubmitMeter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryComparisonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryComparisonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root itself; parent only provides
    // layout params, and addView below runs only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_inventory_comparison_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryComparisonDataBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from tv_stock_meters_on_way to tvw_submitMeter; if several are missing only the
    // earliest is reported, e.g. missing tv_tag and tvw_stockMeter reports tv_tag.
    missingId: {
      id = R.id.tv_stock_meters_on_way;
      TextView tvStockMetersOnWay = rootView.findViewById(id);
      if (tvStockMetersOnWay == null) {
        break missingId;
      }

      id = R.id.tv_stock_num_on_way;
      TextView tvStockNumOnWay = rootView.findViewById(id);
      if (tvStockNumOnWay == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_turnover_days;
      TextView tvTurnoverDays = rootView.findViewById(id);
      if (tvTurnoverDays == null) {
        break missingId;
      }

      id = R.id.tvw_arrival_quantity_7d;
      TextView tvwArrivalQuantity7d = rootView.findViewById(id);
      if (tvwArrivalQuantity7d == null) {
        break missingId;
      }

      // Resource ids are matched exactly as written, so tvw_compareStatus, tvw_stockMeter,
      // tvw_stockQuantity and tvw_submitMeter keep their mixed case.
      id = R.id.tvw_compareStatus;
      TextView tvwCompareStatus = rootView.findViewById(id);
      if (tvwCompareStatus == null) {
        break missingId;
      }

      id = R.id.tvw_sale_amt_14d;
      TextView tvwSaleAmt14d = rootView.findViewById(id);
      if (tvwSaleAmt14d == null) {
        break missingId;
      }

      id = R.id.tvw_stockMeter;
      TextView tvwStockMeter = rootView.findViewById(id);
      if (tvwStockMeter == null) {
        break missingId;
      }

      id = R.id.tvw_stockQuantity;
      TextView tvwStockQuantity = rootView.findViewById(id);
      if (tvwStockQuantity == null) {
        break missingId;
      }

      id = R.id.tvw_submitMeter;
      TextView tvwSubmitMeter = rootView.findViewById(id);
      if (tvwSubmitMeter == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException even
      // when all ten children were found.
      return new ItemInventoryComparisonDataBinding((ConstraintLayout) rootView, tvStockMetersOnWay,
          tvStockNumOnWay, tvTag, tvTurnoverDays, tvwArrivalQuantity7d, tvwCompareStatus,
          tvwSaleAmt14d, tvwStockMeter, tvwStockQuantity, tvwSubmitMeter);
    }
    // id holds the last lookup attempted, which is the one that returned null; getResourceName
    // expands it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
