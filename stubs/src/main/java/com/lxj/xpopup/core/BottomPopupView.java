// Stand-in for XPopup 2.x (com.lxj.xpopup): core.BottomPopupView, content along the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.widget.SmartDragLayout;

public class BottomPopupView extends BasePopupView {
    protected SmartDragLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new SmartDragLayout(context);
        setPopupContainer(bottomPopupContainer, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }
}
