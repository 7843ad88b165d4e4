/*
 * Glide transformation that crops a bitmap to a circle and strokes an optional colored ring along
 * its edge. The border width is given in dp and converted to pixels once, at construction. equals,
 * hashCode and updateDiskCacheKey all derive from that pixel width and the border color, so Glide
 * treats two instances with the same values as the same transformation for memory and disk
 * caching.
 */
package com.valvatro.minisolibrary.bean;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideCircleTransform extends CircleCrop {
    private Paint mBorderPaint;
    private float mBorderWidth;
    private static final String ID = GlideCircleTransform.class.getName();
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);


    public GlideCircleTransform(int borderWidth, int borderColor) {
        super();
        // Converts dp to pixels with the system display density; for example, 2 dp on a density-3
        // screen gives a 6 px stroke.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return null;
        Bitmap result = TransformationUtils.circleCrop(pool, source, outWidth, outHeight);
        float radius =  Math.min(result.getWidth(), result.getHeight())/2.f;
        Canvas canvas = new Canvas(result);
        if (mBorderPaint != null && mBorderWidth > 0) {
            // A stroke is centred on its path, so the radius is inset by half the width to keep
            // the whole ring inside the bitmap: a 100 px result with a 6 px border draws at radius
            // 47.
            canvas.drawCircle(radius, radius, radius - mBorderWidth/2, mBorderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCircleTransform) {
            GlideCircleTransform other = (GlideCircleTransform) o;
            return Float.compare(mBorderWidth, other.mBorderWidth) == 0
                    && mBorderPaint.getColor() == other.mBorderPaint.getColor();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(mBorderWidth);
        return 31 * hash + mBorderPaint.getColor();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: four for the float width followed by four for the int color, the same two
        // values equals compares.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderPaint.getColor()).array());
    }
}
