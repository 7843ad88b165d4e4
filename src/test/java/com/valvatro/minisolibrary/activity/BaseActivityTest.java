package com.valvatro.minisolibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.minisolibrary.utils.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.BackendStub;

/** Entering a page that names itself (currentPage) reports the visit to the backend. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private BackendStub backend;

    public static class Report extends BaseActivity {
        @Override
        public String currentPage() {
            return "报表";
        }

        @Override
        public String pageRoute() {
            return "/app/grand";
        }
    }

    @Before
    public void setUp() {
        backend = BackendEnv.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void enteringANamedPageReportsTheVisit() throws Exception {
        JsonObject session = new JsonObject();
        session.addProperty("token", "t-area01");
        session.addProperty("loginName", "area01");
        session.addProperty("expiresAt", Long.MAX_VALUE);
        synchronized (backend.store) {
            backend.store.list("sessions").add(session);
        }
        ConfigComponent.getInstance().loginSucc(GsonUtil.getGsonObject("{\"loginName\":\"area01\",\"token\":\"t-area01\"}", UserBean.class));

        Robolectric.buildActivity(Report.class).setup();

        List<JsonObject> events = backend.store.list("trackEvents");
        for (int i = 0; i < 300 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, events.size());
        String content = events.get(0).getAsJsonArray("actionList").get(0).getAsJsonObject().get("content").toString();
        assertTrue(content, content.contains("报表") && content.contains("/app/grand"));
        assertEquals("EnterPage", events.get(0).get("eventType").getAsString());
    }
}
