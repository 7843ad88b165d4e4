/*
 * A ViewPager subclass that adds nothing: both constructors only pass their arguments on, so it
 * behaves exactly like ViewPager.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the tabbed screens.
 */
public class ScrollSwitchViewPager extends ViewPager {

    public ScrollSwitchViewPager(Context context) {
        super(context);
    }

    public ScrollSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
