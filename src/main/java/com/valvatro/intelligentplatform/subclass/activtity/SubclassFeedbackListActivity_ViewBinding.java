/*
 * Connects a SubclassFeedbackListActivity's view fields and two tap handlers to views in its
 * layout, layered on the bindings its toolbar base class sets up. The one-argument constructor
 * searches the window's decor view. The two-argument constructor runs super first, then looks up
 * each view by id, storing three in fields and one as both field and tap target. unbind undoes
 * this, clearing the activity's fields and the stored views' listeners, then lets the base class
 * clear its own. It may run only once per binding.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubclassFeedbackListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null afterward is the marker that a second unbind checks
     * for.
     */
    private SubclassFeedbackListActivity target;

    /**
     * Views given a click listener are kept here so unbind can detach those listeners later.
     */
    private View view7f080593;
    private View view7f0805a6;

    public SubclassFeedbackListActivity_ViewBinding(SubclassFeedbackListActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout is
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public SubclassFeedbackListActivity_ViewBinding(final SubclassFeedbackListActivity target, View source) {
        // The base class binds its own views first from the same source, before this class adds
        // its fields.
        super(target, source);

        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.subclass_list_rv, "field 'recycleView'", ClassCalibrationRecycleView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        // One lookup serves both the ivw_right field and its tap handler, and the description
        // names both uses so a missing-view error points at each.
        view7f0805a6 = Utils.findRequiredView(source, R.id.view_img_right, "field 'ivw_right' and method 'view_img_right_onClick'");
        target.ivw_right = Utils.castView(view7f0805a6, R.id.view_img_right, "field 'ivw_right'", ImageView.class);
        // ButterKnife's DebouncingOnClickListener ignores a further click while one is still being
        // handled, so a quick double tap calls the handler once.
        view7f0805a6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_img_right_onClick();
            }
        });
        view7f080593 = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
        view7f080593.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_back_onClick();
            }
        });
    }

    @Override
    public void unbind() {

        SubclassFeedbackListActivity target = this.target;
        // A second unbind fails loudly instead of clearing an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.recycleView = null;
            target.smartRefreshLayout = null;
            target.tvw_title = null;
            target.ivw_right = null;
            // Removing the listener drops the anonymous class's captured reference to the
            // activity, so the view no longer keeps it alive.
            view7f0805a6.setOnClickListener(null);
            view7f0805a6 = null;
            view7f080593.setOnClickListener(null);
            view7f080593 = null;

            // Runs after this class's cleanup so the base class clears the toolbar bindings it
            // made in the super constructor.
            super.unbind();
        }
    }

}
