/*
 * Gives typed access to the views of one activity layout: four buttons, an EditText, an ImageView,
 * a RecyclerView, six LinearLayout rows and five text views. Callers get an instance from inflate,
 * which builds the view tree and passes it to bind, or by calling bind on a root they already
 * have. bind checks all nineteen ids in a fixed order inside one labeled block and constructs the
 * object only when every lookup succeeds, so no field needs a null check afterward. If any view is
 * absent, the first absent id in that order is named in a NullPointerException.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ActivityInventoryAdjustmentDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnExamineAndApprove;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Despite the name listView, the field is a RecyclerView, so code using it must use RecyclerView
   * APIs such as a RecyclerView.Adapter.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llAdjustmentType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCauseOverview;

  @NonNull
  public final LinearLayout llHeaderInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView tvAdjustmentType;

  @NonNull
  public final TextView tvCauseOverview;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Argument order must match the order in which bind passes the views. Several parameters share a
   * type, so swapping two TextViews or two LinearLayouts would still compile but silently mix up
   * the fields.
   */
  private ActivityInventoryAdjustmentDocumentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnDelete, @NonNull Button btnExamineAndApprove,
      @NonNull Button btnSave, @NonNull EditText etRemarks, @NonNull ImageView ivSelectAll,
      @NonNull RecyclerView listView, @NonNull LinearLayout llAdjustmentType,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCauseOverview,
      @NonNull LinearLayout llHeaderInfo, @NonNull LinearLayout llInfo, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llSelectAll, @NonNull TextView tvAdjustmentType,
      @NonNull TextView tvCauseOverview, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvSkuCount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.btnExamineAndApprove = btnExamineAndApprove;
    this.btnSave = btnSave;
    this.etRemarks = etRemarks;
    this.ivSelectAll = ivSelectAll;
    this.listView = listView;
    this.llAdjustmentType = llAdjustmentType;
    this.llBottom = llBottom;
    this.llCauseOverview = llCauseOverview;
    this.llHeaderInfo = llHeaderInfo;
    this.llInfo = llInfo;
    this.llMore = llMore;
    this.llSelectAll = llSelectAll;
    this.tvAdjustmentType = tvAdjustmentType;
    this.tvCauseOverview = tvCauseOverview;
    this.tvDetailInfo = tvDetailInfo;
    this.tvSkuCount = tvSkuCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout's root, which bind requires, while the
    // parent, if any, still sets the root's layout params. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_inventory_adjustment_document_details, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAdjustmentDocumentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // If btn_commit and btn_delete are found but btn_examine_and_approve is not, the break
      // happens here with id still set to btn_examine_and_approve's id.
      id = R.id.btn_examine_and_approve;
      Button btnExamineAndApprove = rootView.findViewById(id);
      if (btnExamineAndApprove == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      // The generic findViewById casts on assignment, so a view under et_remarks that is not an
      // EditText throws ClassCastException here instead of reaching the null check.
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_adjustment_type;
      LinearLayout llAdjustmentType = rootView.findViewById(id);
      if (llAdjustmentType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cause_overview;
      LinearLayout llCauseOverview = rootView.findViewById(id);
      if (llCauseOverview == null) {
        break missingId;
      }

      id = R.id.ll_header_info;
      LinearLayout llHeaderInfo = rootView.findViewById(id);
      if (llHeaderInfo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_adjustment_type;
      TextView tvAdjustmentType = rootView.findViewById(id);
      if (tvAdjustmentType == null) {
        break missingId;
      }

      id = R.id.tv_cause_overview;
      TextView tvCauseOverview = rootView.findViewById(id);
      if (tvCauseOverview == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = rootView.findViewById(id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_sku_count;
      TextView tvSkuCount = rootView.findViewById(id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast additionally requires the
      // layout root to be a LinearLayout.
      return new ActivityInventoryAdjustmentDocumentDetailsBinding((LinearLayout) rootView,
          btnCommit, btnDelete, btnExamineAndApprove, btnSave, etRemarks, ivSelectAll, listView,
          llAdjustmentType, llBottom, llCauseOverview, llHeaderInfo, llInfo, llMore, llSelectAll,
          tvAdjustmentType, tvCauseOverview, tvDetailInfo, tvSkuCount, tvStatus);
    }
    // Runs only after a break, so id is the first missing view's id; getResourceName expands it to
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
