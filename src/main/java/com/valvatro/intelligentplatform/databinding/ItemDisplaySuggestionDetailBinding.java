/*
 * Collects the nine TextViews of the item_display_suggestion_detail layout, under a LinearLayout
 * root, into final public fields. inflate builds the tree and always calls bind. bind searches the
 * root's hierarchy for each ID, stops at the first that yields null, and otherwise passes every
 * view to the private constructor. Callers then read and update the views through the fields and
 * getRoot, with no further lookups.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemDisplaySuggestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComparisonResults;

  @NonNull
  public final TextView tvCurrentMeter;

  @NonNull
  public final TextView tvDisName;

  @NonNull
  public final TextView tvDisplayArea;

  @NonNull
  public final TextView tvGoodsShelves;

  @NonNull
  public final TextView tvIncDecMeter;

  @NonNull
  public final TextView tvInventoryMeters;

  @NonNull
  public final TextView tvRecommendedMeter;

  @NonNull
  public final TextView tvShelfBrand;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null view.
   */
  private ItemDisplaySuggestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComparisonResults, @NonNull TextView tvCurrentMeter,
      @NonNull TextView tvDisName, @NonNull TextView tvDisplayArea,
      @NonNull TextView tvGoodsShelves, @NonNull TextView tvIncDecMeter,
      @NonNull TextView tvInventoryMeters, @NonNull TextView tvRecommendedMeter,
      @NonNull TextView tvShelfBrand) {
    this.rootView = rootView;
    this.tvComparisonResults = tvComparisonResults;
    this.tvCurrentMeter = tvCurrentMeter;
    this.tvDisName = tvDisName;
    this.tvDisplayArea = tvDisplayArea;
    this.tvGoodsShelves = tvGoodsShelves;
    this.tvIncDecMeter = tvIncDecMeter;
    this.tvInventoryMeters = tvInventoryMeters;
    this.tvRecommendedMeter = tvRecommendedMeter;
    this.tvShelfBrand = tvShelfBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the return value the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before findViewById, so a break carries the failing ID out of the block,
    // and control reaches the return only when all nine lookups succeed. findViewById searches the
    // whole subtree, so these views may sit at any depth below the root.
    missingId: {
      id = R.id.tv_comparison_results;
      TextView tvComparisonResults = rootView.findViewById(id);
      if (tvComparisonResults == null) {
        break missingId;
      }

      id = R.id.tv_current_meter;
      TextView tvCurrentMeter = rootView.findViewById(id);
      if (tvCurrentMeter == null) {
        break missingId;
      }

      id = R.id.tv_dis_name;
      TextView tvDisName = rootView.findViewById(id);
      if (tvDisName == null) {
        break missingId;
      }

      id = R.id.tv_display_area;
      TextView tvDisplayArea = rootView.findViewById(id);
      if (tvDisplayArea == null) {
        break missingId;
      }

      id = R.id.tv_goods_shelves;
      TextView tvGoodsShelves = rootView.findViewById(id);
      if (tvGoodsShelves == null) {
        break missingId;
      }

      id = R.id.tv_inc_dec_meter;
      TextView tvIncDecMeter = rootView.findViewById(id);
      if (tvIncDecMeter == null) {
        break missingId;
      }

      id = R.id.tv_inventory_meters;
      TextView tvInventoryMeters = rootView.findViewById(id);
      if (tvInventoryMeters == null) {
        break missingId;
      }

      id = R.id.tv_recommended_meter;
      TextView tvRecommendedMeter = rootView.findViewById(id);
      if (tvRecommendedMeter == null) {
        break missingId;
      }

      id = R.id.tv_shelf_brand;
      TextView tvShelfBrand = rootView.findViewById(id);
      if (tvShelfBrand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A view tree with another root type fails here with
      // ClassCastException.
      return new ItemDisplaySuggestionDetailBinding((LinearLayout) rootView, tvComparisonResults,
          tvCurrentMeter, tvDisName, tvDisplayArea, tvGoodsShelves, tvIncDecMeter,
          tvInventoryMeters, tvRecommendedMeter, tvShelfBrand);
    }
    // Resolves the ID to its resource name for the message, so a missing tv_shelf_brand is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
