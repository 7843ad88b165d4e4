/*
 * Connects a CenterInputNumPopwin's title text, number input view and cancel and confirm buttons
 * to its fields, and routes taps on the two buttons to its handlers. Lookups search the popup
 * itself when the one-argument constructor is used. Each one throws if the id is missing or the
 * type is wrong. unbind clears the four fields and both listeners, and a second call throws.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;

public class CenterInputNumPopwin_ViewBinding implements Unbinder {

    /**
     * A non-null target means bindings are live; unbind sets it to null.
     */
    private CenterInputNumPopwin target;

    /**
     * The two buttons are kept here as well as in the popup's fields so unbind can remove their
     * listeners.
     */
    private View view7f08007f;
    private View view7f080082;

    public CenterInputNumPopwin_ViewBinding(CenterInputNumPopwin target) {
        // Passing the popup as source means the ids must be among the popup's own child views.
        this(target, target);
    }

    public CenterInputNumPopwin_ViewBinding(final CenterInputNumPopwin target, View source) {
        this.target = target;

        target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        // The cast is to AddMinusNumView, so the layout must use that view class for this id or
        // binding fails.
        target.view_add_num = Utils.findRequiredViewAsType(source, R.id.view_add_num, "field 'view_add_num'", AddMinusNumView.class);
        // One lookup supplies both the btn_cancel field and the view that gets the cancel handler.
        view7f08007f = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
        target.btn_cancel = Utils.castView(view7f08007f, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        // A quick double tap on cancel calls the handler once, because the debouncing listener
        // drops the second click.
        view7f08007f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_cancel_onClick();
            }
        });
        view7f080082 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
        target.btn_confirm = Utils.castView(view7f080082, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        view7f080082.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_confirm_onClick();
            }
        });
    }

    @Override
    public void unbind() {

        CenterInputNumPopwin target = this.target;
        // Stops a repeated unbind with an exception before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.tvw_title = null;
            target.view_add_num = null;
            target.btn_cancel = null;
            target.btn_confirm = null;
            // Listeners are removed after the fields are nulled, using the copies stored in this
            // class.
            view7f08007f.setOnClickListener(null);
            view7f08007f = null;
            view7f080082.setOnClickListener(null);
            view7f080082 = null;

        }
    }

}
