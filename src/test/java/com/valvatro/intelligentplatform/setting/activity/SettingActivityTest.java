/*
 * Checks the settings screen against a fresh backend signed in as manager01. With the stored
 * version list as the backend starts, the version dot stays hidden. After a newer entry is added
 * to the backend's appVersions list, a second screen must show the dot. That screen is also
 * checked for its version row's text and alignment, and for the screens that the message-setting
 * and reset-password rows start.
 */
package com.valvatro.intelligentplatform.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.BackendStub;

/** The settings screen marks the version row only when the server names another version, and opens the password screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        // Empties the started-activity queue now, so that later reads return only the screens this
        // test's taps open.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void versionDotAndPasswordScreen() throws Exception {
        SettingActivity same = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The predicate never holds, so this call only returns when its wait runs out, which gives
        // the first screen's version request time to answer before the dot is read.
        BackendEnv.waitFor(() -> false);
        assertNotEquals(View.VISIBLE, same.findViewById(R.id.view_point).getVisibility());

        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", "107");
        newer.addProperty("versionName", "2.6.2");
        newer.addProperty("deviceType", "2");
        newer.addProperty("appType", "3");
        // Changes the backend's list while holding the store's lock, the same lock the other tests
        // take when they read backend data that requests may be touching.
        synchronized (backend.store) {
            backend.store.list("appVersions").add(newer);
        }
        // A newly built screen requests the versions again, and this time it gets the added entry
        // with versionName 2.6.2.
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(BackendEnv.waitFor(() -> other.findViewById(R.id.view_point).getVisibility() == View.VISIBLE));

        // the version reads in its row, beside 版本, and the rows are tapped by finger
        assertEquals("  版本\n", BackendEnv.visibleTexts(other.findViewById(R.id.tvw_version)));
        // The row still shows the app's own version, V2.6.1, not the 2.6.2 offered by the backend.
        assertEquals("  V2.6.1\n", BackendEnv.visibleTexts(other.findViewById(R.id.tvw_build_code)));
        // The label and the version text must share a vertical centre within one pixel.
        assertEquals(middle(other.findViewById(R.id.tvw_version)), middle(other.findViewById(R.id.tvw_build_code)), 1);
        BackendEnv.tap(other.findViewById(R.id.tvw_message_setting));
        assertEquals(MsgSettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        BackendEnv.tap(other.findViewById(R.id.tvw_reset_password));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Window-space vertical centre: the top plus half the height, truncated, so a 49-pixel view
     * whose top is at 100 gives 124.
     */
    private static int middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight() / 2;
    }
}
