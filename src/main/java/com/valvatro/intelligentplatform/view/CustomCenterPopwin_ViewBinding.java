/*
 * Connects a CustomCenterPopwin's title text, text input and cancel and confirm buttons to its
 * fields, and routes taps on the two buttons to its handlers. The one-argument constructor uses
 * the popup itself as the search root, and every lookup throws if its id is absent or of another
 * type. unbind clears the four fields and detaches both listeners, and it may be called only once.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class CustomCenterPopwin_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value makes any later unbind throw.
     */
    private CustomCenterPopwin target;

    /**
     * Stored separately from the popup's button fields so unbind can still reach them to detach
     * listeners.
     */
    private View view7f08007f;
    private View view7f080082;

    public CustomCenterPopwin_ViewBinding(CustomCenterPopwin target) {
        // The popup is passed as its own source, so it must already hold these child views when
        // constructed.
        this(target, target);
    }

    public CustomCenterPopwin_ViewBinding(final CustomCenterPopwin target, View source) {
        this.target = target;

        target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        // The input must be an EditText in the layout; any other view type makes this cast fail
        // with an exception.
        target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", EditText.class);
        // The description names both the field and the method, so an error for a missing id lists
        // both uses.
        view7f08007f = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
        target.btn_cancel = Utils.castView(view7f08007f, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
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

        CustomCenterPopwin target = this.target;
        // Throws on a repeated unbind, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.tvw_title = null;
            target.edt_con = null;
            target.btn_cancel = null;
            target.btn_confirm = null;
            // Detaching listeners removes each anonymous class's reference to the popup.
            view7f08007f.setOnClickListener(null);
            view7f08007f = null;
            view7f080082.setOnClickListener(null);
            view7f080082 = null;

        }
    }

}
