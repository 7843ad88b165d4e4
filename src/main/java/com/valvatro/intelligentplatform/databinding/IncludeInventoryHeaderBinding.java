/*
 * Holds direct references to the views of the include_inventory_header layout so callers can read
 * and set them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * every required child by ID and only then calls the private constructor. A finished binding
 * therefore never holds a null view, and its fields never change after construction. If any child
 * is absent, bind throws instead of returning a partial binding.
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
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;

public final class IncludeInventoryHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvailableInventoryMeter;

  @NonNull
  public final TextView tvStockMetersOnWay;

  @NonNull
  public final TextView tvStockNumOnWay;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTurnoverDays;

  @NonNull
  public final TextView tvw4;

  @NonNull
  public final TextView tvwArrivalQuantity7d;

  @NonNull
  public final TextView tvwAvailableInventoryNum;

  @NonNull
  public final TextView tvwFillMeter;

  @NonNull
  public final TextView tvwSaleAmt14d;

  @NonNull
  public final CustomUpDownFilterView udfvArrivalQuantity7d;

  @NonNull
  public final CustomUpDownFilterView udfvAvailableInventoryMeter;

  @NonNull
  public final CustomUpDownFilterView udfvAvailableInventoryNum;

  @NonNull
  public final CustomUpDownFilterView udfvCompareTip;

  @NonNull
  public final CustomUpDownFilterView udfvFillMeter;

  @NonNull
  public final CustomUpDownFilterView udfvSaleAmt14d;

  @NonNull
  public final CustomUpDownFilterView udfvStockMetersOnWay;

  @NonNull
  public final CustomUpDownFilterView udfvStockNumOnWay;

  @NonNull
  public final CustomUpDownFilterView udfvTag;

  @NonNull
  public final CustomUpDownFilterView udfvTurnoverDays;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list in bind exactly: many parameters share the type
   * TextView or CustomUpDownFilterView, so a swapped pair would still compile.
   */
  private IncludeInventoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvailableInventoryMeter, @NonNull TextView tvStockMetersOnWay,
      @NonNull TextView tvStockNumOnWay, @NonNull TextView tvTag, @NonNull TextView tvTurnoverDays,
      @NonNull TextView tvw4, @NonNull TextView tvwArrivalQuantity7d,
      @NonNull TextView tvwAvailableInventoryNum, @NonNull TextView tvwFillMeter,
      @NonNull TextView tvwSaleAmt14d, @NonNull CustomUpDownFilterView udfvArrivalQuantity7d,
      @NonNull CustomUpDownFilterView udfvAvailableInventoryMeter,
      @NonNull CustomUpDownFilterView udfvAvailableInventoryNum,
      @NonNull CustomUpDownFilterView udfvCompareTip, @NonNull CustomUpDownFilterView udfvFillMeter,
      @NonNull CustomUpDownFilterView udfvSaleAmt14d,
      @NonNull CustomUpDownFilterView udfvStockMetersOnWay,
      @NonNull CustomUpDownFilterView udfvStockNumOnWay, @NonNull CustomUpDownFilterView udfvTag,
      @NonNull CustomUpDownFilterView udfvTurnoverDays, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAvailableInventoryMeter = tvAvailableInventoryMeter;
    this.tvStockMetersOnWay = tvStockMetersOnWay;
    this.tvStockNumOnWay = tvStockNumOnWay;
    this.tvTag = tvTag;
    this.tvTurnoverDays = tvTurnoverDays;
    this.tvw4 = tvw4;
    this.tvwArrivalQuantity7d = tvwArrivalQuantity7d;
    this.tvwAvailableInventoryNum = tvwAvailableInventoryNum;
    this.tvwFillMeter = tvwFillMeter;
    this.tvwSaleAmt14d = tvwSaleAmt14d;
    this.udfvArrivalQuantity7d = udfvArrivalQuantity7d;
    this.udfvAvailableInventoryMeter = udfvAvailableInventoryMeter;
    this.udfvAvailableInventoryNum = udfvAvailableInventoryNum;
    this.udfvCompareTip = udfvCompareTip;
    this.udfvFillMeter = udfvFillMeter;
    this.udfvSaleAmt14d = udfvSaleAmt14d;
    this.udfvStockMetersOnWay = udfvStockMetersOnWay;
    this.udfvStockNumOnWay = udfvStockNumOnWay;
    this.udfvTag = udfvTag;
    this.udfvTurnoverDays = udfvTurnoverDays;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received; when inflate was called without
   * attaching, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater cannot build layout params for the root, so its layout_
   * attributes have no effect until the caller adds getRoot() to a container.
   */
  @NonNull
  public static IncludeInventoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInventoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from parent but leaves attaching
    // to the next step. When attachToParent is true, parent must be non-null, otherwise addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_inventory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the lookups run on the inflated root and not on
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeInventoryHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so after a break
    // it names the first missing view, which the error message then reports.
    int id;
    // The labeled block gives all failures one exit: every missing view breaks out to the same
    // throw below, and only a full run reaches the return.
    missingId: {
      // findViewById searches rootView and its descendants. The lookups run in this fixed order,
      // so if several views are missing, only the first one in this order is reported.
      id = R.id.tv_available_inventory_meter;
      TextView tvAvailableInventoryMeter = rootView.findViewById(id);
      if (tvAvailableInventoryMeter == null) {
        break missingId;
      }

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

      id = R.id.tvw_4;
      TextView tvw4 = rootView.findViewById(id);
      if (tvw4 == null) {
        break missingId;
      }

      id = R.id.tvw_arrival_quantity_7d;
      TextView tvwArrivalQuantity7d = rootView.findViewById(id);
      if (tvwArrivalQuantity7d == null) {
        break missingId;
      }

      id = R.id.tvw_available_inventory_num;
      TextView tvwAvailableInventoryNum = rootView.findViewById(id);
      if (tvwAvailableInventoryNum == null) {
        break missingId;
      }

      id = R.id.tvw_fill_meter;
      TextView tvwFillMeter = rootView.findViewById(id);
      if (tvwFillMeter == null) {
        break missingId;
      }

      id = R.id.tvw_sale_amt_14d;
      TextView tvwSaleAmt14d = rootView.findViewById(id);
      if (tvwSaleAmt14d == null) {
        break missingId;
      }

      id = R.id.udfv_arrival_quantity_7d;
      CustomUpDownFilterView udfvArrivalQuantity7d = rootView.findViewById(id);
      if (udfvArrivalQuantity7d == null) {
        break missingId;
      }

      id = R.id.udfv_available_inventory_meter;
      CustomUpDownFilterView udfvAvailableInventoryMeter = rootView.findViewById(id);
      if (udfvAvailableInventoryMeter == null) {
        break missingId;
      }

      id = R.id.udfv_available_inventory_num;
      CustomUpDownFilterView udfvAvailableInventoryNum = rootView.findViewById(id);
      if (udfvAvailableInventoryNum == null) {
        break missingId;
      }

      id = R.id.udfv_compare_tip;
      CustomUpDownFilterView udfvCompareTip = rootView.findViewById(id);
      if (udfvCompareTip == null) {
        break missingId;
      }

      id = R.id.udfv_fill_meter;
      CustomUpDownFilterView udfvFillMeter = rootView.findViewById(id);
      if (udfvFillMeter == null) {
        break missingId;
      }

      id = R.id.udfv_sale_amt_14d;
      CustomUpDownFilterView udfvSaleAmt14d = rootView.findViewById(id);
      if (udfvSaleAmt14d == null) {
        break missingId;
      }

      id = R.id.udfv_stock_meters_on_way;
      CustomUpDownFilterView udfvStockMetersOnWay = rootView.findViewById(id);
      if (udfvStockMetersOnWay == null) {
        break missingId;
      }

      id = R.id.udfv_stock_num_on_way;
      CustomUpDownFilterView udfvStockNumOnWay = rootView.findViewById(id);
      if (udfvStockNumOnWay == null) {
        break missingId;
      }

      id = R.id.udfv_tag;
      CustomUpDownFilterView udfvTag = rootView.findViewById(id);
      if (udfvTag == null) {
        break missingId;
      }

      id = R.id.udfv_turnover_days;
      CustomUpDownFilterView udfvTurnoverDays = rootView.findViewById(id);
      if (udfvTurnoverDays == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new IncludeInventoryHeaderBinding((ConstraintLayout) rootView,
          tvAvailableInventoryMeter, tvStockMetersOnWay, tvStockNumOnWay, tvTag, tvTurnoverDays,
          tvw4, tvwArrivalQuantity7d, tvwAvailableInventoryNum, tvwFillMeter, tvwSaleAmt14d,
          udfvArrivalQuantity7d, udfvAvailableInventoryMeter, udfvAvailableInventoryNum,
          udfvCompareTip, udfvFillMeter, udfvSaleAmt14d, udfvStockMetersOnWay, udfvStockNumOnWay,
          udfvTag, udfvTurnoverDays, viewLine);
    }
    // Turns the numeric ID into its full resource name, for example a missing tv_tag is reported
    // by its package, type and entry name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
