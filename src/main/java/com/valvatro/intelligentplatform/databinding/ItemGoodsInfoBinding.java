/*
 * Binds the item_goods_info layout, a ConstraintLayout row with a goods image, a selection icon,
 * fourteen text views and five plain divider views. inflate creates the tree and passes it to
 * bind. bind first casts the root, then resolves nineteen ids in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. The holder exposes twenty public final
 * views, one of which, esml, is the root itself.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the cast root here, so esml and getRoot() are always the same
   * object.
   */
  @NonNull
  public final ConstraintLayout esml;

  /**
   * findViewById is generic, so a view with id iv_goods that is not an ImageFilterView passes the
   * null check but fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageFilterView ivGoods;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tv7DayReportNum;

  @NonNull
  public final TextView tvCombinePrice;

  @NonNull
  public final TextView tvGoodsBigCategory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSampleOther;

  @NonNull
  public final TextView tvSampleStore;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStockAll;

  @NonNull
  public final TextView tvStockAvailable;

  @NonNull
  public final TextView tvStockOnWay;

  /**
   * Typed as the app's BoldTextView, so the tv_title element must be that class or a subclass; a
   * plain TextView with that id fails at assignment in bind.
   */
  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The five divider fields are typed as plain View, so bind accepts any widget carrying their
   * ids; only their presence is checked.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewSplitNumberAndSku;

  @NonNull
  public final View viewSplitSample;

  @NonNull
  public final View viewSplitStock1;

  @NonNull
  public final View viewSplitStock2;

  /**
   * Arguments follow field order, and bind passes the same root object for both rootView and esml.
   */
  private ItemGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout esml, @NonNull ImageFilterView ivGoods, @NonNull ImageView ivSelect,
      @NonNull TextView tv7DayReportNum, @NonNull TextView tvCombinePrice,
      @NonNull TextView tvGoodsBigCategory, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvSampleOther, @NonNull TextView tvSampleStore, @NonNull TextView tvSku,
      @NonNull TextView tvStockAll, @NonNull TextView tvStockAvailable,
      @NonNull TextView tvStockOnWay, @NonNull BoldTextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewSplitNumberAndSku, @NonNull View viewSplitSample,
      @NonNull View viewSplitStock1, @NonNull View viewSplitStock2) {
    this.rootView = rootView;
    this.esml = esml;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.tv7DayReportNum = tv7DayReportNum;
    this.tvCombinePrice = tvCombinePrice;
    this.tvGoodsBigCategory = tvGoodsBigCategory;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSampleOther = tvSampleOther;
    this.tvSampleStore = tvSampleStore;
    this.tvSku = tvSku;
    this.tvStockAll = tvStockAll;
    this.tvStockAvailable = tvStockAvailable;
    this.tvStockOnWay = tvStockOnWay;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewSplitNumberAndSku = viewSplitNumberAndSku;
    this.viewSplitSample = viewSplitSample;
    this.viewSplitStock1 = viewSplitStock1;
    this.viewSplitStock2 = viewSplitStock2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is done by addView below. A null
    // parent with attachToParent true therefore fails there.
    View root = inflater.inflate(R.layout.item_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    ConstraintLayout esml = (ConstraintLayout) rootView;
    // The esml cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before an id is checked.
    int id;
    missingId: {
      // Nineteen lookups run in this order. For example, if tv_sku (the tenth) and tv_title (the
      // fourteenth) are both absent, the break happens at tv_sku, and the message names it alone.
      id = R.id.iv_goods;
      ImageFilterView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_7_day_report_num;
      TextView tv7DayReportNum = rootView.findViewById(id);
      if (tv7DayReportNum == null) {
        break missingId;
      }

      id = R.id.tv_combine_price;
      TextView tvCombinePrice = rootView.findViewById(id);
      if (tvCombinePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_big_category;
      TextView tvGoodsBigCategory = rootView.findViewById(id);
      if (tvGoodsBigCategory == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sample_other;
      TextView tvSampleOther = rootView.findViewById(id);
      if (tvSampleOther == null) {
        break missingId;
      }

      id = R.id.tv_sample_store;
      TextView tvSampleStore = rootView.findViewById(id);
      if (tvSampleStore == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_stock_all;
      TextView tvStockAll = rootView.findViewById(id);
      if (tvStockAll == null) {
        break missingId;
      }

      id = R.id.tv_stock_available;
      TextView tvStockAvailable = rootView.findViewById(id);
      if (tvStockAvailable == null) {
        break missingId;
      }

      id = R.id.tv_stock_on_way;
      TextView tvStockOnWay = rootView.findViewById(id);
      if (tvStockOnWay == null) {
        break missingId;
      }

      // Unlike the other text fields, the title is resolved as BoldTextView. The generic
      // findViewById casts to that class on assignment.
      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The remaining five ids are divider views fetched as plain View, so any element type with
      // these ids satisfies them.
      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_split_number_and_sku;
      View viewSplitNumberAndSku = rootView.findViewById(id);
      if (viewSplitNumberAndSku == null) {
        break missingId;
      }

      id = R.id.view_split_sample;
      View viewSplitSample = rootView.findViewById(id);
      if (viewSplitSample == null) {
        break missingId;
      }

      id = R.id.view_split_stock_1;
      View viewSplitStock1 = rootView.findViewById(id);
      if (viewSplitStock1 == null) {
        break missingId;
      }

      id = R.id.view_split_stock_2;
      View viewSplitStock2 = rootView.findViewById(id);
      if (viewSplitStock2 == null) {
        break missingId;
      }

      // This cast repeats the one for esml on the same object, so it cannot fail once the first
      // cast has passed.
      return new ItemGoodsInfoBinding((ConstraintLayout) rootView, esml, ivGoods, ivSelect,
          tv7DayReportNum, tvCombinePrice, tvGoodsBigCategory, tvNumber, tvPrice, tvSampleOther,
          tvSampleStore, tvSku, tvStockAll, tvStockAvailable, tvStockOnWay, tvTitle,
          viewBottomLine, viewSplitNumberAndSku, viewSplitSample, viewSplitStock1, viewSplitStock2);
    }
    // id still holds the id whose lookup broke out of the block, which becomes the resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
