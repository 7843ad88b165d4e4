/*
 * Binds the view tree of R.layout.item_store_transfer_detail_top and exposes each named child as a
 * final public field. Both inflate overloads pass the inflated root to bind. bind checks every
 * required id in declaration order and throws as soon as one is absent. The root must be a
 * ConstraintLayout. Apart from the private rootView, every field comes from an id lookup, not from
 * the root itself.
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
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ItemStoreTransferDetailTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the lookup succeeds for any TextView subclass with this id. Only
   * TextView members are reachable without a further cast.
   */
  @NonNull
  public final TextView etRemark;

  @NonNull
  public final ImageView ivReasonMore;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTypeMore;

  /**
   * Layer is a ConstraintLayout helper widget. bind requires it like any other child, so its
   * absence fails the whole binding.
   */
  @NonNull
  public final Layer layerReason;

  @NonNull
  public final Layer layerRemark;

  @NonNull
  public final Layer layerStore;

  @NonNull
  public final Layer layerType;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreContent;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final View viewLineReason;

  @NonNull
  public final View viewLineStore;

  @NonNull
  public final View viewLineType;

  /**
   * Called only from bind, after all eighteen children have been found, so no argument is null.
   */
  private ItemStoreTransferDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etRemark, @NonNull ImageView ivReasonMore, @NonNull ImageView ivStore,
      @NonNull ImageView ivTypeMore, @NonNull Layer layerReason, @NonNull Layer layerRemark,
      @NonNull Layer layerStore, @NonNull Layer layerType, @NonNull TextView tvReason,
      @NonNull TextView tvReasonContent, @NonNull TextView tvRemark, @NonNull TextView tvStore,
      @NonNull TextView tvStoreContent, @NonNull TextView tvType,
      @NonNull TextView tvTypeContent, @NonNull View viewLineReason, @NonNull View viewLineStore,
      @NonNull View viewLineType) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivReasonMore = ivReasonMore;
    this.ivStore = ivStore;
    this.ivTypeMore = ivTypeMore;
    this.layerReason = layerReason;
    this.layerRemark = layerRemark;
    this.layerStore = layerStore;
    this.layerType = layerType;
    this.tvReason = tvReason;
    this.tvReasonContent = tvReasonContent;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
    this.tvStoreContent = tvStoreContent;
    this.tvType = tvType;
    this.tvTypeContent = tvTypeContent;
    this.viewLineReason = viewLineReason;
    this.viewLineStore = viewLineStore;
    this.viewLineType = viewLineType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTransferDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTransferDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // root. The explicit addView below does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_transfer_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each findViewById, id is set to the view being sought, so that on failure it names the
   * first absent view. For example, if layer_store is absent, the lookups for layer_type onward
   * are skipped and the message names layer_store.
   */
  @NonNull
  public static ItemStoreTransferDetailTopBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.et_remark;
      TextView etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_reason_more;
      ImageView ivReasonMore = rootView.findViewById(id);
      if (ivReasonMore == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_type_more;
      ImageView ivTypeMore = rootView.findViewById(id);
      if (ivTypeMore == null) {
        break missingId;
      }

      id = R.id.layer_reason;
      Layer layerReason = rootView.findViewById(id);
      if (layerReason == null) {
        break missingId;
      }

      id = R.id.layer_remark;
      Layer layerRemark = rootView.findViewById(id);
      if (layerRemark == null) {
        break missingId;
      }

      id = R.id.layer_store;
      Layer layerStore = rootView.findViewById(id);
      if (layerStore == null) {
        break missingId;
      }

      id = R.id.layer_type;
      Layer layerType = rootView.findViewById(id);
      if (layerType == null) {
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

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_content;
      TextView tvStoreContent = rootView.findViewById(id);
      if (tvStoreContent == null) {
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

      id = R.id.view_line_reason;
      View viewLineReason = rootView.findViewById(id);
      if (viewLineReason == null) {
        break missingId;
      }

      id = R.id.view_line_store;
      View viewLineStore = rootView.findViewById(id);
      if (viewLineStore == null) {
        break missingId;
      }

      id = R.id.view_line_type;
      View viewLineType = rootView.findViewById(id);
      if (viewLineType == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all child lookups have passed.
      return new ItemStoreTransferDetailTopBinding((ConstraintLayout) rootView, etRemark,
          ivReasonMore, ivStore, ivTypeMore, layerReason, layerRemark, layerStore, layerType,
          tvReason, tvReasonContent, tvRemark, tvStore, tvStoreContent, tvType, tvTypeContent,
          viewLineReason, viewLineStore, viewLineType);
    }
    // Converts the failing numeric id into its resource name, so the NullPointerException message
    // shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
