/*
 * Holds direct references to the views of the activity_store_transfer_detail layout. The inflate
 * overloads create the layout and hand the root to bind, which looks up each required view by id
 * and, once all of them are found, passes them to the private constructor. The result exposes the
 * root ConstraintLayout and one final field per view; nothing here tracks data or changes, so
 * callers set view state on these fields themselves.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStoreTransferDetailBinding implements ViewBinding {

  /**
   * Set to the view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final Layer layerButton;

  @NonNull
  public final Layer layerScan;

  @NonNull
  public final Layer layerSelectAll;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Declared as MarqueTextView, so bind assigns the findViewById result straight to that subtype.
   */
  @NonNull
  public final MarqueTextView tvwTitle;

  @NonNull
  public final ImageView viewBack;

  /**
   * These three are plain View fields, so any widget type with the matching id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final View viewDeleteAll;

  /**
   * Private, so instances come only from bind, after every lookup succeeded; that is why every
   * field can be marked NonNull.
   */
  private ActivityStoreTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivMore, @NonNull ImageView ivScan,
      @NonNull ImageView ivSelectAll, @NonNull Layer layerButton, @NonNull Layer layerScan,
      @NonNull Layer layerSelectAll, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TextView tvCommit, @NonNull TextView tvDeleteAll, @NonNull TextView tvInfo,
      @NonNull TextView tvNumber, @NonNull TextView tvSave, @NonNull TextView tvScan,
      @NonNull TextView tvSelectAll, @NonNull MarqueTextView tvwTitle, @NonNull ImageView viewBack,
      @NonNull View viewBottomBg, @NonNull View viewBottomPadding, @NonNull View viewDeleteAll) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivMore = ivMore;
    this.ivScan = ivScan;
    this.ivSelectAll = ivSelectAll;
    this.layerButton = layerButton;
    this.layerScan = layerScan;
    this.layerSelectAll = layerSelectAll;
    this.refresh = refresh;
    this.rv = rv;
    this.tvCommit = tvCommit;
    this.tvDeleteAll = tvDeleteAll;
    this.tvInfo = tvInfo;
    this.tvNumber = tvNumber;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvSelectAll = tvSelectAll;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewBottomBg = viewBottomBg;
    this.viewBottomPadding = viewBottomPadding;
    this.viewDeleteAll = viewDeleteAll;
  }

  /**
   * Returns the same root instance that inflate created or the caller passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and left
   * unattached.
   */
  @NonNull
  public static ActivityStoreTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand only when asked.
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.activity_store_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreTransferDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; getting through it
    // returns the finished binding.
    missingId: {
      // The lookups run in a fixed order, and the first one that fails is the one reported: if
      // both cl_title and rv are missing, the error names cl_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layer_button;
      Layer layerButton = rootView.findViewById(id);
      if (layerButton == null) {
        break missingId;
      }

      id = R.id.layer_scan;
      Layer layerScan = rootView.findViewById(id);
      if (layerScan == null) {
        break missingId;
      }

      id = R.id.layer_select_all;
      Layer layerSelectAll = rootView.findViewById(id);
      if (layerSelectAll == null) {
        break missingId;
      }

      // The refresh layout is looked up by id like the other views; a missing one stops bind with
      // the same error.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = rootView.findViewById(id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      MarqueTextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_padding;
      View viewBottomPadding = rootView.findViewById(id);
      if (viewBottomPadding == null) {
        break missingId;
      }

      id = R.id.view_delete_all;
      View viewDeleteAll = rootView.findViewById(id);
      if (viewDeleteAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreTransferDetailBinding((ConstraintLayout) rootView, clTitle, guideline,
          guideline2, ivMore, ivScan, ivSelectAll, layerButton, layerScan, layerSelectAll, refresh,
          rv, tvCommit, tvDeleteAll, tvInfo, tvNumber, tvSave, tvScan, tvSelectAll, tvwTitle,
          viewBack, viewBottomBg, viewBottomPadding, viewDeleteAll);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.valvatro.intelligentplatform:id/tv_save, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with this exception, rather than leaving a null field to fail
    // later when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
