/*
 * Wraps the fragment_store_transfer_list layout so that its child views, among them an
 * AppBarLayout, a SmartRefreshLayout, a RecyclerView and the app's CommonTextView, are reached
 * through public final fields. inflate creates the tree and forwards its root to bind. bind alone
 * constructs instances, checking each id in a fixed order and throwing as soon as one is absent.
 * No reference changes after construction, so an instance stays tied to the one view tree it was
 * bound to.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStoreTransferListBinding implements ViewBinding {
    /**
     * The root handed to bind, kept private and exposed by getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Found through findViewById like every other field, so it may sit at any depth under the
     * root, not only as a direct child.
     */
    public final AppBarLayout appbar;

    public final ImageView ivDateClear;

    public final ImageView ivFrom;

    public final ImageView ivSearchClear;

    public final ImageView ivStatus;

    /**
     * A ConstraintLayout Layer draws nothing itself; visibility and transforms set on it are
     * applied to the views it references.
     */
    public final Layer layerNew;

    public final SmartRefreshLayout refresh;

    public final RecyclerView rv;

    /**
     * android.widget.Space takes room in the layout but draws nothing; it is still required, so
     * removing it from the XML makes bind throw.
     */
    public final Space spTvNewTop;

    /**
     * bind casts the view with id tv_date to CommonTextView, so replacing it in the layout with a
     * plain TextView raises ClassCastException rather than the missing-view error.
     */
    public final CommonTextView tvDate;

    public final TextView tvFrom;

    public final TextView tvNew;

    public final TextView tvSearch;

    public final TextView tvStatus;

    public final TextView tvTransferOrderCount;

    public final View viewBottomBg;

    public final View viewTopBg;

    /**
     * Only bind calls this, after confirming that all seventeen child references are non-null.
     */
    private FragmentStoreTransferListBinding(ConstraintLayout rootView, AppBarLayout appbar,
            ImageView ivDateClear, ImageView ivFrom, ImageView ivSearchClear, ImageView ivStatus,
            Layer layerNew, SmartRefreshLayout refresh, RecyclerView rv, Space spTvNewTop,
            CommonTextView tvDate, TextView tvFrom, TextView tvNew, TextView tvSearch,
            TextView tvStatus, TextView tvTransferOrderCount, View viewBottomBg, View viewTopBg) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ivDateClear = ivDateClear;
        this.ivFrom = ivFrom;
        this.ivSearchClear = ivSearchClear;
        this.ivStatus = ivStatus;
        this.layerNew = layerNew;
        this.refresh = refresh;
        this.rv = rv;
        this.spTvNewTop = spTvNewTop;
        this.tvDate = tvDate;
        this.tvFrom = tvFrom;
        this.tvNew = tvNew;
        this.tvSearch = tvSearch;
        this.tvStatus = tvStatus;
        this.tvTransferOrderCount = tvTransferOrderCount;
        this.viewBottomBg = viewBottomBg;
        this.viewTopBg = viewTopBg;
    }

    /**
     * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no
     * cast.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are built from the root's layout_ attributes
     * and nothing is attached.
     */
    public static FragmentStoreTransferListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentStoreTransferListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, which bind needs, rather
        // than parent; parent, when present, still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.fragment_store_transfer_list, parent, false);
        // The attach is done by hand, so passing true with a null parent throws
        // NullPointerException here.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentStoreTransferListBinding bind(View rootView) {
        // id tracks the lookup in progress; e.g. with appbar and iv_date_clear found but iv_from
        // absent, the chain stops with id equal to R.id.iv_from, and that name goes into the
        // exception.
        int id = R.id.appbar;
        // If the layout repeats an id, findViewById returns the first match it meets and only that
        // view is bound.
        AppBarLayout appbar = (AppBarLayout)rootView.findViewById(R.id.appbar);
        if (appbar != null) {
            id = R.id.iv_date_clear;
            ImageView ivDateClear = (ImageView)rootView.findViewById(R.id.iv_date_clear);
            if (ivDateClear != null) {
                id = R.id.iv_from;
                ImageView ivFrom = (ImageView)rootView.findViewById(R.id.iv_from);
                if (ivFrom != null) {
                    id = R.id.iv_search_clear;
                    ImageView ivSearchClear = (ImageView)rootView.findViewById(R.id.iv_search_clear);
                    if (ivSearchClear != null) {
                        id = R.id.iv_status;
                        ImageView ivStatus = (ImageView)rootView.findViewById(R.id.iv_status);
                        if (ivStatus != null) {
                            id = R.id.layer_new;
                            Layer layerNew = (Layer)rootView.findViewById(R.id.layer_new);
                            if (layerNew != null) {
                                id = R.id.refresh;
                                SmartRefreshLayout refresh = (SmartRefreshLayout)rootView.findViewById(R.id.refresh);
                                if (refresh != null) {
                                    id = R.id.rv;
                                    RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
                                    if (rv != null) {
                                        id = R.id.sp_tv_new_top;
                                        // The same cast-or-throw rule applies: a view with this id
                                        // that is not a Space causes ClassCastException.
                                        Space spTvNewTop = (Space)rootView.findViewById(R.id.sp_tv_new_top);
                                        if (spTvNewTop != null) {
                                            id = R.id.tv_date;
                                            CommonTextView tvDate = (CommonTextView)rootView.findViewById(R.id.tv_date);
                                            if (tvDate != null) {
                                                id = R.id.tv_from;
                                                TextView tvFrom = (TextView)rootView.findViewById(R.id.tv_from);
                                                if (tvFrom != null) {
                                                    id = R.id.tv_new;
                                                    TextView tvNew = (TextView)rootView.findViewById(R.id.tv_new);
                                                    if (tvNew != null) {
                                                        id = R.id.tv_search;
                                                        TextView tvSearch = (TextView)rootView.findViewById(R.id.tv_search);
                                                        if (tvSearch != null) {
                                                            id = R.id.tv_status;
                                                            TextView tvStatus = (TextView)rootView.findViewById(R.id.tv_status);
                                                            if (tvStatus != null) {
                                                                id = R.id.tv_transfer_order_count;
                                                                TextView tvTransferOrderCount = (TextView)rootView.findViewById(R.id.tv_transfer_order_count);
                                                                if (tvTransferOrderCount != null) {
                                                                    id = R.id.view_bottom_bg;
                                                                    View viewBottomBg = rootView.findViewById(R.id.view_bottom_bg);
                                                                    if (viewBottomBg != null) {
                                                                        id = R.id.view_top_bg;
                                                                        View viewTopBg = rootView.findViewById(R.id.view_top_bg);
                                                                        // Runs only once all the lookups above have
                                                                        // succeeded; rootView must itself be a
                                                                        // ConstraintLayout for the cast to hold.
                                                                        if (viewTopBg != null)
                                                                            return new FragmentStoreTransferListBinding((ConstraintLayout)rootView, appbar, ivDateClear, ivFrom, ivSearchClear, ivStatus, layerNew, refresh, rv, spTvNewTop, tvDate, tvFrom, tvNew, tvSearch, tvStatus, tvTransferOrderCount, viewBottomBg, viewTopBg);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the int remembered in id to its package:id/entry name so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for the first absent view only; lookups after it were never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
