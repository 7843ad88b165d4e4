/*
 * Places a dummy entry in Glide's default disk cache folder, cleans the cache from the test's main
 * thread, waits, and asserts that the entry is gone.
 */
package com.valvatro.minisolibrary.utils;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.load.engine.cache.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {
    @Test
    public void cleanCacheFromTheMainThreadEmptiesTheDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR + "/shelf.0");
        cached.getParentFile().mkdirs();
        cached.createNewFile();

        GlideUtils.builder(context).cleanCache(context);
        // Polls every 10 ms for up to 500 rounds, about 5 seconds, since the deletion may run on
        // another thread.
        for (int i = 0; i < 500 && cached.exists(); i++) {
            Thread.sleep(10);
        }
        // Runs the tasks queued on the paused main looper before asserting.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cached.exists());
    }
}
