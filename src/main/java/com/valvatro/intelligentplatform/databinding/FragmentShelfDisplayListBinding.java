/*
 * Binds the shelf display list layout and exposes its button, refresh container, list and two tab
 * views as final fields, so callers avoid repeated lookups. Inflation always ends in bind, which
 * checks the five required children in a fixed order. It stops at the first absent child with a
 * NullPointerException that names it. When every lookup succeeds, the root itself, cast to
 * ConstraintLayout, becomes the value getRoot returns.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShelfDisplayListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddStoreShelf;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ShelfInfoRecycleView rvwShelfDisplay;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ApprovalTopTabView viewTab;

    private FragmentShelfDisplayListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddStoreShelf, @NonNull SmartRefreshLayout refreshLayout, @NonNull ShelfInfoRecycleView rvwShelfDisplay, @NonNull TabLayout tabLayout, @NonNull ApprovalTopTabView viewTab) {
        this.rootView = rootView;
        this.btnAddStoreShelf = btnAddStoreShelf;
        this.refreshLayout = refreshLayout;
        this.rvwShelfDisplay = rvwShelfDisplay;
        this.tabLayout = tabLayout;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShelfDisplayListBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the parentless form: without a container the inflated root gets no layout params
        // from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShelfDisplayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so addView below is
        // the only attach step. attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shelf_display_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShelfDisplayListBinding bind(@NonNull View rootView) {
        int id;
        // Inside this labeled block, any failed lookup breaks out with id holding the id just
        // tried and skips the constructor call. The block is left normally only through the
        // return.
        missingId: {
            id = R.id.btn_add_store_shelf;
            Button btnAddStoreShelf = rootView.findViewById(id);
            if (btnAddStoreShelf == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvw_shelfDisplay;
            ShelfInfoRecycleView rvwShelfDisplay = rootView.findViewById(id);
            if (rvwShelfDisplay == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_tab;
            ApprovalTopTabView viewTab = rootView.findViewById(id);
            if (viewTab == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // type would throw ClassCastException here instead of the missing-view error.
            return new FragmentShelfDisplayListBinding((ConstraintLayout) rootView, btnAddStoreShelf,
                    refreshLayout, rvwShelfDisplay, tabLayout, viewTab);
        }
        // Example: if refresh_layout is absent, id still equals R.id.refresh_layout and the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
