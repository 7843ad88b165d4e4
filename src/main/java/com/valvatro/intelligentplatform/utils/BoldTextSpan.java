/*
 * Text span that draws its range in a chosen color, with an optional fake-bold stroke and an
 * optional absolute text size. It is set up through chainable setters before being attached to
 * text.
 */
package com.valvatro.intelligentplatform.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

public class BoldTextSpan extends RelativeSizeSpan {
    private int mBoldSize;
    private int mTextColor;
    private Integer mTextSize;

    public BoldTextSpan() {
        // A relative size of 1.0 leaves the text size unchanged unless mTextSize is set.
        super(1.0f);
        this.mBoldSize = 0;
        this.mTextColor = Color.parseColor("#333333");
        this.mTextSize = null;
    }


    public BoldTextSpan setBoldSize(int size) {
        this.mBoldSize = size;
        return this;
    }

    public BoldTextSpan setTextColor(int color) {
        this.mTextColor = color;
        return this;
    }

    /**
     * The size is taken in pixels, because it is passed straight to Paint.setTextSize.
     */
    public BoldTextSpan setTextSize(int size) {
        this.mTextSize = size;
        return this;
    }

    @Override // android.text.style.RelativeSizeSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint paint) {
        // The super call comes first so that an explicit mTextSize set below overrides the
        // relative scaling.
        super.updateDrawState(paint);
        if (this.mBoldSize > 0) {
            // Stroking the glyph outline as well as filling it thickens the text by mBoldSize
            // pixels; with 0 the paint style is left as it is.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth((float) this.mBoldSize);
        }
        paint.setColor(this.mTextColor);
        Integer size = this.mTextSize;
        if (size != null) {
            paint.setTextSize((float) size.intValue());
        }
    }
}
