/*
 * Connects an UnnecessarySubclassListFragment's views to its fields: two title texts, two refresh
 * layouts each paired with a list of the same custom type, and an action-date text. All views are
 * looked up by id under the source view the caller passes. Each lookup throws if its id is missing
 * or the view has the wrong type. unbind nulls all seven fields and may be called only once.
 */
package com.valvatro.intelligentplatform.subclass.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.UnnecessarySubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnnecessarySubclassListFragment_ViewBinding implements Unbinder {

    /**
     * Keeps the fragment until unbind, which sets it back to null.
     */
    private UnnecessarySubclassListFragment target;

    /**
     * The caller supplies the fragment's inflated root as source; no constructor derives it.
     */
    public UnnecessarySubclassListFragment_ViewBinding(UnnecessarySubclassListFragment target, View source) {
        this.target = target;

        // The layout ids end in a _tvw suffix that the field names lack, so a renamed id must be
        // updated here and not only in the field.
        target.temporary_unnecessaryClass_title = Utils.findRequiredViewAsType(source, R.id.temporary_unnecessaryClass_title_tvw, "field 'temporary_unnecessaryClass_title'", TextView.class);
        target.future_unnecessaryClass_title = Utils.findRequiredViewAsType(source, R.id.future_unnecessaryClass_title_tvw, "field 'future_unnecessaryClass_title'", TextView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_unnecessaryClass = Utils.findRequiredViewAsType(source, R.id.rcv_unnecessaryClass, "field 'rcv_unnecessaryClass'", UnnecessarySubclassRecycleView.class);
        // The second refresh layout and list are bound separately from the first pair, so each
        // list can be refreshed on its own.
        target.future_refresh_layout = Utils.findRequiredViewAsType(source, R.id.future_refresh_layout, "field 'future_refresh_layout'", SmartRefreshLayout.class);
        target.rcv_futureUnnecessaryClass = Utils.findRequiredViewAsType(source, R.id.rcv_futureUnnecessaryClass, "field 'rcv_futureUnnecessaryClass'", UnnecessarySubclassRecycleView.class);
        target.tvw_actionDate = Utils.findRequiredViewAsType(source, R.id.tvw_actionDate, "field 'tvw_actionDate'", TextView.class);
    }

    @Override
    public void unbind() {

        UnnecessarySubclassListFragment target = this.target;
        // Throws if unbind already ran, since target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            // Clearing the fields lets the fragment drop its views when its view hierarchy is
            // destroyed while the fragment object stays around.
            target.temporary_unnecessaryClass_title = null;
            target.future_unnecessaryClass_title = null;
            target.refresh_layout = null;
            target.rcv_unnecessaryClass = null;
            target.future_refresh_layout = null;
            target.rcv_futureUnnecessaryClass = null;
            target.tvw_actionDate = null;

        }
    }

}
