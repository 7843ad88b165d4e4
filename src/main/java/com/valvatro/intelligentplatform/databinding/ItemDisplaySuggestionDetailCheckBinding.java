/*
 * Binds seven TextViews of the item_display_suggestion_detail_check layout, including a
 * display-name view, under a LinearLayout root. Both inflate overloads pass their new tree to
 * bind. bind checks each ID in order and either throws with the name of the first one missing or
 * builds the object with every view in place. The resulting fields are final, so each binding
 * stays tied to the one tree it was built from.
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

public final class ItemDisplaySuggestionDetailCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComparisonResults;

  @NonNull
  public final TextView tvCurrentMeter;

  @NonNull
  public final TextView tvDisName;

  @NonNull
  public final TextView tvGoodsShelves;

  @NonNull
  public final TextView tvIncDecMeter;

  @NonNull
  public final TextView tvInventoryMeters;

  @NonNull
  public final TextView tvRecommendedMeter;

  /**
   * Private constructor; bind is the single entry point and guarantees non-null arguments.
   */
  private ItemDisplaySuggestionDetailCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComparisonResults, @NonNull TextView tvCurrentMeter,
      @NonNull TextView tvDisName, @NonNull TextView tvGoodsShelves,
      @NonNull TextView tvIncDecMeter, @NonNull TextView tvInventoryMeters,
      @NonNull TextView tvRecommendedMeter) {
    this.rootView = rootView;
    this.tvComparisonResults = tvComparisonResults;
    this.tvCurrentMeter = tvCurrentMeter;
    this.tvDisName = tvDisName;
    this.tvGoodsShelves = tvGoodsShelves;
    this.tvIncDecMeter = tvIncDecMeter;
    this.tvInventoryMeters = tvInventoryMeters;
    this.tvRecommendedMeter = tvRecommendedMeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not converted into container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that bind receives the inflated root, then attaches manually if
    // asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_display_suggestion_detail_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplaySuggestionDetailCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null lookup breaks out with id still set to the ID just tried. Only if all seven are
    // present does the return inside the block run, so the lines after the block are reached
    // solely on failure.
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

      // The cast succeeds only when the layout root is a LinearLayout.
      return new ItemDisplaySuggestionDetailCheckBinding((LinearLayout) rootView,
          tvComparisonResults, tvCurrentMeter, tvDisName, tvGoodsShelves, tvIncDecMeter,
          tvInventoryMeters, tvRecommendedMeter);
    }
    // Turns the numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
