package com.dalmevia.debuglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.talnedor.netcapture.LocalNetRecordIO;
import com.talnedor.netcapture.NetCaptureRecordActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import stubserver.BackendStub;

/** J25: the debug panel's test accounts come from the debug server named by the setting, and the network log shows the call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugPanelTest {
    private BackendStub server;

    @Before
    public void setUp() {
        Utils.init((Application) RuntimeEnvironment.getApplication());
        server = BackendStub.start();
        SPUtils.getInstance().put(Http.SP_KEY_DOMAIN, server.baseUrl().replaceAll("/$", ""));
        Http.init();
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
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("manager01", results.get(0).data.get(0).account);
        assertEquals(2, results.get(0).data.size());

        NetCaptureRecordActivity activity = Robolectric.buildActivity(NetCaptureRecordActivity.class).setup().get();
        ListView log = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String line = String.valueOf(log.getAdapter().getItem(0));
        assertTrue(line, line.startsWith("GET 200 " + server.baseUrl()) && line.contains("/test/account?key="));
    }
}
