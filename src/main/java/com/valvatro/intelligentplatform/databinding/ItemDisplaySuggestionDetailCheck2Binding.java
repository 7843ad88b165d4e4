/*
 * Binds seven TextViews of the item_display_suggestion_detail_check_2 layout, including a tag
 * view, under a LinearLayout root. Inflation always ends in bind, which looks up each ID in a
 * fixed order below the root. If one is absent, bind throws a NullPointerException with that ID's
 * resource name; otherwise the private constructor stores every view in a final field for callers
 * to use directly.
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

public final class ItemDisplaySuggestionDetailCheck2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComparisonResults;

  @NonNull
  public final TextView tvCurrentMeter;

  @NonNull
  public final TextView tvGoodsShelves;

  @NonNull
  public final TextView tvIncDecMeter;

  @NonNull
  public final TextView tvInventoryMeters;

  @NonNull
  public final TextView tvRecommendedMeter;

  @NonNull
  public final TextView tvTag;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private ItemDisplaySuggestionDetailCheck2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComparisonResults, @NonNull TextView tvCurrentMeter,
      @NonNull TextView tvGoodsShelves, @NonNull TextView tvIncDecMeter,
      @NonNull TextView tvInventoryMeters, @NonNull TextView tvRecommendedMeter,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvComparisonResults = tvComparisonResults;
    this.tvCurrentMeter = tvCurrentMeter;
    this.tvGoodsShelves = tvGoodsShelves;
    this.tvIncDecMeter = tvIncDecMeter;
    this.tvInventoryMeters = tvInventoryMeters;
    this.tvRecommendedMeter = tvRecommendedMeter;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params from the XML are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's root; the optional attach happens
    // next, and a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_check_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheck2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID most recently tried. A null result breaks out with that value, so the
    // code after the block reports exactly the first missing view, for example tv_inc_dec_meter
    // when the first three lookups succeed and the fourth does not.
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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException once
      // all seven views are found.
      return new ItemDisplaySuggestionDetailCheck2Binding((LinearLayout) rootView,
          tvComparisonResults, tvCurrentMeter, tvGoodsShelves, tvIncDecMeter, tvInventoryMeters,
          tvRecommendedMeter, tvTag);
    }
    // Builds a readable resource name from the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
