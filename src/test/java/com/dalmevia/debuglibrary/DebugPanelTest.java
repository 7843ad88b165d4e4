/*
 * Robolectric tests of the debug library against stub backends. One test fetches test accounts
 * through Http from the domain stored in preferences, then finds that call in the network-capture
 * screen. The other drives the floating panel on the login screen to add setUp's server as an
 * environment and switch to it. It then signs in there and checks that the sign-in was logged
 * against that server. Each test gets a fresh BackendStub from setUp, whose URL becomes the stored
 * domain. The capture log is cleared first, so its first row belongs to the test.
 */
package com.dalmevia.debuglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.talnedor.netcapture.LocalNetRecordIO;
import com.talnedor.netcapture.NetCaptureRecordActivity;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import stubserver.BackendStub;

/**
 * The debug panel's test accounts come from the debug server named by the setting, and the network log shows the call;
 * the panel floats on the app's screens, switches the network environment and logs the app's own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugPanelTest {
    /**
     * Started in setUp and stopped in tearDown. Its base URL serves as the Http domain and, in the
     * panel test, as the environment that gets added.
     */
    private BackendStub server;

    @Before
    public void setUp() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        server = BackendStub.start();
        // Stored before Http.init(). The trailing slash is dropped because calls append paths that
        // begin with "/", so a base of "host/" would otherwise give "host//test/account".
        SPUtils.getInstance().put(Http.SP_KEY_DOMAIN, server.baseUrl().replaceAll("/$", ""));
        Http.init();
        // Empties the capture log so the first row read later comes from this test's call.
        LocalNetRecordIO.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountListComesFromTheSetServerAndShowsInTheNetworkLog() {
        List<BAccount> results = new ArrayList<>();
        Http.newCall(new Request.Builder().url(Http.DOMAIN + "/test/account?key=" + "com.dalmevia.debuglibrary").build()).enqueue(new NetCallback<BAccount>() {
            @Override
            public void onSuccess(BAccount data, String json, JSONObject raw) {
                results.add(data);
            }

            @Override
            public void onFail(Call call, Exception e) {
                throw new AssertionError(e);
            }
        });
        // Polls for up to ten seconds and runs posted main-looper work on each pass, since the
        // callback may be delivered there. If nothing arrives, results.get(0) below throws.
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("manager01", results.get(0).data.get(0).account);
        assertEquals(2, results.get(0).data.size());

        // The capture screen's content root holds the log ListView as its first child. Each item's
        // string begins with method, status and URL.
        NetCaptureRecordActivity activity = Robolectric.buildActivity(NetCaptureRecordActivity.class).setup().get();
        ListView log = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String line = String.valueOf(log.getAdapter().getItem(0));
        assertTrue(line, line.startsWith("GET 200 " + server.baseUrl()) && line.contains("/test/account?key="));
    }

    @Test
    @Config(application = CustomApplication.class)
    public void panelSwitchesTheEnvironmentAndLogsTheSignInThere() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's storage, where added environments are saved
        // A second stub from BackendEnv, separate from setUp's server. The last log check shows
        // the sign-in reached setUp's server, not this one.
        BackendStub first = BackendEnv.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) login.getWindow().getDecorView();
        // The tag joins DebugLib's class name with the host activity's, so the panel on each host
        // activity has its own tag.
        ControlView panel = decor.findViewWithTag(DebugLib.class.getName() + LoginActivity.class.getName());
        assertTrue(panel.mView.isShown());

        // click() takes the last shown match, which matters when the same label shows twice, as
        // "添加" may once the add form is open.
        tap(panel);
        click(decor, "环境切换");
        click(decor, "添加");
        ((EditText) decor.findViewById(R.id.et_account)).setText(server.baseUrl());
        click(decor, "添加");
        // The list holds seven environments once the new one is saved, which puts it at index 6
        // for the selection below.
        assertTrue(BackendEnv.waitFor(() -> decor.findViewById(R.id.list_view) instanceof ListView
                && ((ListView) decor.findViewById(R.id.list_view)).getCount() == 7));
        ListView envs = decor.findViewById(R.id.list_view);
        envs.setSelection(6);
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(decor).contains("域名：" + server.baseUrl())));
        // Switching stores the chosen URL under SP_KEY_NETWORK_ENV and restarts at LoginActivity,
        // where signing in reaches NewMainActivity.
        click(decor, "切换");
        assertEquals(server.baseUrl(), SharedPreferUtil.getString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_NETWORK_ENV));
        Intent back = BackendEnv.nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(NewMainActivity.class.getName(), BackendEnv.signIn(back, "manager01", "Pass@1234").getComponent().getClassName());

        // The log's first row must be the sign-in POST to setUp's server, which shows the switched
        // environment took effect.
        tap(panel);
        click(decor, "网络日志");
        NetCaptureRecordActivity log = Robolectric.buildActivity(NetCaptureRecordActivity.class, BackendEnv.nextStarted()).setup().get();
        ListView calls = (ListView) ((ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("POST 200 " + server.baseUrl() + "authority/login", calls.getAdapter().getItem(0));
        first.stop();
    }

    /**
     * Sends a down event and then an up event at the centre of mView; for example, a 100x40 view
     * at (10, 20) is tapped at (60, 40). It then runs pending main-looper work so the panel's
     * reaction is visible.
     */
    private static void tap(ControlView panel) {
        float x = panel.mView.getX() + panel.mView.getWidth() / 2f, y = panel.mView.getY() + panel.mView.getHeight() / 2f;
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the last shown text under root that reads text. */
    private static void click(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        // Throws when nothing matches, because index -1 is read. The looper is idled so the
        // click's posted work has run before the next lookup.
        found.get(found.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth-first in child order, so "last" in click() means last in this order. A hidden
     * view skips its whole subtree, and contentEquals compares characters whatever CharSequence
     * type holds them.
     */
    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
    }
}
