/*
 * Turns a TextView into a single-line view whose text scrolls as a marquee without end. Every
 * constructor applies singleScrolling, and because isFocused always returns true, the marquee runs
 * without real focus. resetDefaultText switches the view back to wrapped text that ends in an
 * ellipsis.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {

    public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        singleScrolling();
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        singleScrolling();
    }

    public MarqueTextView(Context context) {
        super(context);
        singleScrolling();
    }

    public void singleScrolling(){
        setHorizontalFadingEdgeEnabled(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);//允许滚动
        setMarqueeRepeatLimit(Integer.MAX_VALUE);//设置为-1也表示跑马灯效果永远持续(官方文档)
        setFocusable(true);//如果没有此句，就不会滚动
        setSingleLine();
        setFocusableInTouchMode(true);
        setHorizontallyScrolling(true);//设置前没有换行的跑马灯效果
    }
    /**
     * Reverses singleScrolling: the text goes multi-line with no fading edge and is not focusable.
     * isFocused still returns true.
     */
    public void resetDefaultText(){
        setHorizontalFadingEdgeEnabled(false);
        setEllipsize(TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(Integer.MAX_VALUE);
        setFocusable(false);
        setSingleLine(false);
        setFocusableInTouchMode(false);
        setHorizontallyScrolling(false);
    }


    /**
     * 始终视为已获得焦点，使跑马灯效果持续滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
