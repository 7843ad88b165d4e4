/*
 * Draws the span's drawable so its vertical middle sits halfway between the font's ascent and
 * descent around the baseline, instead of resting on the baseline.
 */
package com.valvatro.intelligentplatform.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;


/**
 * An image in text, centred on the line's text height.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Bitmap bitmap) {
        this(boundedDrawable(bitmap));
    }

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    private static Drawable boundedDrawable(Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        // ImageSpan sizes and draws the image by its bounds, so a drawable made from a bitmap gets
        // its intrinsic size here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's middle is (ascent line + descent line) / 2, then the image is raised by half
        // its height: y 100, ascent -40, descent 10 and height 30 give 85 - 15 = 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
