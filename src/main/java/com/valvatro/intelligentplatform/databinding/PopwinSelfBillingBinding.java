/*
 * Binds the self-billing popup layout: a form with editable customer name, email, phone and tax id
 * fields, their labels, company and person options, a total display, close, cancel and confirm
 * controls, and six divider views. The inflate overloads create the layout and pass its root to
 * bind; callers can also call bind on a root they inflated themselves. bind resolves every child
 * by id into final fields, so a returned binding always has all of them non-null. The binding
 * holds no other state, and each call produces an independent object whose fields never change.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class PopwinSelfBillingBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot, as the ViewBinding interface requires; it
   * is the same object as cltCon.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is not looked up by id; bind reuses the root view itself for this field.
   */
  @NonNull
  public final ConstraintLayout cltCon;

  /**
   * 客户名称
   */
  @NonNull
  public final EditText etCustomerName;

  /**
   * 邮箱
   */
  @NonNull
  public final EditText etPurchaserMail;

  /**
   * 手机号
   */
  @NonNull
  public final EditText etPurchaserPhone;

  /**
   * 税号
   */
  @NonNull
  public final EditText etPurchaserTaxId;

  @NonNull
  public final ImageFilterView ivClose;

  /**
   * 中线
   */
  @NonNull
  public final Space spaceMiddle;

  /**
   * Most labels and buttons are CommonTextView; tvTotalInfo alone is a plain TextView, and the
   * layout must use these classes for bind to succeed.
   */
  @NonNull
  public final CommonTextView tvCancel;

  /**
   * 购买方(公司)
   */
  @NonNull
  public final CommonTextView tvCompany;

  @NonNull
  public final CommonTextView tvConfirm;

  /**
   * 客户名称
   */
  @NonNull
  public final CommonTextView tvCustomerName;

  /**
   * 购买方(个人)
   */
  @NonNull
  public final CommonTextView tvPerson;

  /**
   * 邮箱
   */
  @NonNull
  public final CommonTextView tvPurchaserMail;

  /**
   * 手机号
   */
  @NonNull
  public final CommonTextView tvPurchaserPhone;

  /**
   * 税号
   */
  @NonNull
  public final CommonTextView tvPurchaserTaxId;

  @NonNull
  public final CommonTextView tvTitle;

  /**
   * 小计
   */
  @NonNull
  public final CommonTextView tvTotal;

  @NonNull
  public final TextView tvTotalInfo;

  @NonNull
  public final CommonTextView tvType;

  /**
   * The six divider fields are typed as plain View, so any widget class with these ids is
   * accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument was found.
   */
  private PopwinSelfBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltCon, @NonNull EditText etCustomerName,
      @NonNull EditText etPurchaserMail, @NonNull EditText etPurchaserPhone,
      @NonNull EditText etPurchaserTaxId, @NonNull ImageFilterView ivClose,
      @NonNull Space spaceMiddle, @NonNull CommonTextView tvCancel,
      @NonNull CommonTextView tvCompany, @NonNull CommonTextView tvConfirm,
      @NonNull CommonTextView tvCustomerName, @NonNull CommonTextView tvPerson,
      @NonNull CommonTextView tvPurchaserMail, @NonNull CommonTextView tvPurchaserPhone,
      @NonNull CommonTextView tvPurchaserTaxId, @NonNull CommonTextView tvTitle,
      @NonNull CommonTextView tvTotal, @NonNull TextView tvTotalInfo,
      @NonNull CommonTextView tvType, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6) {
    this.rootView = rootView;
    this.cltCon = cltCon;
    this.etCustomerName = etCustomerName;
    this.etPurchaserMail = etPurchaserMail;
    this.etPurchaserPhone = etPurchaserPhone;
    this.etPurchaserTaxId = etPurchaserTaxId;
    this.ivClose = ivClose;
    this.spaceMiddle = spaceMiddle;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvConfirm = tvConfirm;
    this.tvCustomerName = tvCustomerName;
    this.tvPerson = tvPerson;
    this.tvPurchaserMail = tvPurchaserMail;
    this.tvPurchaserPhone = tvPurchaserPhone;
    this.tvPurchaserTaxId = tvPurchaserTaxId;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalInfo = tvTotalInfo;
    this.tvType = tvType;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinSelfBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a detached root with no parent layout params; the caller adds it to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinSelfBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's own root rather than parent, which inflate
    // would return when attaching; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.popwin_self_billing, parent, false);
    // The view is attached by hand after inflation; with attachToParent true, a null parent fails
    // here, so the two must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinSelfBillingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast first, before any child lookup, so a root of another class fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout cltCon = (ConstraintLayout) rootView;

      id = R.id.et_customer_name;
      // findViewById searches the root and its descendants, and its generic result is assigned
      // straight to the field type, so a view of the wrong class throws ClassCastException here
      // instead of breaking out.
      EditText etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_purchaser_mail;
      EditText etPurchaserMail = rootView.findViewById(id);
      if (etPurchaserMail == null) {
        break missingId;
      }

      id = R.id.et_purchaser_phone;
      EditText etPurchaserPhone = rootView.findViewById(id);
      if (etPurchaserPhone == null) {
        break missingId;
      }

      id = R.id.et_purchaser_tax_id;
      EditText etPurchaserTaxId = rootView.findViewById(id);
      if (etPurchaserTaxId == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageFilterView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_middle;
      Space spaceMiddle = rootView.findViewById(id);
      if (spaceMiddle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      CommonTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      CommonTextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      CommonTextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_mail;
      CommonTextView tvPurchaserMail = rootView.findViewById(id);
      if (tvPurchaserMail == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_phone;
      CommonTextView tvPurchaserPhone = rootView.findViewById(id);
      if (tvPurchaserPhone == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_tax_id;
      CommonTextView tvPurchaserTaxId = rootView.findViewById(id);
      if (tvPurchaserTaxId == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      CommonTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_info;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      CommonTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // The dividers are checked last and in numeric order; a layout missing both view_line_3 and
      // view_line_5 reports only view_line_3.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = rootView.findViewById(id);
      if (viewLine6 == null) {
        break missingId;
      }

      // This is reached only when all 24 lookups succeed; the second cast of rootView cannot fail
      // because the cast at the top already passed.
      return new PopwinSelfBillingBinding((ConstraintLayout) rootView, cltCon, etCustomerName,
          etPurchaserMail, etPurchaserPhone, etPurchaserTaxId, ivClose, spaceMiddle, tvCancel,
          tvCompany, tvConfirm, tvCustomerName, tvPerson, tvPurchaserMail, tvPurchaserPhone,
          tvPurchaserTaxId, tvTitle, tvTotal, tvTotalInfo, tvType, viewLine1, viewLine2, viewLine3,
          viewLine4, viewLine5, viewLine6);
    }
    // id holds the last id assigned before the break: if et_purchaser_phone is missing, the name
    // and mail lookups have passed and the message names et_purchaser_phone, which getResourceName
    // returns as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id and later ids are never looked up, so after
    // that layout is fixed another missing view can surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
