package com.valvatro.intelligentplatform.qrcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valvatro.intelligentplatform.BackendEnv;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class QrcodePictureScanTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCodeScannedForTheShelfGoesBackToTheCaller() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("clerk01", "Pass@1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeActivity.class)
                .putExtra("type", QrcodeActivity.FROM_SHELF);
        QrcodeActivity activity = Robolectric.buildActivity(QrcodeActivity.class, intent).setup().get();

        // Called directly, so no camera or image is needed. The test then reads the result the
        // activity set for its caller.
        activity.onScanQRCodeSuccess("6921234567890"); // what the scanner view's library calls with a code it read

        assertTrue(activity.isFinishing());
        assertEquals(QrcodeActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals("6921234567890", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }
}
