/*
 * Horizontal scroll view that reports every scroll-position change to one optional listener and
 * notes where each drag starts. onTouchEvent keeps a first-move flag: the first ACTION_MOVE of a
 * gesture saves the raw screen coordinates, and ACTION_UP clears the flag for the next gesture.
 * The touch is always passed on to the superclass, so normal dragging and flinging are unchanged.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {

    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Raw screen coordinates, truncated to int, of the first move in the current gesture.
     */
    int lastX, lastY;
    /**
     * True until the first ACTION_MOVE of a gesture. ACTION_UP sets it back, so each drag records
     * its own start point.
     */
    boolean isFirstMove = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                isFirstMove = true;
                event.getRawX();
                event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isFirstMove) {
                    isFirstMove = false;
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            default:
                break;
        }
        // Returning the superclass result keeps the built-in drag and fling scrolling.
        return super.onTouchEvent(event);
    }

    int itemWidth;

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass has updated its state, and only once setListener has been
        // called. l and oldl are the new and old horizontal offsets. The view is passed along so
        // one listener can tell several views apart.
        if (listener != null) listener.onScrollChanged(this, l, t, oldl, oldt);
    }


    private ScrollChangeListener listener;

    public void setListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged(View view, int l, int t, int oldl, int oldt);
    }

}
