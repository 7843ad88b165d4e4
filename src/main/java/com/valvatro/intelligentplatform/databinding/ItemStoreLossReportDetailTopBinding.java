/*
 * Holds typed references to the views of the item_store_loss_report_detail_top layout, so callers
 * can reach its remark, platform, reason, type and compensation rows and its upload list without
 * repeated lookups. Instances come only from inflate or bind. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind finds each of the thirty-one child views by
 * ID and hands them to the private constructor. A missing view stops construction with a
 * NullPointerException naming the absent ID, so a built instance always has every field set, and
 * the root must be a ConstraintLayout.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemStoreLossReportDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivIsCompensationMore;

  @NonNull
  public final ImageView ivPlatformMore;

  @NonNull
  public final ImageView ivReasonMore;

  @NonNull
  public final ImageView ivTypeMore;

  /**
   * The seven Layer fields are ConstraintLayout helpers that group referenced views; bind only
   * checks that each one exists and does not read which views it references.
   */
  @NonNull
  public final Layer layerIsCompensation;

  @NonNull
  public final Layer layerPlatform;

  @NonNull
  public final Layer layerPlatformNumber;

  @NonNull
  public final Layer layerReason;

  @NonNull
  public final Layer layerTop;

  @NonNull
  public final Layer layerType;

  @NonNull
  public final Layer layerUpload;

  /**
   * Only the RecyclerView itself is stored; nothing here sets an adapter or layout manager, so the
   * caller must supply them before any upload items appear.
   */
  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final TextView tvIsCompensation;

  @NonNull
  public final TextView tvIsCompensationContent;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformContent;

  @NonNull
  public final TextView tvPlatformNumber;

  /**
   * Typed as EditText, so the view under tv_platform_number_content must be an EditText or a
   * subclass; a plain TextView there would make the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText tvPlatformNumberContent;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final View viewLineIsCompensation;

  @NonNull
  public final View viewLinePlatform;

  @NonNull
  public final View viewLinePlatformNumber;

  @NonNull
  public final View viewLineReason;

  @NonNull
  public final View viewLineType;

  /**
   * Private so that an instance only comes from bind, which has already checked every argument
   * against null; the constructor stores the arguments without checking them again.
   */
  private ItemStoreLossReportDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivIsCompensationMore,
      @NonNull ImageView ivPlatformMore, @NonNull ImageView ivReasonMore,
      @NonNull ImageView ivTypeMore, @NonNull Layer layerIsCompensation,
      @NonNull Layer layerPlatform, @NonNull Layer layerPlatformNumber, @NonNull Layer layerReason,
      @NonNull Layer layerTop, @NonNull Layer layerType, @NonNull Layer layerUpload,
      @NonNull RecyclerView rvUpload, @NonNull TextView tvIsCompensation,
      @NonNull TextView tvIsCompensationContent, @NonNull TextView tvPlatform,
      @NonNull TextView tvPlatformContent, @NonNull TextView tvPlatformNumber,
      @NonNull EditText tvPlatformNumberContent, @NonNull TextView tvReason,
      @NonNull TextView tvReasonContent, @NonNull TextView tvRemark, @NonNull TextView tvType,
      @NonNull TextView tvTypeContent, @NonNull TextView tvUpload, @NonNull TextView tvUploadTitle,
      @NonNull View viewLineIsCompensation, @NonNull View viewLinePlatform,
      @NonNull View viewLinePlatformNumber, @NonNull View viewLineReason,
      @NonNull View viewLineType) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivIsCompensationMore = ivIsCompensationMore;
    this.ivPlatformMore = ivPlatformMore;
    this.ivReasonMore = ivReasonMore;
    this.ivTypeMore = ivTypeMore;
    this.layerIsCompensation = layerIsCompensation;
    this.layerPlatform = layerPlatform;
    this.layerPlatformNumber = layerPlatformNumber;
    this.layerReason = layerReason;
    this.layerTop = layerTop;
    this.layerType = layerType;
    this.layerUpload = layerUpload;
    this.rvUpload = rvUpload;
    this.tvIsCompensation = tvIsCompensation;
    this.tvIsCompensationContent = tvIsCompensationContent;
    this.tvPlatform = tvPlatform;
    this.tvPlatformContent = tvPlatformContent;
    this.tvPlatformNumber = tvPlatformNumber;
    this.tvPlatformNumberContent = tvPlatformNumberContent;
    this.tvReason = tvReason;
    this.tvReasonContent = tvReasonContent;
    this.tvRemark = tvRemark;
    this.tvType = tvType;
    this.tvTypeContent = tvTypeContent;
    this.tvUpload = tvUpload;
    this.tvUploadTitle = tvUploadTitle;
    this.viewLineIsCompensation = viewLineIsCompensation;
    this.viewLinePlatform = viewLinePlatform;
    this.viewLinePlatformNumber = viewLinePlatformNumber;
    this.viewLineReason = viewLineReason;
    this.viewLineType = viewLineType;
  }

  /**
   * Returns the ConstraintLayout passed in, satisfying ViewBinding so generic code can display or
   * attach the row without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters declared on the layout's root
   * are not resolved against any parent until the view is later added somewhere.
   */
  @NonNull
  public static ItemStoreLossReportDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreLossReportDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done separately below, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.item_store_loss_report_detail_top, parent, false);
    // When attachToParent is true the parent must be non-null; inflate(inflater) never takes this
    // branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree, and a layout lacking any expected ID throws here, after the view
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing view, such as a row reused by an adapter, and finds children with
   * findViewById, which searches rootView and all its descendants. Lookup order follows field
   * order: if both iv_platform_more and rv_upload are absent, the exception names iv_platform_more
   * because it is checked first.
   */
  @NonNull
  public static ItemStoreLossReportDetailTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before every lookup, so after a break out of this labelled block it still
    // holds the ID that failed; reaching the block's end without a break cannot happen because the
    // block ends in a return.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_is_compensation_more;
      ImageView ivIsCompensationMore = rootView.findViewById(id);
      if (ivIsCompensationMore == null) {
        break missingId;
      }

      id = R.id.iv_platform_more;
      ImageView ivPlatformMore = rootView.findViewById(id);
      if (ivPlatformMore == null) {
        break missingId;
      }

      id = R.id.iv_reason_more;
      ImageView ivReasonMore = rootView.findViewById(id);
      if (ivReasonMore == null) {
        break missingId;
      }

      id = R.id.iv_type_more;
      ImageView ivTypeMore = rootView.findViewById(id);
      if (ivTypeMore == null) {
        break missingId;
      }

      id = R.id.layer_is_compensation;
      Layer layerIsCompensation = rootView.findViewById(id);
      if (layerIsCompensation == null) {
        break missingId;
      }

      id = R.id.layer_platform;
      Layer layerPlatform = rootView.findViewById(id);
      if (layerPlatform == null) {
        break missingId;
      }

      id = R.id.layer_platform_number;
      Layer layerPlatformNumber = rootView.findViewById(id);
      if (layerPlatformNumber == null) {
        break missingId;
      }

      id = R.id.layer_reason;
      Layer layerReason = rootView.findViewById(id);
      if (layerReason == null) {
        break missingId;
      }

      id = R.id.layer_top;
      Layer layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.layer_type;
      Layer layerType = rootView.findViewById(id);
      if (layerType == null) {
        break missingId;
      }

      id = R.id.layer_upload;
      Layer layerUpload = rootView.findViewById(id);
      if (layerUpload == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RecyclerView rvUpload = rootView.findViewById(id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.tv_is_compensation;
      TextView tvIsCompensation = rootView.findViewById(id);
      if (tvIsCompensation == null) {
        break missingId;
      }

      id = R.id.tv_is_compensation_content;
      TextView tvIsCompensationContent = rootView.findViewById(id);
      if (tvIsCompensationContent == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_platform_content;
      TextView tvPlatformContent = rootView.findViewById(id);
      if (tvPlatformContent == null) {
        break missingId;
      }

      id = R.id.tv_platform_number;
      TextView tvPlatformNumber = rootView.findViewById(id);
      if (tvPlatformNumber == null) {
        break missingId;
      }

      id = R.id.tv_platform_number_content;
      EditText tvPlatformNumberContent = rootView.findViewById(id);
      if (tvPlatformNumberContent == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_content;
      TextView tvReasonContent = rootView.findViewById(id);
      if (tvReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = rootView.findViewById(id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = rootView.findViewById(id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.view_line_is_compensation;
      View viewLineIsCompensation = rootView.findViewById(id);
      if (viewLineIsCompensation == null) {
        break missingId;
      }

      id = R.id.view_line_platform;
      View viewLinePlatform = rootView.findViewById(id);
      if (viewLinePlatform == null) {
        break missingId;
      }

      id = R.id.view_line_platform_number;
      View viewLinePlatformNumber = rootView.findViewById(id);
      if (viewLinePlatformNumber == null) {
        break missingId;
      }

      id = R.id.view_line_reason;
      View viewLineReason = rootView.findViewById(id);
      if (viewLineReason == null) {
        break missingId;
      }

      id = R.id.view_line_type;
      View viewLineType = rootView.findViewById(id);
      if (viewLineType == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type passes
      // every lookup above and then fails here with ClassCastException.
      return new ItemStoreLossReportDetailTopBinding((ConstraintLayout) rootView, etRemark,
          ivIsCompensationMore, ivPlatformMore, ivReasonMore, ivTypeMore, layerIsCompensation,
          layerPlatform, layerPlatformNumber, layerReason, layerTop, layerType, layerUpload,
          rvUpload, tvIsCompensation, tvIsCompensationContent, tvPlatform, tvPlatformContent,
          tvPlatformNumber, tvPlatformNumberContent, tvReason, tvReasonContent, tvRemark, tvType,
          tvTypeContent, tvUpload, tvUploadTitle, viewLineIsCompensation, viewLinePlatform,
          viewLinePlatformNumber, viewLineReason, viewLineType);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a message for the
    // first lookup would end in id/et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // built instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
