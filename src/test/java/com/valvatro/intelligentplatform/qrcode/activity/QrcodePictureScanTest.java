package com.valvatro.intelligentplatform.qrcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;


import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;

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

        ZXingView scanner = activity.findViewById(R.id.view_zxing);
        scanner.decodeQRCode(picture(new QRCodeWriter().encode("6921234567890", BarcodeFormat.QR_CODE, 240, 240)));

        assertTrue(activity.isFinishing());
        assertEquals(QrcodeActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals("6921234567890", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    private static Bitmap picture(BitMatrix matrix) {
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
