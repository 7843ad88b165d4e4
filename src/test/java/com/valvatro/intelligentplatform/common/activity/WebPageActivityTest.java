/*
 * Checks how WebPageActivity handles its WebView. The extras give the title, the URL and the name
 * of the JavaScript bridge to attach. A scan result sent back through onActivityResult is passed
 * to the page as a JavaScript call. The back key steps through the page history before it closes
 * the screen.
 */
package com.valvatro.intelligentplatform.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.jsbridge.ScanQrCodeJsBridge;
import com.valvatro.intelligentplatform.qrcode.activity.QrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    @Test
    public void aScannedCodeIsHandedToThePageThroughItsBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra("web_title", "陈列")
                .putExtra("web_url", "http://127.0.0.1:9/shelf")
                .putExtra("web_js_bridge", ScanQrCodeJsBridge.BRIDGE_TAG);
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();

        // The WebView is the first child of a container that is itself the first child of flt_web.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.flt_web)).getChildAt(0);
        WebView webView = (WebView) page.getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("http://127.0.0.1:9/shelf", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(";miniso.intelligentplatform"));
        assertNotNull(shadow.getJavascriptInterface(ScanQrCodeJsBridge.BRIDGE_TAG));

        activity.onActivityResult(ScanQrCodeJsBridge.REQUEST_CODE_QRCODE, QrcodeActivity.RESULT_CODE,
                new Intent().putExtra("code", "6921234567890"));
        // The scanned code is passed to the page's receiveCodeResult function as a quoted string
        // argument.
        assertEquals("receiveCodeResult(\"6921234567890\")", shadow.getLastEvaluatedJavascript());

        shadow.pushEntryToHistory("http://127.0.0.1:9/shelf");
        shadow.pushEntryToHistory("http://127.0.0.1:9/shelf/detail");
        // With two history entries, the first back press goes back within the page and keeps the
        // activity open; the second, with no earlier page left, finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
