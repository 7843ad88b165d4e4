/*
 * Binds the views of include_item_inventory_goods, which is inflated straight into a container the
 * caller supplies rather than as a standalone tree. The inflate path adds the layout's views to
 * parent and then runs bind on parent itself, so the binding's root is the container, not a view
 * created by the inflation. bind resolves every required child by ID in a fixed order and builds
 * the binding only when all of them are present; otherwise it throws with the first missing ID.
 * Fields are set once in the constructor and never reassigned.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class IncludeItemInventoryGoodsBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind accepts any view and performs no cast; after inflate, it is
   * the parent that received the layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etTemplateNumber;

  @NonNull
  public final ImageFilterView ivGoods;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final Layer layerNumber;

  @NonNull
  public final Layer layerNumberTitleBg;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final TextView tvAvailableStockNumber;

  @NonNull
  public final TextView tvAvailableStockNumberTitle;

  @NonNull
  public final TextView tvChangeNumber;

  @NonNull
  public final TextView tvChangeNumberTitle;

  @NonNull
  public final TextView tvCombinePrice;

  @NonNull
  public final TextView tvGoodsCategory;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BoldTextView tvReason;

  @NonNull
  public final TextView tvSampleOther;

  @NonNull
  public final TextView tvSampleStore;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvSpu;

  @NonNull
  public final TextView tvStockAll;

  @NonNull
  public final TextView tvStockAvailable;

  @NonNull
  public final TextView tvStockOnWay;

  @NonNull
  public final TextView tvTemplateNumberTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewNumberBg;

  @NonNull
  public final View viewSplitNumberAndSku;

  @NonNull
  public final View viewSplitSample;

  @NonNull
  public final View viewSplitStock1;

  @NonNull
  public final View viewSplitStock2;

  /**
   * Reached only from bind, with every argument already checked for null. The argument order in
   * bind must follow this parameter list: most parameters share the TextView or View type, so a
   * swapped pair would compile without complaint.
   */
  private IncludeItemInventoryGoodsBinding(@NonNull View rootView, @NonNull EditText etTemplateNumber,
      @NonNull ImageFilterView ivGoods, @NonNull ImageView ivSelect, @NonNull Layer layerNumber,
      @NonNull Layer layerNumberTitleBg, @NonNull LinearLayout llReason,
      @NonNull TextView tvAvailableStockNumber, @NonNull TextView tvAvailableStockNumberTitle,
      @NonNull TextView tvChangeNumber, @NonNull TextView tvChangeNumberTitle,
      @NonNull TextView tvCombinePrice, @NonNull TextView tvGoodsCategory,
      @NonNull TextView tvNumber, @NonNull TextView tvPrice, @NonNull BoldTextView tvReason,
      @NonNull TextView tvSampleOther, @NonNull TextView tvSampleStore, @NonNull TextView tvSku,
      @NonNull TextView tvSpu, @NonNull TextView tvStockAll, @NonNull TextView tvStockAvailable,
      @NonNull TextView tvStockOnWay, @NonNull TextView tvTemplateNumberTitle,
      @NonNull TextView tvTitle, @NonNull View viewNumberBg, @NonNull View viewSplitNumberAndSku,
      @NonNull View viewSplitSample, @NonNull View viewSplitStock1, @NonNull View viewSplitStock2) {
    this.rootView = rootView;
    this.etTemplateNumber = etTemplateNumber;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.layerNumber = layerNumber;
    this.layerNumberTitleBg = layerNumberTitleBg;
    this.llReason = llReason;
    this.tvAvailableStockNumber = tvAvailableStockNumber;
    this.tvAvailableStockNumberTitle = tvAvailableStockNumberTitle;
    this.tvChangeNumber = tvChangeNumber;
    this.tvChangeNumberTitle = tvChangeNumberTitle;
    this.tvCombinePrice = tvCombinePrice;
    this.tvGoodsCategory = tvGoodsCategory;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvSampleOther = tvSampleOther;
    this.tvSampleStore = tvSampleStore;
    this.tvSku = tvSku;
    this.tvSpu = tvSpu;
    this.tvStockAll = tvStockAll;
    this.tvStockAvailable = tvStockAvailable;
    this.tvStockOnWay = tvStockOnWay;
    this.tvTemplateNumberTitle = tvTemplateNumberTitle;
    this.tvTitle = tvTitle;
    this.viewNumberBg = viewNumberBg;
    this.viewSplitNumberAndSku = viewSplitNumberAndSku;
    this.viewSplitSample = viewSplitSample;
    this.viewSplitStock1 = viewSplitStock1;
    this.viewSplitStock2 = viewSplitStock2;
  }

  /**
   * Returns whatever view bind received. For a binding made by inflate this is the parent
   * container, so removing getRoot() from the hierarchy removes the container, not just this
   * layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent or an attach flag, so inflating always puts the views
   * directly into parent.
   */
  @NonNull
  public static IncludeItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // parent before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately. The returned view is discarded because the lookups below run on parent.
    inflater.inflate(R.layout.include_item_inventory_goods, parent);
    // The search covers all of parent, so views already in the container are included. A view
    // there with one of these IDs can be found in place of the newly inflated one, for example
    // when the layout is inflated twice into the same parent.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemInventoryGoodsBinding bind(@NonNull View rootView) {
    // Records the ID being searched for at each step, so after a break it holds the first ID that
    // was not found.
    int id;
    // Every null check breaks out of this labeled block to the shared throw; control reaches the
    // return inside it only when all twenty-nine lookups succeed.
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first in this
      // sequence is named in the exception.
      id = R.id.et_template_number;
      EditText etTemplateNumber = rootView.findViewById(id);
      if (etTemplateNumber == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      // findViewById is generic, so each lookup is typed by its target variable. A view with this
      // ID but of another class fails here with a ClassCastException, not with the missing-view
      // error.
      ImageFilterView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layer_number;
      Layer layerNumber = rootView.findViewById(id);
      if (layerNumber == null) {
        break missingId;
      }

      id = R.id.layer_number_title_bg;
      Layer layerNumberTitleBg = rootView.findViewById(id);
      if (layerNumberTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_available_stock_number;
      TextView tvAvailableStockNumber = rootView.findViewById(id);
      if (tvAvailableStockNumber == null) {
        break missingId;
      }

      id = R.id.tv_available_stock_number_title;
      TextView tvAvailableStockNumberTitle = rootView.findViewById(id);
      if (tvAvailableStockNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_number;
      TextView tvChangeNumber = rootView.findViewById(id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tv_change_number_title;
      TextView tvChangeNumberTitle = rootView.findViewById(id);
      if (tvChangeNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_combine_price;
      TextView tvCombinePrice = rootView.findViewById(id);
      if (tvCombinePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_category;
      TextView tvGoodsCategory = rootView.findViewById(id);
      if (tvGoodsCategory == null) {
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

      id = R.id.tv_reason;
      BoldTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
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

      id = R.id.tv_spu;
      TextView tvSpu = rootView.findViewById(id);
      if (tvSpu == null) {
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

      id = R.id.tv_template_number_title;
      TextView tvTemplateNumberTitle = rootView.findViewById(id);
      if (tvTemplateNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_number_bg;
      View viewNumberBg = rootView.findViewById(id);
      if (viewNumberBg == null) {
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

      // rootView is passed through without a cast, so the binding keeps exactly the view given to
      // bind, whether that is a container filled by inflate or a view supplied by the caller.
      return new IncludeItemInventoryGoodsBinding(rootView, etTemplateNumber, ivGoods, ivSelect,
          layerNumber, layerNumberTitleBg, llReason, tvAvailableStockNumber,
          tvAvailableStockNumberTitle, tvChangeNumber, tvChangeNumberTitle, tvCombinePrice,
          tvGoodsCategory, tvNumber, tvPrice, tvReason, tvSampleOther, tvSampleStore, tvSku, tvSpu,
          tvStockAll, tvStockAvailable, tvStockOnWay, tvTemplateNumberTitle, tvTitle, viewNumberBg,
          viewSplitNumberAndSku, viewSplitSample, viewSplitStock1, viewSplitStock2);
    }
    // getResourceName yields the package, type and entry name of the ID, so the message reads as a
    // resource reference instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
