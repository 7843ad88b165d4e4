// Stand-in for XPopup 2.x (com.lxj.xpopup): widget.SmartDragLayout, the box of a bottom popup.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** A vertical LinearLayout as in XPopup 2.x: bottom popups cast their content's params to LinearLayout's. */
public class SmartDragLayout extends LinearLayout {
    public SmartDragLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Brings the box fully into view. */
    public void open() {
        setTranslationY(0);
        setVisibility(VISIBLE);
    }
}
