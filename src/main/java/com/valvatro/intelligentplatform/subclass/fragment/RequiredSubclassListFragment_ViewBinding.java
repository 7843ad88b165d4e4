/*
 * Connects a RequiredSubclassListFragment's refresh layout, required-subclass list and action-date
 * text to views found by id under the source view passed in. unbind clears the three fields once,
 * and a repeated call throws.
 */
package com.valvatro.intelligentplatform.subclass.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.RequiredSubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequiredSubclassListFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value here marks the binding as already cleared.
     */
    private RequiredSubclassListFragment target;

    /**
     * There is no one-argument form, so the caller must pass the fragment's inflated root view as
     * source.
     */
    public RequiredSubclassListFragment_ViewBinding(RequiredSubclassListFragment target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rvw_requiredClass = Utils.findRequiredViewAsType(source, R.id.rvw_requiredClass, "field 'rvw_requiredClass'", RequiredSubclassRecycleView.class);
        target.tvw_actionDate = Utils.findRequiredViewAsType(source, R.id.tvw_actionDate, "field 'tvw_actionDate'", TextView.class);
    }

    @Override
    public void unbind() {

        RequiredSubclassListFragment target = this.target;
        // Guards against clearing twice, for example when unbind runs again after the fragment's
        // view has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.refresh_layout = null;
            target.rvw_requiredClass = null;
            target.tvw_actionDate = null;

        }
    }

}
