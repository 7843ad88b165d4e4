// Stand-in for XPopup 2.x (com.lxj.xpopup): impl.PartShadowPopupView, content hanging under the
// builder's atView; the shade covers only the part of the window below that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setPopupContainer(new FrameLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
    }

    @Override
    protected void onAttachedToLayer(ViewGroup decor) {
        if (popupInfo.atView == null) return;
        int[] at = new int[2], base = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        decor.getLocationInWindow(base);
        ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = at[1] - base[1] + popupInfo.atView.getHeight();
        requestLayout();
    }
}
