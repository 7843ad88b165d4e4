/*
 * Binds the item_store_loss_report_detail_goods layout, whose root is an EasySwipeMenuLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves twenty-four
 * child views by id, mixing project widgets, a ConstraintLayout utility image view, text views and
 * plain View instances. It also exposes the root a second time as esml. The first id that cannot
 * be found aborts binding with a NullPointerException carrying that id's resource name, so a
 * returned instance has every field set.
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

/**
 * Has a private constructor, so bind is the only way to build an instance. Each bind call searches
 * the tree once per id, so binding a row once and reusing the instance avoids repeating
 * twenty-four lookups.
 */
public final class ItemStoreLossReportDetailGoodsBinding implements ViewBinding {
    /**
     * The swipe layout at the top of the tree, returned by getRoot.
     */
    @NonNull
    private final EasySwipeMenuLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clDelete;

    /**
     * Same object as rootView. bind takes it from the root by cast, not by id lookup.
     */
    @NonNull
    public final EasySwipeMenuLayout esml;

    /**
     * Typed as GoodsNumberEditView, so gnev in the layout must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GoodsNumberEditView gnev;

    /**
     * Typed as ImageFilterView from the ConstraintLayout utils, so iv_goods must be declared with
     * that class.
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
    public final TextView tvReason;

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
     * Must be a BoldTextView in the layout, for the same cast reason as gnev.
     */
    @NonNull
    public final BoldTextView tvTitle;

    /**
     * These six are held as plain View. Any widget type satisfies their lookups; bind only checks
     * that they exist.
     */
    @NonNull
    public final View viewBottomLine;

    @NonNull
    public final View viewGrayBg;

    @NonNull
    public final View viewSplitNumberAndSku;

    @NonNull
    public final View viewSplitSample;

    @NonNull
    public final View viewSplitStock1;

    @NonNull
    public final View viewSplitStock2;

    /**
     * Assigns the views as bind passed them, with no checks, so the non-null promise of every
     * field comes from bind.
     */
    private ItemStoreLossReportDetailGoodsBinding(@NonNull EasySwipeMenuLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDelete,
            @NonNull EasySwipeMenuLayout esml, @NonNull GoodsNumberEditView gnev,
            @NonNull ImageFilterView ivGoods, @NonNull ImageView ivSelect,
            @NonNull TextView tv7DayReportNum, @NonNull TextView tvCombinePrice,
            @NonNull TextView tvGoodsBigCategory, @NonNull TextView tvNumber,
            @NonNull TextView tvPrice, @NonNull TextView tvReason, @NonNull TextView tvSampleOther,
            @NonNull TextView tvSampleStore, @NonNull TextView tvSku, @NonNull TextView tvStockAll,
            @NonNull TextView tvStockAvailable, @NonNull TextView tvStockOnWay,
            @NonNull BoldTextView tvTitle, @NonNull View viewBottomLine, @NonNull View viewGrayBg,
            @NonNull View viewSplitNumberAndSku, @NonNull View viewSplitSample,
            @NonNull View viewSplitStock1, @NonNull View viewSplitStock2) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clDelete = clDelete;
        this.esml = esml;
        this.gnev = gnev;
        this.ivGoods = ivGoods;
        this.ivSelect = ivSelect;
        this.tv7DayReportNum = tv7DayReportNum;
        this.tvCombinePrice = tvCombinePrice;
        this.tvGoodsBigCategory = tvGoodsBigCategory;
        this.tvNumber = tvNumber;
        this.tvPrice = tvPrice;
        this.tvReason = tvReason;
        this.tvSampleOther = tvSampleOther;
        this.tvSampleStore = tvSampleStore;
        this.tvSku = tvSku;
        this.tvStockAll = tvStockAll;
        this.tvStockAvailable = tvStockAvailable;
        this.tvStockOnWay = tvStockOnWay;
        this.tvTitle = tvTitle;
        this.viewBottomLine = viewBottomLine;
        this.viewGrayBg = viewGrayBg;
        this.viewSplitNumberAndSku = viewSplitNumberAndSku;
        this.viewSplitSample = viewSplitSample;
        this.viewSplitStock1 = viewSplitStock1;
        this.viewSplitStock2 = viewSplitStock2;
    }

    @Override
    @NonNull
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreLossReportDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreLossReportDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and attaches through addView below. attachToParent true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_store_loss_report_detail_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind verifies all twenty-four ids. Removing or renaming any of them in the layout fails
        // here, at inflation.
        return bind(root);
    }

    @NonNull
    public static ItemStoreLossReportDetailGoodsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so the first absent id wins. If both gnev and
            // view_split_stock_2 were missing, the message would name gnev.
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

            // Cast before the remaining lookups. A root of another type throws ClassCastException
            // here, after only cl_content and cl_delete were checked, and later missing ids are
            // never reported.
            EasySwipeMenuLayout esml = (EasySwipeMenuLayout) rootView;

            // findViewById returns a generic type, so a wrong widget class under this id fails
            // with ClassCastException on assignment, not with the missing-view message.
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

            // The field for id tv_7_day_report_num is tv7DayReportNum. Renaming the id in the
            // layout changes the R.id constant this line needs.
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

            id = R.id.tv_reason;
            TextView tvReason = rootView.findViewById(id);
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

            // Also cast on assignment, so tv_title declared as a plain TextView would throw
            // ClassCastException here.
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

            id = R.id.view_split_sample;
            View viewSplitSample = rootView.findViewById(id);
            if (viewSplitSample == null) {
                break missingId;
            }

            // view_split_stock_1 and view_split_stock_2 are separate ids, each checked on its own.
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

            // rootView and esml get the same reference. The root is cast again here, which cannot
            // fail because the cast above already succeeded.
            return new ItemStoreLossReportDetailGoodsBinding((EasySwipeMenuLayout) rootView,
                    clContent, clDelete, esml, gnev, ivGoods, ivSelect, tv7DayReportNum,
                    tvCombinePrice, tvGoodsBigCategory, tvNumber, tvPrice, tvReason, tvSampleOther,
                    tvSampleStore, tvSku, tvStockAll, tvStockAvailable, tvStockOnWay, tvTitle,
                    viewBottomLine, viewGrayBg, viewSplitNumberAndSku, viewSplitSample,
                    viewSplitStock1, viewSplitStock2);
        }
        // Converts the failing id into its package:type/entry resource name so the message points
        // at the XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
