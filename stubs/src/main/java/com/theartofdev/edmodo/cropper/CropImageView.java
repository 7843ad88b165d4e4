// Stand-in for Android-Image-Cropper 2.8.0 (com.theartofdev.edmodo.cropper): shows a picture with a crop window the user drags and resizes, and saves the part inside it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {
    private static final int MAX_SIDE = 2048;
    /** One daemon thread for all croppers, so a save always follows the load before it. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final float touchRadius;
    private Bitmap bitmap;
    /** The last picture read, as the worker thread sees it. */
    private volatile Bitmap loaded;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    /** -1 none, 0 moves the window, 1-4 drag the top-left, top-right, bottom-right, bottom-left corner. */
    private int dragMode = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Reads the picture on the worker thread, scaled down to at most 2048 px a side. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        WORKER.execute(() -> {
            Bitmap decoded = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException | SecurityException e) {
                // An unreadable picture leaves the view empty.
            }
            Bitmap result = decoded;
            loaded = result;
            mainHandler.post(() -> {
                bitmap = result;
                imageRect.setEmpty();
                invalidate();
            });
        });
    }

    /**
     * Writes the picture inside the crop window to the uri (PNG for a .png name, else JPEG) and
     * reports it. It runs after a picture still loading, which is then cropped whole.
     */
    public void saveCroppedImageAsync(Uri saveUri) {
        // No listener is required here, and with none set the result is dropped;
        // Android-Image-Cropper's saveCroppedImageAsync throws IllegalArgumentException when no
        // crop-complete listener is set.
        layoutImage();
        RectF image = new RectF(imageRect);
        RectF crop = new RectF(cropRect);
        WORKER.execute(() -> {
            Exception error = null;
            try {
                Bitmap source = loaded;
                if (source == null) {
                    throw new IllegalStateException("No picture to crop");
                }
                Rect area = cropArea(source, image, crop);
                Bitmap cropped = Bitmap.createBitmap(source, area.left, area.top, area.width(), area.height());
                // A name ending in .png gives PNG here, unlike Android-Image-Cropper, whose
                // saveCroppedImageAsync(Uri) writes JPEG at quality 90 whatever the name.
                boolean png = saveUri.getPath() != null && saveUri.getPath().toLowerCase().endsWith(".png");
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IOException("Cannot write " + saveUri);
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            CropResult result = new CropResult(saveUri, error);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    /** The crop window in picture pixels; the whole picture when the view had not shown it. */
    private static Rect cropArea(Bitmap source, RectF image, RectF crop) {
        Rect whole = new Rect(0, 0, source.getWidth(), source.getHeight());
        if (image.isEmpty()) {
            return whole;
        }
        float scale = source.getWidth() / image.width();
        Rect area = new Rect(Math.round((crop.left - image.left) * scale), Math.round((crop.top - image.top) * scale),
                Math.round((crop.right - image.left) * scale), Math.round((crop.bottom - image.top) * scale));
        return area.intersect(whole) && !area.isEmpty() ? area : whole;
    }

    /** Fits the picture in the view and starts the crop window over all of it. */
    private void layoutImage() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || !imageRect.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
        float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
        imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        cropRect.set(imageRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        imageRect.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutImage();
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, paint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(touchRadius / 8);
        canvas.drawRect(cropRect, paint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && dragMode >= 0)) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, paint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = near(x, y, cropRect.left, cropRect.top) ? 1 : near(x, y, cropRect.right, cropRect.top) ? 2
                        : near(x, y, cropRect.right, cropRect.bottom) ? 3 : near(x, y, cropRect.left, cropRect.bottom) ? 4
                        : cropRect.contains(x, y) ? 0 : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = -1;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        getParent().requestDisallowInterceptTouchEvent(dragMode >= 0);
        invalidate();
        return true;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    /** Moves the window or one corner, keeping it on the picture and at least two touch radii wide. */
    private void drag(float dx, float dy) {
        float min = touchRadius * 2;
        if (dragMode == 0) {
            dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        if (dragMode == 1 || dragMode == 4) {
            cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - min, cropRect.left + dx));
        }
        if (dragMode == 2 || dragMode == 3) {
            cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + min, cropRect.right + dx));
        }
        if (dragMode == 1 || dragMode == 2) {
            cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - min, cropRect.top + dy));
        }
        if (dragMode == 3 || dragMode == 4) {
            cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + min, cropRect.bottom + dy));
        }
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
