/*
 * Binds the include_display_class_detail layout, giving direct references to a horizontal scroll
 * view, a list, ten text views and one plain view under a ConstraintLayout root. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and pass the
 * root to bind. bind takes the root itself as the container field, then finds the other twelve
 * views by ID in a fixed order. It throws a NullPointerException naming the first one not found,
 * and builds the object only when all are present.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class IncludeDisplayClassDetailBinding implements ViewBinding {
  /**
   * Same object as clDisplayClassDetail. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clDisplayClassDetail;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final RecyclerView rvDisplayClassDetail;

  @NonNull
  public final TextView tvBottomTips;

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

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup without a type
   * mismatch.
   */
  @NonNull
  public final View viewDisplay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private IncludeDisplayClassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplayClassDetail, @NonNull HorizontalScrollView hsv,
      @NonNull RecyclerView rvDisplayClassDetail, @NonNull TextView tvBottomTips,
      @NonNull TextView tvDepthCoefficient, @NonNull TextView tvDisplay,
      @NonNull TextView tvFixedFrameNumber, @NonNull TextView tvSaleAmt14d,
      @NonNull TextView tvStockMeters, @NonNull TextView tvStoreTotalMeters, @NonNull TextView tvTag,
      @NonNull TextView tvTurnoverDays, @NonNull View viewDisplay) {
    this.rootView = rootView;
    this.clDisplayClassDetail = clDisplayClassDetail;
    this.hsv = hsv;
    this.rvDisplayClassDetail = rvDisplayClassDetail;
    this.tvBottomTips = tvBottomTips;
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
  public static IncludeDisplayClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDisplayClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent instead of the
    // layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.include_display_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDisplayClassDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still holding that view's ID, which is reported after the
    // block.
    missingId: {
      // Cast before any lookup. A root that is not a ConstraintLayout fails at once with a
      // ClassCastException, before any ID is checked.
      ConstraintLayout clDisplayClassDetail = (ConstraintLayout) rootView;

      // Each findViewById searches the root and its descendants. A matching ID on a view of
      // another type fails with a ClassCastException, not with the missing-view error.
      id = R.id.hsv;
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.rv_display_class_detail;
      RecyclerView rvDisplayClassDetail = rootView.findViewById(id);
      if (rvDisplayClassDetail == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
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

      // rootView is passed twice: once as the root and once as clDisplayClassDetail. Both fields
      // therefore refer to the same view.
      return new IncludeDisplayClassDetailBinding((ConstraintLayout) rootView,
          clDisplayClassDetail, hsv, rvDisplayClassDetail, tvBottomTips, tvDepthCoefficient,
          tvDisplay, tvFixedFrameNumber, tvSaleAmt14d, tvStockMeters, tvStoreTotalMeters, tvTag,
          tvTurnoverDays, viewDisplay);
    }
    // Converts the numeric ID of the first missing view into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
