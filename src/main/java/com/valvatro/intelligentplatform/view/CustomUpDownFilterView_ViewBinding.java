/*
 * Looks up the up and down arrow images inside a CustomUpDownFilterView and stores them in its two
 * fields. When no source is given, the view searches its own children. unbind nulls both fields,
 * and a second call throws.
 */
package com.valvatro.intelligentplatform.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.intelligentplatform.R;

public class CustomUpDownFilterView_ViewBinding implements Unbinder {

    /**
     * Holds the view until unbind; null afterward means already cleared.
     */
    private CustomUpDownFilterView target;

    public CustomUpDownFilterView_ViewBinding(CustomUpDownFilterView target) {
        // The view is its own search root, so both arrow ids must be among its children.
        this(target, target);
    }

    public CustomUpDownFilterView_ViewBinding(CustomUpDownFilterView target, View source) {
        this.target = target;

        target.ivw_up = Utils.findRequiredViewAsType(source, R.id.ivw_up, "field 'ivw_up'", ImageView.class);
        target.ivw_down = Utils.findRequiredViewAsType(source, R.id.ivw_down, "field 'ivw_down'", ImageView.class);
    }

    @Override
    public void unbind() {

        CustomUpDownFilterView target = this.target;
        // A repeated unbind throws here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        {
            target.ivw_up = null;
            target.ivw_down = null;

        }
    }

}
