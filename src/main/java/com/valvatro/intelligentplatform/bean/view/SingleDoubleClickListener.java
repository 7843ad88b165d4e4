/*
 * Splits taps on a view into single and double clicks. After the first tap of a burst it waits 400
 * ms, and a second tap inside that window fires onDoubleClick and suppresses onSingleClick.
 */
package com.valvatro.intelligentplatform.bean.view;

import android.view.View;

public abstract class SingleDoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TIME = 400;
    /**
     * Static, so it is shared by every instance: a tap on one view followed within 400 ms by a tap
     * on another view counts as a double click on the second.
     */
    private static long lastClickTime = 0;
    private int clickCount = 0;
    private boolean isDoublicClick;

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);

    @Override
    synchronized public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Trace: a tap at t=0 schedules the timer; a tap at t=300 sees 300 < 400 and fires
        // onDoubleClick; at t=400 the timer skips onSingleClick and resets both fields.
        if ((currentTime - lastClickTime) < DOUBLE_TIME) {
            isDoublicClick = true;
            onDoubleClick(v);
        }
        clickCount++;
        if (clickCount == 1) {//第一次点击后等待DOUBLE_TIME，期间若有第二次点击则记为双击，否则按单击处理
            v.postDelayed(new Runnable() {

                public void run() {
                    if (!isDoublicClick) {
                        onSingleClick(v);
                    }
                    isDoublicClick = false;//清除本次记录
                    clickCount = 0;
                }
            }, DOUBLE_TIME);
        }
        lastClickTime = currentTime;

    }
}
