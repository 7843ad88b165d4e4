/*
 * Renders text with a heavier weight by drawing each glyph with both fill and stroke. The stroke
 * width comes from the first BoldTextView XML attribute or from setTextViewBold.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvatro.intelligentplatform.R;

/**
 * @ClassName: BoldTextView
 * @Description: 可设置字体加粗程度的textview
 */
public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        initView(null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Index 0 of the BoldTextView styleable is read as an integer with a default of 1. Any
     * XML-inflated instance is therefore stroked by 1 unless the attribute is set to 0 or below. A
     * code-only constructor passes null and gets no stroke.
     */
    private void initView(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.BoldTextView);
            if (typedArray == null) {
                return;
            }
            float strokeWidth = typedArray.getInteger(0, 1);
            if (strokeWidth > 0) {
                setTextViewBold(strokeWidth);//因为setTextViewBold中调用invalidate()，所以当前面调用过invalidate()后，后面就不用再调用invalidate()了
            }
        }
    }

    /**
     * 设置字体加粗效果
     */
    public void setTextViewBold(float strokeWidth) {
        TextPaint paint = getPaint();
        // FILL_AND_STROKE draws an outline of strokeWidth around each filled glyph, which thickens
        // the letters.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
