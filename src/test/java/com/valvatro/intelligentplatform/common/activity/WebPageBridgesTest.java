/*
 * Opens WebPageActivity through its Companion launch helper after signing in against the
 * BackendStub, then checks what each launch extra does: the title and whether the page's own title
 * replaces it, the SSO cookie, and which JavaScript bridge the WebView carries. Each test reaches
 * the WebView by searching the activity's flt_web container, then drives it through Robolectric's
 * WebView shadow: the download listener for data: URLs, the location bridge with permissions
 * refused or granted, and the distribution bridge's save and share actions. Results are read back
 * from toasts, the last evaluated JavaScript and the public Downloads directory.
 */
package com.valvatro.intelligentplatform.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.jsbridge.DistributionJsBridge;
import com.valvatro.intelligentplatform.jsbridge.LocationJsBridge;
import com.valvatro.intelligentplatform.jsbridge.SchedulingJsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BackendStub;

/** A web page opened with its extras; the bridges it is given answer the page; data: downloads land in Downloads. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgesTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        // Sign-in leaves its own started activities queued; clearing them lets open() take the web
        // page's intent as the next one instead of the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * launch() only records a started activity in Robolectric, so the recorded intent is taken
     * back and the activity is built from it, which keeps the extras exactly as launch() put them.
     * The arguments run title, URL, cookie kind, bridge tag, whether the page title may replace
     * the launch title, and a last string.
     */
    private WebPageActivity open(String title, String cookie, String bridge, boolean useWebTitle) {
        // baseUrl() ends with a slash (BackendEnv strips one off for the debug domain), so
        // "h5/page" is appended without adding one.
        WebPageActivity.Companion.launch(RuntimeEnvironment.getApplication(), title, backend.baseUrl() + "h5/page", cookie, bridge, useWebTitle, "page");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first WebView under root; returns null when the tree holds none,
     * so callers that cast or shadow the result need the page to exist.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageOpensWithItsExtrasAndSavesADataDownload() throws Exception {
        // The "sso" cookie extra with useWebTitle true; the next asserts check the title, the
        // loaded URL, the _idp_session cookie and the "scheduling" interface in turn.
        WebPageActivity activity = open("智能排班", "sso", SchedulingJsBridge.Companion.getBRIDGE_TAG(), true);
        WebView page = webView(activity.findViewById(R.id.flt_web));
        TextView title = activity.findViewById(R.id.tvw_title);
        assertEquals("智能排班", title.getText().toString());
        assertEquals(backend.baseUrl() + "h5/page", shadowOf(page).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://auth.example/idp").startsWith("_idp_session="));
        assertTrue(shadowOf(page).getJavascriptInterface("scheduling") instanceof SchedulingJsBridge);

        // With useWebTitle true, a title reported by the page replaces the launch title.
        activity.getMWebChromeClient().onReceivedTitle(page, "本周排班");
        assertEquals("本周排班", title.getText().toString());

        String csv = "storeCode,date\nCN0001,2026-03-16\n";
        // The CSV goes in as a base64 data: URL with no line wrapping; the length argument is the
        // text's character count, which equals its byte count here because the text is ASCII.
        shadowOf(page).getDownloadListener().onDownloadStart("data:text/csv;base64,"
                + Base64.encodeToString(csv.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "", "", "text/csv", csv.length());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Polled rather than checked once, so the save may finish after the listener returns;
        // exactly one file must land in Downloads.
        assertTrue(BackendEnv.waitFor(() -> downloads.listFiles() != null && downloads.listFiles().length == 1));
        File saved = downloads.listFiles()[0];
        assertTrue(saved.getName(), saved.getName().endsWith(".csv"));
        assertEquals(csv, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDataDownloadWithoutTypeOrWithBadBase64IsReportedAsNotSaved() {
        WebPageActivity activity = open("智能排班", "sso", SchedulingJsBridge.Companion.getBRIDGE_TAG(), true);
        WebView page = webView(activity.findViewById(R.id.flt_web));

        // A data: URL with an empty media type and no base64 marker is expected to be refused with
        // the save-failed toast.
        shadowOf(page).getDownloadListener().onDownloadStart("data:,storeCode", "", "", "text/plain", 9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("文件保存失败", BackendEnv.toast());

        // Reset so that the second check reads the toast from the second download, not the first
        // one left over.
        ShadowToast.reset();
        // The payload contains a space and "!", characters outside the base64 alphabet, so
        // decoding cannot yield the file.
        shadowOf(page).getDownloadListener().onDownloadStart("data:text/csv;base64,store code!", "", "", "text/csv", 11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("文件保存失败", BackendEnv.toast());
    }

    @Test
    public void withoutAnSsoExtraNoCookieIsLeftAndTheLaunchTitleStays() {
        CookieManager.getInstance().setCookie("https://auth.example/idp", "_idp_session=old");
        WebPageActivity activity = open("门店抽查", "", "", false);
        WebView page = webView(activity.findViewById(R.id.flt_web));
        // An empty cookie extra removes the old _idp_session cookie set just above, rather than
        // leaving it in place.
        assertEquals(null, CookieManager.getInstance().getCookie("https://auth.example/idp"));
        assertEquals(null, shadowOf(page).getJavascriptInterface("scheduling"));
        // With useWebTitle false, the page's title is ignored and the launch title stays.
        activity.getMWebChromeClient().onReceivedTitle(page, "网页标题");
        assertEquals("门店抽查", ((TextView) activity.findViewById(R.id.tvw_title)).getText().toString());
    }

    @Test
    public void locationRefusedIsReportedToThePage() {
        WebPageActivity activity = open("人脸考勤", "", LocationJsBridge.Companion.getBRIDGE_TAG(), false);
        WebView page = webView(activity.findViewById(R.id.flt_web));
        LocationJsBridge bridge = (LocationJsBridge) shadowOf(page).getJavascriptInterface("intshelfLocation");

        bridge.getLocationAction();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The permission request the bridge made is answered through the activity, as the system
        // dialog would answer it.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Three denials, one for each of the three location permissions that the granted test
        // hands out.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();

        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The result reaches the page as JSON inside a string literal, so its quotes arrive
        // escaped: the Java literal here is the text \"errorCode\":\"1\".
        assertTrue(js, js.startsWith("receiveLocation(") && js.contains("用户拒绝权限申请") && js.contains("\\\"errorCode\\\":\\\"1\\\""));
    }

    @Test
    public void locationGrantedReportsWhatTheSdkAnswers() throws Exception {
        // Granting beforehand means no request dialog is needed, and the bridge goes straight on
        // to the location SDK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        WebPageActivity activity = open("人脸考勤", "", LocationJsBridge.Companion.getBRIDGE_TAG(), false);
        WebView page = webView(activity.findViewById(R.id.flt_web));
        ((LocationJsBridge) shadowOf(page).getJavascriptInterface("intshelfLocation")).getLocationAction();

        // Only the presence of an errorCode field is checked, since what the SDK answers under
        // Robolectric is not fixed by this test.
        assertTrue(BackendEnv.waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null));
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("receiveLocation(") && js.contains("errorCode"));
    }

    @Test
    public void distributionSavesThePictureAndRefusesAnEmptyShare() {
        WebPageActivity activity = open("私域分享", "", DistributionJsBridge.BRIDGE_TAG, false);
        DistributionJsBridge bridge = (DistributionJsBridge) shadowOf(webView(activity.findViewById(R.id.flt_web)))
                .getJavascriptInterface("distribution");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG, so the saved data decodes as an image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String img = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        // The bridge takes one JSON message: "action" picks the handler and "data" carries its
        // fields, here the picture as a data: URL.
        bridge.onInteractive("{\"action\":\"fx_qy_wechat_save_img\",\"data\":{\"img\":\"" + img + "\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已保存", BackendEnv.toast());

        // A share request whose img is an empty string must be refused with its own toast, before
        // anything is shared.
        bridge.onInteractive("{\"action\":\"fx_qy_wechat_share_mini_app_gd\",\"data\":{\"path\":\"pages/goods?id=1\",\"img\":\"\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("分享失败：图片为空", BackendEnv.toast());
        assertNotNull(activity);
    }
}
