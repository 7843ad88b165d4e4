// Stand-in for XPopup 2.x (com.lxj.xpopup): widget.SmartDragLayout, the box of a bottom popup.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {
    public SmartDragLayout(Context context) {
        super(context);
    }

    /** Brings the box fully into view. */
    public void open() {
        setTranslationY(0);
        setVisibility(VISIBLE);
    }
}
