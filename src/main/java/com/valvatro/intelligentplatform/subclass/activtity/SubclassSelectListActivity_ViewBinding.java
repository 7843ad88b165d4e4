/*
 * Connects a SubclassSelectListActivity's search field, clean icon, four category and item lists,
 * add-item container, description text and three buttons to views in its layout. It also routes
 * taps on the clean icon and the reset, confirm and cancel buttons to the activity's handler
 * methods. The two-argument constructor fills the activity's fields by id. Each lookup throws an
 * IllegalStateException naming the field when the view is absent or of another type, so a layout
 * missing any of these ids fails when the binding is built. unbind nulls those fields and detaches
 * every listener, and a second call throws.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.view.SelectBigCategoryRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectDisplayClassRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.intelligentplatform.subclass.view.SelectSmallCategoryRecycleView;

public class SubclassSelectListActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, so a non-null value means the bindings are
     * live.
     */
    private SubclassSelectListActivity target;

    /**
     * Each of these four views carries a click listener that unbind must remove; they are stored
     * because some have no field on the activity.
     */
    private View view7f080203;
    private View view7f08008f;
    private View view7f080082;
    private View view7f08007f;

    public SubclassSelectListActivity_ViewBinding(SubclassSelectListActivity target) {
        // Searching from the decor view covers the whole window, so the activity must already have
        // its content view set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubclassSelectListActivity_ViewBinding(final SubclassSelectListActivity target, View source) {
        this.target = target;

        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        // One lookup gives both the ivw_clean field and the view for its tap handler.
        view7f080203 = Utils.findRequiredView(source, R.id.ivw_clean, "field 'ivw_clean' and method 'ivw_clean_onClick'");
        target.ivw_clean = Utils.castView(view7f080203, R.id.ivw_clean, "field 'ivw_clean'", ImageView.class);
        view7f080203.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivw_clean_onClick();
            }
        });
        // These casts check against the custom list classes, so swapping a list in the layout for
        // a plain RecyclerView makes binding throw.
        target.rcv_bigCategory = Utils.findRequiredViewAsType(source, R.id.rcv_bigCategory, "field 'rcv_bigCategory'", SelectBigCategoryRecycleView.class);
        target.rcv_display = Utils.findRequiredViewAsType(source, R.id.rcv_display, "field 'rcv_display'", SelectDisplayClassRecycleView.class);
        target.rcv_smallCategory = Utils.findRequiredViewAsType(source, R.id.rcv_smallCategory, "field 'rcv_smallCategory'", SelectSmallCategoryRecycleView.class);
        target.rcv_smallCategory_item = Utils.findRequiredViewAsType(source, R.id.rcv_smallCategory_item, "field 'rcv_smallCategory_item'", SelectScItemRecycleView.class);
        target.clt_add_item = Utils.findRequiredViewAsType(source, R.id.clt_add_item, "field 'clt_add_item'", ConstraintLayout.class);
        target.tvw_select_dsc = Utils.findRequiredViewAsType(source, R.id.tvw_select_dsc, "field 'tvw_select_dsc'", TextView.class);
        view7f08008f = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset_onClick'");
        target.btn_reset = Utils.castView(view7f08008f, R.id.btn_reset, "field 'btn_reset'", TextView.class);
        view7f08008f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_reset_onClick();
            }
        });
        view7f080082 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
        target.btn_confirm = Utils.castView(view7f080082, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
        view7f080082.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_confirm_onClick();
            }
        });
        // The cancel button has a tap handler but no field, so this stored view is the only
        // reference unbind has to detach its listener.
        view7f08007f = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
        view7f08007f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_cancel_onClick();
            }
        });
    }

    @Override
    public void unbind() {

        SubclassSelectListActivity target = this.target;
        // Reads and clears target before the cleanup, so a repeated call is caught at once with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            // Nulling the fields lets the activity's views be released even if the activity object
            // outlives its layout.
            target.edt_search = null;
            target.ivw_clean = null;
            target.rcv_bigCategory = null;
            target.rcv_display = null;
            target.rcv_smallCategory = null;
            target.rcv_smallCategory_item = null;
            target.clt_add_item = null;
            target.tvw_select_dsc = null;
            target.btn_reset = null;
            target.btn_confirm = null;
            // Every listener is detached along with its stored view, because each anonymous
            // listener captures the activity.
            view7f080203.setOnClickListener(null);
            view7f080203 = null;
            view7f08008f.setOnClickListener(null);
            view7f08008f = null;
            view7f080082.setOnClickListener(null);
            view7f080082 = null;
            view7f08007f.setOnClickListener(null);
            view7f08007f = null;

        }
    }

}
