/*
 * Holds typed references to the views of the activity_goods_list layout, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required view by resource id in a fixed order, wraps the
 * include_title view in an IncludeCommonTitleBinding, and hands all results to the private
 * constructor. An instance exists only after every lookup has succeeded, so every public field is
 * non-null once built; if any id is absent, bind throws instead. The layout root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGoodsListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that bind received,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so only TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView etSearch;

    /**
     * Holds a nested binding made by IncludeCommonTitleBinding.bind from the view with id
     * include_title, not that view itself.
     */
    @NonNull
    public final IncludeCommonTitleBinding includeTitle;

    /**
     * Typed as ImageFilterView rather than plain ImageView, so the view under iv_clear must be of
     * that type or the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageFilterView ivClear;

    @NonNull
    public final ImageView ivHeadOfficeSelected;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final ImageView ivStoreSelected;

    /**
     * A ConstraintLayout Layer helper; bind requires it under layer_sample exactly like any drawn
     * view.
     */
    @NonNull
    public final Layer layerSample;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Space spaceSearchBottom;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView tvCategoryBig;

    @NonNull
    public final TextView tvCategoryMiddle;

    @NonNull
    public final TextView tvCategorySmall;

    @NonNull
    public final TextView tvCategoryThin;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSampleStock;

    @NonNull
    public final TextView tvSampleStockHeadOffice;

    @NonNull
    public final TextView tvSampleStockStore;

    @NonNull
    public final TextView tvSearchBtn;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSelectAllButton;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewBottomPadding;

    @NonNull
    public final View viewSearchBg;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; it only stores references and performs no lookups of its own.
     */
    private ActivityGoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etSearch,
            @NonNull IncludeCommonTitleBinding includeTitle, @NonNull ImageFilterView ivClear,
            @NonNull ImageView ivHeadOfficeSelected, @NonNull ImageView ivSearch, @NonNull ImageView ivSelectAll,
            @NonNull ImageView ivStoreSelected, @NonNull Layer layerSample, @NonNull RecyclerView rv,
            @NonNull Space spaceSearchBottom, @NonNull SmartRefreshLayout srl, @NonNull TextView tvCategoryBig,
            @NonNull TextView tvCategoryMiddle, @NonNull TextView tvCategorySmall, @NonNull TextView tvCategoryThin,
            @NonNull TextView tvReset, @NonNull TextView tvSampleStock, @NonNull TextView tvSampleStockHeadOffice,
            @NonNull TextView tvSampleStockStore, @NonNull TextView tvSearchBtn, @NonNull TextView tvSelectAll,
            @NonNull TextView tvSelectAllButton, @NonNull View viewBottomBg, @NonNull View viewBottomPadding,
            @NonNull View viewSearchBg) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.includeTitle = includeTitle;
        this.ivClear = ivClear;
        this.ivHeadOfficeSelected = ivHeadOfficeSelected;
        this.ivSearch = ivSearch;
        this.ivSelectAll = ivSelectAll;
        this.ivStoreSelected = ivStoreSelected;
        this.layerSample = layerSample;
        this.rv = rv;
        this.spaceSearchBottom = spaceSearchBottom;
        this.srl = srl;
        this.tvCategoryBig = tvCategoryBig;
        this.tvCategoryMiddle = tvCategoryMiddle;
        this.tvCategorySmall = tvCategorySmall;
        this.tvCategoryThin = tvCategoryThin;
        this.tvReset = tvReset;
        this.tvSampleStock = tvSampleStock;
        this.tvSampleStockHeadOffice = tvSampleStockHeadOffice;
        this.tvSampleStockStore = tvSampleStockStore;
        this.tvSearchBtn = tvSearchBtn;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectAllButton = tvSelectAllButton;
        this.viewBottomBg = viewBottomBg;
        this.viewBottomPadding = viewBottomPadding;
        this.viewSearchBg = viewSearchBg;
    }

    /**
     * Returns the root view given to bind; because the field is private, this is the only way to
     * reach it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching, so the inflated
     * root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout params from that parent;
     * attachToParent only decides whether the root is then added to it.
     */
    @NonNull
    public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout root itself rather
        // than the parent, which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws while the root is already inside
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup so that, when a lookup returns null and break leaves
        // the block, id still names the view that failed. Example: if et_search and include_title
        // are found but iv_clear is not, id holds R.id.iv_clear, and the thrown message names that
        // resource.
        missingId: {
            id = R.id.et_search;
            // findViewById checks rootView itself and its descendants and returns a match cast to
            // the declared type; a match of the wrong type fails with ClassCastException rather
            // than a missing-view error.
            TextView etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so IncludeCommonTitleBinding.bind
            // never receives null, and any failure inside it surfaces before the remaining lookups
            // run.
            IncludeCommonTitleBinding binding_includeTitle = IncludeCommonTitleBinding.bind(includeTitle);

            id = R.id.iv_clear;
            ImageFilterView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_head_office_selected;
            ImageView ivHeadOfficeSelected = rootView.findViewById(id);
            if (ivHeadOfficeSelected == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = rootView.findViewById(id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.iv_store_selected;
            ImageView ivStoreSelected = rootView.findViewById(id);
            if (ivStoreSelected == null) {
                break missingId;
            }

            id = R.id.layer_sample;
            Layer layerSample = rootView.findViewById(id);
            if (layerSample == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.space_search_bottom;
            Space spaceSearchBottom = rootView.findViewById(id);
            if (spaceSearchBottom == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_category_big;
            TextView tvCategoryBig = rootView.findViewById(id);
            if (tvCategoryBig == null) {
                break missingId;
            }

            id = R.id.tv_category_middle;
            TextView tvCategoryMiddle = rootView.findViewById(id);
            if (tvCategoryMiddle == null) {
                break missingId;
            }

            id = R.id.tv_category_small;
            TextView tvCategorySmall = rootView.findViewById(id);
            if (tvCategorySmall == null) {
                break missingId;
            }

            id = R.id.tv_category_thin;
            TextView tvCategoryThin = rootView.findViewById(id);
            if (tvCategoryThin == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_sample_stock;
            TextView tvSampleStock = rootView.findViewById(id);
            if (tvSampleStock == null) {
                break missingId;
            }

            id = R.id.tv_sample_stock_head_office;
            TextView tvSampleStockHeadOffice = rootView.findViewById(id);
            if (tvSampleStockHeadOffice == null) {
                break missingId;
            }

            id = R.id.tv_sample_stock_store;
            TextView tvSampleStockStore = rootView.findViewById(id);
            if (tvSampleStockStore == null) {
                break missingId;
            }

            id = R.id.tv_search_btn;
            TextView tvSearchBtn = rootView.findViewById(id);
            if (tvSearchBtn == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_select_all_button;
            TextView tvSelectAllButton = rootView.findViewById(id);
            if (tvSelectAllButton == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = rootView.findViewById(id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.view_bottom_padding;
            View viewBottomPadding = rootView.findViewById(id);
            if (viewBottomPadding == null) {
                break missingId;
            }

            id = R.id.view_search_bg;
            View viewSearchBg = rootView.findViewById(id);
            if (viewSearchBg == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups above have succeeded. The cast requires
            // the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even if every child is present.
            return new ActivityGoodsListBinding((ConstraintLayout) rootView, etSearch, binding_includeTitle, ivClear,
                    ivHeadOfficeSelected, ivSearch, ivSelectAll, ivStoreSelected, layerSample, rv, spaceSearchBottom, srl, tvCategoryBig,
                    tvCategoryMiddle, tvCategorySmall, tvCategoryThin, tvReset, tvSampleStock,
                    tvSampleStockHeadOffice, tvSampleStockStore, tvSearchBtn, tvSelectAll, tvSelectAllButton,
                    viewBottomBg, viewBottomPadding, viewSearchBg);
        }
        // Turns the last assigned id into its full resource name, in the package:type/entry form,
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; once the block is left, later
        // ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
