/*
 * Gives typed access to the views of the view_goods_sort layout: two buttons, two linear layouts
 * and ten text views, all under a FrameLayout root. Callers either inflate the layout, which
 * always ends in bind, or hand an already inflated view straight to bind. bind looks up every
 * child by id in a fixed order and calls the private constructor only once all fourteen are found,
 * so a built binding never holds a null field. The fields are final, so a binding stays tied to
 * one view tree for its whole life.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

public final class ViewGoodsSortBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child fields, which callers read
   * directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final TextView tvAdjustments;

  @NonNull
  public final TextView tvAse;

  @NonNull
  public final TextView tvCategoryBig;

  @NonNull
  public final TextView tvCategoryMiddle;

  @NonNull
  public final TextView tvCategorySmall;

  @NonNull
  public final TextView tvCategoryThin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNumberOfDiscs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpu;

  private ViewGoodsSortBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout llCategory, @NonNull LinearLayout llReset,
      @NonNull TextView tvAdjustments, @NonNull TextView tvAse, @NonNull TextView tvCategoryBig,
      @NonNull TextView tvCategoryMiddle, @NonNull TextView tvCategorySmall,
      @NonNull TextView tvCategoryThin, @NonNull TextView tvDes, @NonNull TextView tvNumberOfDiscs,
      @NonNull TextView tvPrice, @NonNull TextView tvSpu) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llCategory = llCategory;
    this.llReset = llReset;
    this.tvAdjustments = tvAdjustments;
    this.tvAse = tvAse;
    this.tvCategoryBig = tvCategoryBig;
    this.tvCategoryMiddle = tvCategoryMiddle;
    this.tvCategorySmall = tvCategorySmall;
    this.tvCategoryThin = tvCategoryThin;
    this.tvDes = tvDes;
    this.tvNumberOfDiscs = tvNumberOfDiscs;
    this.tvPrice = tvPrice;
    this.tvSpu = tvSpu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root element's
    // layout_* attributes from the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is always done
    // by hand below with addView, so attachToParent set to true needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsSortBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that came back null.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if btn_ok and tv_price are
      // both absent, btn_cancel passes, btn_ok breaks, and the message names only btn_ok.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = (LinearLayout) rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = (LinearLayout) rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.tv_adjustments;
      TextView tvAdjustments = (TextView) rootView.findViewById(id);
      if (tvAdjustments == null) {
        break missingId;
      }

      id = R.id.tv_ase;
      TextView tvAse = (TextView) rootView.findViewById(id);
      if (tvAse == null) {
        break missingId;
      }

      id = R.id.tv_category_big;
      TextView tvCategoryBig = (TextView) rootView.findViewById(id);
      if (tvCategoryBig == null) {
        break missingId;
      }

      id = R.id.tv_category_middle;
      TextView tvCategoryMiddle = (TextView) rootView.findViewById(id);
      if (tvCategoryMiddle == null) {
        break missingId;
      }

      id = R.id.tv_category_small;
      TextView tvCategorySmall = (TextView) rootView.findViewById(id);
      if (tvCategorySmall == null) {
        break missingId;
      }

      id = R.id.tv_category_thin;
      TextView tvCategoryThin = (TextView) rootView.findViewById(id);
      if (tvCategoryThin == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_number_of_discs;
      TextView tvNumberOfDiscs = (TextView) rootView.findViewById(id);
      if (tvNumberOfDiscs == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spu;
      TextView tvSpu = (TextView) rootView.findViewById(id);
      if (tvSpu == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ViewGoodsSortBinding((FrameLayout) rootView, btnCancel, btnOk, llCategory,
          llReset, tvAdjustments, tvAse, tvCategoryBig, tvCategoryMiddle, tvCategorySmall,
          tvCategoryThin, tvDes, tvNumberOfDiscs, tvPrice, tvSpu);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
