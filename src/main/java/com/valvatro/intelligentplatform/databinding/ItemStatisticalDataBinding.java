/*
 * Wraps the item_statistical_data layout, exposing its ConstraintLayout root and seven TextViews
 * as final fields. inflate inflates the layout and passes the root to bind, which looks up each
 * required view by id in a fixed order. The first missing view aborts the lookups and raises an
 * exception naming that id, so a returned binding always has all seven views.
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

public final class ItemStatisticalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDepthCoefficient;

  @NonNull
  public final TextView tvDisplayArea;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvwIdMeters;

  @NonNull
  public final TextView tvwIpLabel;

  @NonNull
  public final TextView tvwNum;

  @NonNull
  public final TextView tvwShelf;

  private ItemStatisticalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDepthCoefficient, @NonNull TextView tvDisplayArea, @NonNull TextView tvTag,
      @NonNull TextView tvwIdMeters, @NonNull TextView tvwIpLabel, @NonNull TextView tvwNum,
      @NonNull TextView tvwShelf) {
    this.rootView = rootView;
    this.tvDepthCoefficient = tvDepthCoefficient;
    this.tvDisplayArea = tvDisplayArea;
    this.tvTag = tvTag;
    this.tvwIdMeters = tvwIdMeters;
    this.tvwIpLabel = tvwIpLabel;
    this.tvwNum = tvwNum;
    this.tvwShelf = tvwShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then adds the
    // view itself when attachToParent is true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_statistical_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticalDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a view is missing it still names the id that
    // failed.
    int id;
    // Any break out of this labeled block skips the constructor and lands on the error below; for
    // example, if tv_tag is missing, id is still R.id.tv_tag when the block exits.
    missingId: {
      id = R.id.tv_depth_coefficient;
      TextView tvDepthCoefficient = rootView.findViewById(id);
      if (tvDepthCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_display_area;
      TextView tvDisplayArea = rootView.findViewById(id);
      if (tvDisplayArea == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvw_id_meters;
      TextView tvwIdMeters = rootView.findViewById(id);
      if (tvwIdMeters == null) {
        break missingId;
      }

      id = R.id.tvw_ip_label;
      TextView tvwIpLabel = rootView.findViewById(id);
      if (tvwIpLabel == null) {
        break missingId;
      }

      id = R.id.tvw_num;
      TextView tvwNum = rootView.findViewById(id);
      if (tvwNum == null) {
        break missingId;
      }

      id = R.id.tvw_shelf;
      TextView tvwShelf = rootView.findViewById(id);
      if (tvwShelf == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemStatisticalDataBinding((ConstraintLayout) rootView, tvDepthCoefficient,
          tvDisplayArea, tvTag, tvwIdMeters, tvwIpLabel, tvwNum, tvwShelf);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
