/*
 * Looks up the inventory type text, total number text, title text and inventory list inside a
 * SingleProductInfoCenterPopupView and stores them in its fields. No tap handlers are bound. When
 * no separate source is given, the popup searches its own children. unbind nulls all four fields
 * once, and a repeated call throws.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public class SingleProductInfoCenterPopupView_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind.
     */
    private SingleProductInfoCenterPopupView target;

    public SingleProductInfoCenterPopupView_ViewBinding(SingleProductInfoCenterPopupView target) {
        // Passing the popup as source means these ids are found only among its own child views.
        this(target, target);
    }

    public SingleProductInfoCenterPopupView_ViewBinding(SingleProductInfoCenterPopupView target, View source) {
        this.target = target;

        target.inventoryTypeTv = Utils.findRequiredViewAsType(source, R.id.inventoryType_tv, "field 'inventoryTypeTv'", TextView.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNumTv'", TextView.class);
        target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        // The list is cast to ClassCalibrationRecycleView, the same custom type used for the
        // feedback list screen, so the layout must use that class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_list_rv, "field 'recyclerView'", ClassCalibrationRecycleView.class);
    }

    @Override
    public void unbind() {

        SingleProductInfoCenterPopupView target = this.target;
        // Throws when unbind runs a second time, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.inventoryTypeTv = null;
            target.totalNumTv = null;
            target.tvw_title = null;
            target.recyclerView = null;

        }
    }

}
