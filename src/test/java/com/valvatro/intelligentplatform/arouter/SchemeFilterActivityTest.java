package com.valvatro.intelligentplatform.arouter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectDetailActivity;
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentActivity;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.BackendStub;

/** An intshelf:// link opens its ARouter route; on a route that takes needLogin (infoCollectDetail), needLogin=1
 *  and no session make LoginInterceptor send it through login and on to the route with its extras. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {
    private BackendStub backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = BackendEnv.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent open(String link) throws Exception {
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        BackendEnv.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkOpensItsRoute() throws Exception {
        assertEquals(InventoryAdjustmentDocumentActivity.class.getName(), open("intshelf://app/app/inventory").getComponent().getClassName());
    }

    @Test
    public void guardedLinkGoesThroughLoginAndOnToItsRoute() throws Exception {
        Intent login = open("intshelf://app/app/infoCollectDetail?id=7&needLogin=1");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/app/infoCollectDetail", login.getStringExtra(ARouterConfig.EXTRA_PATH));

        // /app/main, then the route; Robolectric hands the latest started activity out first
        Intent[] seen = {BackendEnv.signIn(login, "manager01", "Pass@1234")};
        BooleanSupplier routed = () -> {
            for (Intent next = seen[0] != null ? seen[0] : BackendEnv.nextStarted(); next != null; next = BackendEnv.nextStarted()) {
                if (InfoCollectDetailActivity.class.getName().equals(next.getComponent().getClassName())
                        && "7".equals(next.getStringExtra("id"))) return true;
            }
            seen[0] = null;
            return false;
        };
        // sign-in and both routes cross threads; on a loaded machine that may outlast one wait
        assertTrue(BackendEnv.waitFor(routed) || BackendEnv.waitFor(routed) || BackendEnv.waitFor(routed));
    }
}
