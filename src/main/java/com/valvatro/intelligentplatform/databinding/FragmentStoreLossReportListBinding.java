/*
 * Gives typed access to the child views of the fragment_store_loss_report_list layout through
 * public final fields. Both inflate overloads build the view tree and pass its root to bind, which
 * is the only path to the private constructor. bind looks up each required id in a fixed order and
 * throws on the first one that is absent. Otherwise it stores every reference together with the
 * root in an instance whose references never change afterward.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStoreLossReportListBinding implements ViewBinding {
    /**
     * This is the same object bind was given, cast rather than copied; it is private and reached
     * only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain TextView, so only TextView methods are reachable here, though a subclass
     * in the layout still passes the cast in bind.
     */
    public final TextView etSearch;

    public final ImageView ivSearchClear;

    public final ImageView ivSelectAll;

    public final ImageView ivStatus;

    /**
     * Layer is a ConstraintLayout helper: visibility, elevation and transforms set on it are
     * passed on to the views it references, so one call on this field affects its whole group.
     */
    public final Layer layerDownload;

    public final Layer layerSelectAll;

    public final SmartRefreshLayout refresh;

    public final RecyclerView rv;

    public final TextView tvSelectAll;

    public final TextView tvSelectAllButton;

    public final TextView tvStatus;

    public final View viewBottomViewTop;

    public final View viewDownloadBg;

    public final View viewTopBg;

    /**
     * Private so that bind is the only caller, which means every argument has already been checked
     * non-null when it arrives.
     */
    private FragmentStoreLossReportListBinding(ConstraintLayout rootView, TextView etSearch,
            ImageView ivSearchClear, ImageView ivSelectAll, ImageView ivStatus,
            Layer layerDownload, Layer layerSelectAll, SmartRefreshLayout refresh,
            RecyclerView rv, TextView tvSelectAll, TextView tvSelectAllButton, TextView tvStatus,
            View viewBottomViewTop, View viewDownloadBg, View viewTopBg) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearchClear = ivSearchClear;
        this.ivSelectAll = ivSelectAll;
        this.ivStatus = ivStatus;
        this.layerDownload = layerDownload;
        this.layerSelectAll = layerSelectAll;
        this.refresh = refresh;
        this.rv = rv;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectAllButton = tvSelectAllButton;
        this.tvStatus = tvStatus;
        this.viewBottomViewTop = viewBottomViewTop;
        this.viewDownloadBg = viewDownloadBg;
        this.viewTopBg = viewTopBg;
    }

    /**
     * Part of the ViewBinding contract, letting code that holds only the interface reach the root;
     * the return type is narrowed to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has nothing to build LayoutParams from, so the root's
     * layout_ attributes are not turned into LayoutParams and the root stays detached.
     */
    public static FragmentStoreLossReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentStoreLossReportListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true the inflater would return parent
        // instead of the new root that bind must receive; parent is still used to build matching
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_store_loss_report_list, parent, false);
        // Attaching is done by hand here, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentStoreLossReportListBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after the chain breaks it names the
        // first absent view; e.g. with et_search found and iv_search_clear missing, id is
        // R.id.iv_search_clear at the throw below.
        int id = R.id.et_search;
        // findViewById searches rootView and its descendants and returns null when no view has the
        // id; a view of the wrong class fails the cast with ClassCastException instead of the
        // missing-view error.
        TextView etSearch = (TextView)rootView.findViewById(R.id.et_search);
        if (etSearch != null) {
            id = R.id.iv_search_clear;
            ImageView ivSearchClear = (ImageView)rootView.findViewById(R.id.iv_search_clear);
            if (ivSearchClear != null) {
                id = R.id.iv_select_all;
                ImageView ivSelectAll = (ImageView)rootView.findViewById(R.id.iv_select_all);
                if (ivSelectAll != null) {
                    id = R.id.iv_status;
                    ImageView ivStatus = (ImageView)rootView.findViewById(R.id.iv_status);
                    if (ivStatus != null) {
                        id = R.id.layer_download;
                        Layer layerDownload = (Layer)rootView.findViewById(R.id.layer_download);
                        if (layerDownload != null) {
                            id = R.id.layer_select_all;
                            Layer layerSelectAll = (Layer)rootView.findViewById(R.id.layer_select_all);
                            if (layerSelectAll != null) {
                                id = R.id.refresh;
                                SmartRefreshLayout refresh = (SmartRefreshLayout)rootView.findViewById(R.id.refresh);
                                if (refresh != null) {
                                    id = R.id.rv;
                                    RecyclerView rv = (RecyclerView)rootView.findViewById(R.id.rv);
                                    if (rv != null) {
                                        id = R.id.tv_select_all;
                                        TextView tvSelectAll = (TextView)rootView.findViewById(R.id.tv_select_all);
                                        if (tvSelectAll != null) {
                                            id = R.id.tv_select_all_button;
                                            TextView tvSelectAllButton = (TextView)rootView.findViewById(R.id.tv_select_all_button);
                                            if (tvSelectAllButton != null) {
                                                id = R.id.tv_status;
                                                TextView tvStatus = (TextView)rootView.findViewById(R.id.tv_status);
                                                if (tvStatus != null) {
                                                    id = R.id.view_bottom_view_top;
                                                    View viewBottomViewTop = rootView.findViewById(R.id.view_bottom_view_top);
                                                    if (viewBottomViewTop != null) {
                                                        id = R.id.view_download_bg;
                                                        View viewDownloadBg = rootView.findViewById(R.id.view_download_bg);
                                                        if (viewDownloadBg != null) {
                                                            id = R.id.view_top_bg;
                                                            View viewTopBg = rootView.findViewById(R.id.view_top_bg);
                                                            // Reached only when all fourteen lookups found a
                                                            // view; casting rootView throws ClassCastException
                                                            // if bind is handed a root that is not a
                                                            // ConstraintLayout.
                                                            if (viewTopBg != null)
                                                                return new FragmentStoreLossReportListBinding((ConstraintLayout)rootView, etSearch, ivSearchClear, ivSelectAll, ivStatus, layerDownload, layerSelectAll, refresh, rv, tvSelectAll, tvSelectAllButton, tvStatus, viewBottomViewTop, viewDownloadBg, viewTopBg);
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
        // getResourceName returns the full name in package:id/entry form, turning the tracked
        // integer into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Later lookups were skipped, so if several views are absent only the first in lookup
        // order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
