/*
 * Builds an off-screen view of one floor of a shelf plan, draws views or drawables into ARGB_8888
 * bitmaps, and writes bitmaps to the app's shelf picture folder, to the MediaStore gallery or to a
 * byte array. createShelfView returns a layout that has never been attached, so getViewBitmap
 * measures and lays it out itself before drawing. The two save methods catch exceptions and return
 * "" instead of throwing, so callers test the returned string for emptiness. The methods are
 * static and keep no state between calls.
 */
package com.valvatro.intelligentplatform.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of views and their saving.
 */
public class ImageUtils {

    /**
     * A view of one floor of a store's shelf plan (store grid and the floor's shelves), to be
     * turned into a picture.
     */
    public static LinearLayout createShelfView(Context context, ShelfDisplayBean shelfDisplayBean, int floor) {
        // A null bean gives a null view, and getViewBitmap dereferences its argument, so that
        // result must be checked before it is drawn.
        if (shelfDisplayBean == null) {
            return null;
        }
        List<ShelfInfoBean> floorShelves = new ArrayList<>();
        // A null detail list leaves floorShelves empty, so the store grid is still drawn but with
        // no shelves on it.
        if (shelfDisplayBean.getShelfDetailList() != null) {
            for (ShelfInfoBean shelf : shelfDisplayBean.getShelfDetailList()) {
                // Only shelves whose floor equals the requested floor are kept; shelves on other
                // floors are dropped.
                if (shelf.getFloor() == floor) {
                    floorShelves.add(shelf);
                }
            }
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        ShelfBuildView shelfBuildView = new ShelfBuildView(context);
        // WRAP_CONTENT lets the shelf view's own measurement decide the picture's size.
        layout.addView(shelfBuildView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shelfBuildView.initStoreGrid(shelfDisplayBean.getWidth(), shelfDisplayBean.getLength());
        shelfBuildView.initShelfView(floorShelves);
        return layout;
    }

    /** The view drawn into a bitmap, laid out at its own size first if it has none. */
    public static Bitmap getViewBitmap(View view) {
        // A view that was never attached has width and height 0, and measuring with UNSPECIFIED
        // lets it take the size it wants. layout at (0,0) then makes getWidth and getHeight return
        // the measured values.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects a zero width or height, so an empty view still yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as fileName.png in the app's shelf picture folder; the path, or "" on failure. */
    public static String saveImage(Context context, Bitmap bitmap, String fileName) {
        String dir = FileUtils.getSavePath(context, CustomConfig.PIC_FILE_SHELF_INFO);
        File file = new File(dir, fileName + ".png");
        // mkdirs creates any missing folders and simply returns false when they already exist.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Saves the bitmap in the gallery (MediaStore pictures) as fileName (.png when isPng, else
     * .jpg); its content uri, or "" on failure.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String fileName, boolean isPng) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + (isPng ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, isPng ? "image/png" : "image/jpeg");
        // insert returns null when the provider does not create the entry, and that case returns
        // "" before anything is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return "";
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // For JPEG, a quality of 100 gives the least compression.
            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return uri.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, so it is shared with the drawable, and
        // recycling it also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so max(1, -1) makes the bitmap 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole canvas so that the drawable fills the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Encodes the bitmap in memory; quality runs from 0 to 100, and PNG ignores it.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
