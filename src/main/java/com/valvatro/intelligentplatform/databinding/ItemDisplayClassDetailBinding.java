/*
 * Binds the item_display_class_detail layout to typed, final fields so that callers can reach its
 * views without looking them up again. Either inflate overload builds the view tree from that
 * layout and passes it to bind. bind finds ten child views by ID under the root and hands them,
 * with the root, to the private constructor. bind can also be called on a tree inflated elsewhere,
 * as long as its root is a ConstraintLayout and every required ID is present. After construction
 * the object only holds references and does no further lookups.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplayClassDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDepthCoefficient;

  @NonNull
  public final TextView tvDepthCoefficient;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvFixedFrameNumber;

  @NonNull
  public final TextView tvSaleAmt14d;

  @NonNull
  public final TextView tvStockMeters;

  @NonNull
  public final TextView tvStoreTotalMeters;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTurnoverDays;

  @NonNull
  public final View viewDisplay;

  private ItemDisplayClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDepthCoefficient, @NonNull TextView tvDepthCoefficient,
      @NonNull TextView tvDisplay, @NonNull TextView tvFixedFrameNumber,
      @NonNull TextView tvSaleAmt14d, @NonNull TextView tvStockMeters,
      @NonNull TextView tvStoreTotalMeters, @NonNull TextView tvTag,
      @NonNull TextView tvTurnoverDays, @NonNull View viewDisplay) {
    this.rootView = rootView;
    this.llDepthCoefficient = llDepthCoefficient;
    this.tvDepthCoefficient = tvDepthCoefficient;
    this.tvDisplay = tvDisplay;
    this.tvFixedFrameNumber = tvFixedFrameNumber;
    this.tvSaleAmt14d = tvSaleAmt14d;
    this.tvStockMeters = tvStockMeters;
    this.tvStoreTotalMeters = tvStoreTotalMeters;
    this.tvTag = tvTag;
    this.tvTurnoverDays = tvTurnoverDays;
    this.viewDisplay = viewDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_width and layout_height set on the root are not
    // turned into any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching happens by hand below. The parent still
    // shapes the layout params, but bind receives the layout's own root instead of the parent.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_display_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayClassDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block. id is set before each lookup, so a break carries the failing ID out of the
    // block; reaching the return means all ten views were found. Example: if tv_display is absent,
    // the first two lookups pass, id equals R.id.tv_display at the break, and the exception names
    // that resource.
    missingId: {
      id = R.id.ll_depth_coefficient;
      LinearLayout llDepthCoefficient = rootView.findViewById(id);
      if (llDepthCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_depth_coefficient;
      TextView tvDepthCoefficient = rootView.findViewById(id);
      if (tvDepthCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = rootView.findViewById(id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_fixed_frame_number;
      TextView tvFixedFrameNumber = rootView.findViewById(id);
      if (tvFixedFrameNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_amt_14d;
      TextView tvSaleAmt14d = rootView.findViewById(id);
      if (tvSaleAmt14d == null) {
        break missingId;
      }

      id = R.id.tv_stock_meters;
      TextView tvStockMeters = rootView.findViewById(id);
      if (tvStockMeters == null) {
        break missingId;
      }

      id = R.id.tv_store_total_meters;
      TextView tvStoreTotalMeters = rootView.findViewById(id);
      if (tvStoreTotalMeters == null) {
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

      id = R.id.view_display;
      View viewDisplay = rootView.findViewById(id);
      if (viewDisplay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A tree with any other root type
      // passed to bind throws ClassCastException here, after all lookups have succeeded.
      return new ItemDisplayClassDetailBinding((ConstraintLayout) rootView, llDepthCoefficient,
          tvDepthCoefficient, tvDisplay, tvFixedFrameNumber, tvSaleAmt14d, tvStockMeters,
          tvStoreTotalMeters, tvTag, tvTurnoverDays, viewDisplay);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
