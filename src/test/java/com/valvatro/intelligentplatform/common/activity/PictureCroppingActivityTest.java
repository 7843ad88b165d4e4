/*
 * Checks that PictureCroppingActivity, given the file Uri of a picture, writes a cropped PNG when
 * confirm is clicked and returns that File as its result. The test writes a 120 by 80 PNG into the
 * cache directory, starts the activity with it, clicks confirm and pumps the main looper until the
 * activity finishes.
 */
package com.valvatro.intelligentplatform.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;


import com.valvatro.intelligentplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PictureCroppingActivityTest {
    @Test
    public void confirmingSavesTheCroppedPictureForTheCaller() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality of 100 has no effect; the bitmap is blank, and only
            // its size matters to the checks.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureCroppingActivity.class)
                .putExtra(PictureCroppingActivity.KEY_IMG_URI, Uri.fromFile(photo));
        PictureCroppingActivity activity = Robolectric.buildActivity(PictureCroppingActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_confirm).performClick();
        // The save may complete later, so the loop sleeps and idles up to 200 times, about 2
        // seconds, until the activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cropped = (File) shadowOf(activity).getResultIntent().getSerializableExtra(PictureCroppingActivity.KEY_CROP_IMG_URI);
        assertTrue(cropped.getPath().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(cropped.getPath());
        // With the crop area left untouched, the saved picture keeps the full 120 by 80 size.
        assertEquals(120, saved.getWidth());
        assertEquals(80, saved.getHeight());
    }
}
