/*
 * Binds one row of the store-transfer goods list. It inflates
 * R.layout.item_store_transfer_detail_goods and exposes each named child view as a final public
 * field. Both inflate overloads end in bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only when all of them are found. The root must be an
 * EasySwipeMenuLayout, and that one object is held both as rootView and as esml. The binding keeps
 * no other state: callers fill the row through the fields and use getRoot to place the row in its
 * container.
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
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout;
import com.valvatro.intelligentplatform.storeloss.view.GoodsNumberEditView;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemStoreTransferDetailGoodsBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns. It is private, so callers reach it only through
   * the ViewBinding contract.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDelete;

  /**
   * Same reference as rootView, because bind gets it by casting the root instead of by an id
   * lookup.
   */
  @NonNull
  public final EasySwipeMenuLayout esml;

  @NonNull
  public final GoodsNumberEditView gnev;

  @NonNull
  public final ImageFilterView ivGoods;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCombinePrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanTransferNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStockAll;

  @NonNull
  public final TextView tvStockAvailable;

  @NonNull
  public final TextView tvStockOnWay;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewGrayBg;

  @NonNull
  public final View viewSplitNumberAndSku;

  @NonNull
  public final View viewSplitStock1;

  @NonNull
  public final View viewSplitStock2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when stored.
   */
  private ItemStoreTransferDetailGoodsBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDelete,
      @NonNull EasySwipeMenuLayout esml, @NonNull GoodsNumberEditView gnev,
      @NonNull ImageFilterView ivGoods, @NonNull ImageView ivSelect,
      @NonNull TextView tvCombinePrice, @NonNull TextView tvNumber,
      @NonNull TextView tvPlanTransferNum, @NonNull TextView tvPrice, @NonNull TextView tvSku,
      @NonNull TextView tvStockAll, @NonNull TextView tvStockAvailable,
      @NonNull TextView tvStockOnWay, @NonNull BoldTextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewGrayBg, @NonNull View viewSplitNumberAndSku,
      @NonNull View viewSplitStock1, @NonNull View viewSplitStock2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDelete = clDelete;
    this.esml = esml;
    this.gnev = gnev;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.tvCombinePrice = tvCombinePrice;
    this.tvNumber = tvNumber;
    this.tvPlanTransferNum = tvPlanTransferNum;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
    this.tvStockAll = tvStockAll;
    this.tvStockAvailable = tvStockAvailable;
    this.tvStockOnWay = tvStockOnWay;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewGrayBg = viewGrayBg;
    this.viewSplitNumberAndSku = viewSplitNumberAndSku;
    this.viewSplitStock1 = viewSplitStock1;
    this.viewSplitStock2 = viewSplitStock2;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies the root's layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ItemStoreTransferDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTransferDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent still supplies the root's
    // layout parameters, and attaching happens separately below. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_store_transfer_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is absent the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all of its descendants. Before each lookup, id is
   * set to the view being sought, so the exception can name it. The first null result ends the
   * search. For example, if tv_price is absent, the views after it are never looked up and the
   * message names the tv_price resource.
   */
  @NonNull
  public static ItemStoreTransferDetailGoodsBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      // A cast, not a lookup. A root of another type throws ClassCastException here, once
      // cl_content and cl_delete have been found, instead of the missing-view exception.
      EasySwipeMenuLayout esml = (EasySwipeMenuLayout) rootView;

      id = R.id.gnev;
      GoodsNumberEditView gnev = rootView.findViewById(id);
      if (gnev == null) {
        break missingId;
      }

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

      id = R.id.tv_combine_price;
      TextView tvCombinePrice = rootView.findViewById(id);
      if (tvCombinePrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_plan_transfer_num;
      TextView tvPlanTransferNum = rootView.findViewById(id);
      if (tvPlanTransferNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_gray_bg;
      View viewGrayBg = rootView.findViewById(id);
      if (viewGrayBg == null) {
        break missingId;
      }

      id = R.id.view_split_number_and_sku;
      View viewSplitNumberAndSku = rootView.findViewById(id);
      if (viewSplitNumberAndSku == null) {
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

      // The root is cast again for the constructor's rootView parameter, so rootView and esml end
      // up as the same object.
      return new ItemStoreTransferDetailGoodsBinding((EasySwipeMenuLayout) rootView, clContent,
          clDelete, esml, gnev, ivGoods, ivSelect, tvCombinePrice, tvNumber, tvPlanTransferNum,
          tvPrice, tvSku, tvStockAll, tvStockAvailable, tvStockOnWay, tvTitle, viewBottomLine,
          viewGrayBg, viewSplitNumberAndSku, viewSplitStock1, viewSplitStock2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. id still holds the last value assigned, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
