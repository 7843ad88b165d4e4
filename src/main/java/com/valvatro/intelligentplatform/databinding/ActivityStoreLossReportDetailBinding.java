/*
 * Holds a typed reference to each view with an id in the activity_store_loss_report_detail layout,
 * so an activity can reach them without repeated lookups. inflate turns the layout into a view
 * tree and passes its root to bind. bind finds every id beneath that root in a fixed order and
 * either builds an instance holding all of them or throws, naming the first id it could not find.
 * The private constructor only stores what bind found, so every instance comes from inflate or
 * bind and every field is non-null. The root must be a ConstraintLayout, since bind casts it
 * before constructing.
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

/**
 * ViewBinding requires only getRoot; every other member is a static factory or a final field set
 * once in the constructor.
 */
public final class ActivityStoreLossReportDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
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
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Layer is a ConstraintLayout helper that refers to other views by id, so visibility or
   * elevation set on it is applied to the views it references rather than to a view of its own.
   */
  @NonNull
  public final Layer layerScan;

  @NonNull
  public final Layer layerSelectAll;

  @NonNull
  public final Layer layerTotalSku;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLossCombinePrice;

  @NonNull
  public final TextView tvLossNumber;

  @NonNull
  public final TextView tvLossPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllButton;

  @NonNull
  public final TextView tvTotalSku;

  /**
   * bind assigns the view found at tvw_title to this type, so a layout that puts a different view
   * class there fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MarqueTextView tvwTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewBottomPadding;

  @NonNull
  public final View viewBottomSplit;

  /**
   * Typed as TextView, so the view with id view_btn_right must be a TextView or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final TextView viewBtnRight;

  @NonNull
  public final View viewDownloadBg;

  @NonNull
  public final View viewGoodsTotalBg;

  @NonNull
  public final ImageView viewImgRight;

  @NonNull
  public final View viewLossNumberSplit;

  @NonNull
  public final View viewLossPriceSplit;

  /**
   * Parameters are positional and many share a type, such as tvLossNumber and tvLossPrice, which
   * are both TextView. Reordering the call in bind would still compile but would store views in
   * the wrong fields.
   */
  private ActivityStoreLossReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivScan, @NonNull ImageView ivSelectAll,
      @NonNull Layer layerScan, @NonNull Layer layerSelectAll, @NonNull Layer layerTotalSku,
      @NonNull RecyclerView rv, @NonNull TextView tvCommit, @NonNull TextView tvLossCombinePrice,
      @NonNull TextView tvLossNumber, @NonNull TextView tvLossPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvRefresh, @NonNull TextView tvSave, @NonNull TextView tvScan,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectAllButton,
      @NonNull TextView tvTotalSku, @NonNull MarqueTextView tvwTitle, @NonNull ImageView viewBack,
      @NonNull View viewBottomBg, @NonNull View viewBottomPadding, @NonNull View viewBottomSplit,
      @NonNull TextView viewBtnRight, @NonNull View viewDownloadBg, @NonNull View viewGoodsTotalBg,
      @NonNull ImageView viewImgRight, @NonNull View viewLossNumberSplit,
      @NonNull View viewLossPriceSplit) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivScan = ivScan;
    this.ivSelectAll = ivSelectAll;
    this.layerScan = layerScan;
    this.layerSelectAll = layerSelectAll;
    this.layerTotalSku = layerTotalSku;
    this.rv = rv;
    this.tvCommit = tvCommit;
    this.tvLossCombinePrice = tvLossCombinePrice;
    this.tvLossNumber = tvLossNumber;
    this.tvLossPrice = tvLossPrice;
    this.tvNumber = tvNumber;
    this.tvRefresh = tvRefresh;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllButton = tvSelectAllButton;
    this.tvTotalSku = tvTotalSku;
    this.tvwTitle = tvwTitle;
    this.viewBack = viewBack;
    this.viewBottomBg = viewBottomBg;
    this.viewBottomPadding = viewBottomPadding;
    this.viewBottomSplit = viewBottomSplit;
    this.viewBtnRight = viewBtnRight;
    this.viewDownloadBg = viewDownloadBg;
    this.viewGoodsTotalBg = viewGoodsTotalBg;
    this.viewImgRight = viewImgRight;
    this.viewLossNumberSplit = viewLossNumberSplit;
    this.viewLossPriceSplit = viewLossPriceSplit;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's layout_ attributes are dropped; LayoutInflater only
   * turns them into layout params when it is given a parent.
   */
  @NonNull
  public static ActivityStoreLossReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLossReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater builds layout
    // params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_loss_report_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The view is
      // added before bind runs, so if bind then throws, the view stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so views may sit at any depth. For
   * example, if only tv_loss_price is missing, the lookups from cl_title through tv_loss_number
   * succeed, id is set to R.id.tv_loss_price, the null check breaks out, and the exception names
   * that resource. The lookup order therefore decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityStoreLossReportDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the exception code
    // only when a lookup found nothing, with id still holding that lookup's resource id.
    missingId: {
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

      id = R.id.layer_total_sku;
      Layer layerTotalSku = rootView.findViewById(id);
      if (layerTotalSku == null) {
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

      id = R.id.tv_loss_combine_price;
      TextView tvLossCombinePrice = rootView.findViewById(id);
      if (tvLossCombinePrice == null) {
        break missingId;
      }

      id = R.id.tv_loss_number;
      TextView tvLossNumber = rootView.findViewById(id);
      if (tvLossNumber == null) {
        break missingId;
      }

      id = R.id.tv_loss_price;
      TextView tvLossPrice = rootView.findViewById(id);
      if (tvLossPrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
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

      id = R.id.tv_select_all_button;
      TextView tvSelectAllButton = rootView.findViewById(id);
      if (tvSelectAllButton == null) {
        break missingId;
      }

      id = R.id.tv_total_sku;
      TextView tvTotalSku = rootView.findViewById(id);
      if (tvTotalSku == null) {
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

      id = R.id.view_bottom_split;
      View viewBottomSplit = rootView.findViewById(id);
      if (viewBottomSplit == null) {
        break missingId;
      }

      id = R.id.view_btn_right;
      TextView viewBtnRight = rootView.findViewById(id);
      if (viewBtnRight == null) {
        break missingId;
      }

      id = R.id.view_download_bg;
      View viewDownloadBg = rootView.findViewById(id);
      if (viewDownloadBg == null) {
        break missingId;
      }

      id = R.id.view_goods_total_bg;
      View viewGoodsTotalBg = rootView.findViewById(id);
      if (viewGoodsTotalBg == null) {
        break missingId;
      }

      id = R.id.view_img_right;
      ImageView viewImgRight = rootView.findViewById(id);
      if (viewImgRight == null) {
        break missingId;
      }

      id = R.id.view_loss_number_split;
      View viewLossNumberSplit = rootView.findViewById(id);
      if (viewLossNumberSplit == null) {
        break missingId;
      }

      id = R.id.view_loss_price_split;
      View viewLossPriceSplit = rootView.findViewById(id);
      if (viewLossPriceSplit == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root of another class then fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityStoreLossReportDetailBinding((ConstraintLayout) rootView, clTitle,
          guideline, guideline2, ivScan, ivSelectAll, layerScan, layerSelectAll, layerTotalSku, rv,
          tvCommit, tvLossCombinePrice, tvLossNumber, tvLossPrice, tvNumber, tvRefresh, tvSave,
          tvScan, tvSelectAll, tvSelectAllButton, tvTotalSku, tvwTitle, viewBack, viewBottomBg,
          viewBottomPadding, viewBottomSplit, viewBtnRight, viewDownloadBg, viewGoodsTotalBg,
          viewImgRight, viewLossNumberSplit, viewLossPriceSplit);
    }
    // getResourceName gives the id's package:type/entry name, so the message identifies the view
    // by its layout id name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null matches bind's @NonNull result: a caller either gets
    // every view or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
