/*
 * Holds typed references to the header views of include_statistical_header, built either by
 * inflating the layout or by binding an existing tree. Both inflate methods end in bind, which
 * finds each of the eight required children by ID and builds the binding only when none is
 * missing.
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

public final class IncludeStatisticalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDepthCoefficient;

  @NonNull
  public final TextView tvSpecialArea;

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

  @NonNull
  public final View viewLine;

  private IncludeStatisticalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDepthCoefficient, @NonNull TextView tvSpecialArea,
      @NonNull TextView tvTag, @NonNull TextView tvwIdMeters, @NonNull TextView tvwIpLabel,
      @NonNull TextView tvwNum, @NonNull TextView tvwShelf, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDepthCoefficient = tvDepthCoefficient;
    this.tvSpecialArea = tvSpecialArea;
    this.tvTag = tvTag;
    this.tvwIdMeters = tvwIdMeters;
    this.tvwIpLabel = tvwIpLabel;
    this.tvwNum = tvwNum;
    this.tvwShelf = tvwShelf;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatisticalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent to supply layout params, so the caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatisticalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to create the root's layout params. Attaching happens in the next
    // step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_statistical_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatisticalHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first view not found. The
    // fixed order below decides which ID is reported when several are missing.
    int id;
    missingId: {
      id = R.id.tv_depth_coefficient;
      TextView tvDepthCoefficient = rootView.findViewById(id);
      if (tvDepthCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_special_area;
      TextView tvSpecialArea = rootView.findViewById(id);
      if (tvSpecialArea == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups pass, so a root of another
      // type ends in a ClassCastException rather than the missing-view message.
      return new IncludeStatisticalHeaderBinding((ConstraintLayout) rootView, tvDepthCoefficient,
          tvSpecialArea, tvTag, tvwIdMeters, tvwIpLabel, tvwNum, tvwShelf, viewLine);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
