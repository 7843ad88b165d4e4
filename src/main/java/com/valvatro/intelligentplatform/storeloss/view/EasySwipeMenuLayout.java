/*
 * Lays its children side by side, the first at the row's own size, so the menu starts past the
 * right edge and is revealed by scrolling the row's content left by up to the menu's width.
 * onInterceptTouchEvent records the down point, closes another open row and takes over a mainly
 * horizontal move past the touch slop; onTouchEvent then follows the finger and on release snaps
 * fully open or shut. The static viewCache, shared by every instance, is set on snapping open and
 * cleared by resetStatus or on detach.
 */
package com.valvatro.intelligentplatform.storeloss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose second child is a menu hidden on the right;
 * a left swipe opens the menu. At most one row is open at a time: {@link #getViewCache()}.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    /**
     * One field for all instances: set only when a row snaps open, cleared when that row resets or
     * leaves the window.
     */
    private static EasySwipeMenuLayout viewCache;

    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    /** When true, a tap on a closed row is still consumed while another row is open (it only closes that one). */
    public boolean flagConsumeTouchEventWhenClose = false;
    /**
     * Pixels a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates: the gesture's down point, and lastX the previous event's x, used for
     * step-by-step scrolling.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row whose menu is open, or null. */
    public static EasySwipeMenuLayout getViewCache() {
        return viewCache;
    }

    /** True when no row has its menu open. */
    public static boolean isClose() {
        // A cached row scrolled back to 0 also counts as closed.
        return viewCache == null || viewCache.getScrollX() == 0;
    }

    public boolean isCanLeftSwipe() {
        return canLeftSwipe;
    }

    public boolean getCanLeftSwipe() {
        return canLeftSwipe;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        // Turning left swipes off also shuts this row.
        if (!canLeftSwipe) resetStatus();
    }

    /** A right swipe closes an open menu. */
    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    /** Closes this row's menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        if (viewCache == this) viewCache = null;
    }

    private int menuWidth() {
        // Without a second child the width is 0, so the row cannot open.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Each child after the first keeps its own width but takes exactly the content's
                // height.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child starts where the previous one ended: content 1080 wide and a menu 200
            // wide put the menu at 1080 to 1280, fully shown at scrollX 200.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                // A down on any other row shuts the open one; returning true takes the whole
                // gesture from this row's children, so the tap only closes.
                if (viewCache != null && viewCache != this) {
                    viewCache.resetStatus();
                    return flagConsumeTouchEventWhenClose;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                // dx below 0 is a left swipe. With touchSlop 16, dx -30 and dy 10 the row
                // intercepts; dx -30 with dy 40 leaves the gesture to the children or the list.
                if ((dx < 0 ? canLeftSwipe : canRightSwipe) && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Keeps the scrolling parent from taking the gesture back mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Scrolls by the finger's step: moving left 20 px adds 20 to scrollX, then the
                    // result is clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getRawX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Half the menu decides: with a 200 px menu, a release at 120 opens fully and
                    // one at 90 closes.
                    if (getScrollX() > menuWidth() / 2) {
                        scrollTo(menuWidth(), 0);
                        viewCache = this;
                    } else {
                        resetStatus();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) viewCache = null;
        super.onDetachedFromWindow();
    }
}
