/*
 * Exposes eleven child views of the item_self_billing layout as final fields, including text
 * views, a selection image, a constraint-layout Layer and a divider. inflate delegates to bind.
 * bind walks the ids in a fixed order and stops at the first one findViewById cannot resolve,
 * throwing a NullPointerException with its resource name. The esml field is never looked up: bind
 * assigns it the root itself, so esml and getRoot refer to the same ConstraintLayout.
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
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemSelfBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root rather than a child lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final ConstraintLayout esml;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Layer is a ConstraintHelper from the constraint-layout library. It is found by id like any
   * other child and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final CommonTextView tvEInvoice;

  @NonNull
  public final CommonTextView tvFailedReason;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final CommonTextView tvInvoiceHeader;

  @NonNull
  public final CommonTextView tvStatus;

  @NonNull
  public final TextView tvStoreCodeCashRegisterDate;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemSelfBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout esml, @NonNull ImageView ivSelect, @NonNull Layer layerBottom,
      @NonNull CommonTextView tvEInvoice, @NonNull CommonTextView tvFailedReason,
      @NonNull TextView tvInfo, @NonNull CommonTextView tvInvoiceHeader,
      @NonNull CommonTextView tvStatus, @NonNull TextView tvStoreCodeCashRegisterDate,
      @NonNull BoldTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.esml = esml;
    this.ivSelect = ivSelect;
    this.layerBottom = layerBottom;
    this.tvEInvoice = tvEInvoice;
    this.tvFailedReason = tvFailedReason;
    this.tvInfo = tvInfo;
    this.tvInvoiceHeader = tvInvoiceHeader;
    this.tvStatus = tvStatus;
    this.tvStoreCodeCashRegisterDate = tvStoreCodeCashRegisterDate;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_self_billing, parent, false);
    // parent is marked Nullable but is dereferenced here. Callers passing attachToParent as true
    // must therefore supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfBillingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when every child exists.
      ConstraintLayout esml = (ConstraintLayout) rootView;

      // Lookups run in this order and the first null ends the search. For example, if both
      // tv_status and tv_title were absent, the exception would name only tv_status.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      Layer layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.tv_e_invoice;
      CommonTextView tvEInvoice = rootView.findViewById(id);
      if (tvEInvoice == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      CommonTextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_header;
      CommonTextView tvInvoiceHeader = rootView.findViewById(id);
      if (tvInvoiceHeader == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CommonTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_code_cash_register_date;
      TextView tvStoreCodeCashRegisterDate = rootView.findViewById(id);
      if (tvStoreCodeCashRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as esml, so the two fields hold one
      // object.
      return new ItemSelfBillingBinding((ConstraintLayout) rootView, esml, ivSelect, layerBottom,
          tvEInvoice, tvFailedReason, tvInfo, tvInvoiceHeader, tvStatus,
          tvStoreCodeCashRegisterDate, tvTitle, viewLine);
    }
    // id still holds the value from the lookup that failed, because each assignment above happens
    // just before its own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
