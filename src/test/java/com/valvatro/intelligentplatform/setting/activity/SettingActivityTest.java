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

import stubserver.BackendStub;

/** J07: the settings screen marks the version row only when the server names another version, and opens the password screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void versionDotAndPasswordScreen() throws Exception {
        SettingActivity same = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BackendEnv.waitFor(() -> false);
        assertNotEquals(View.VISIBLE, same.findViewById(R.id.view_point).getVisibility());

        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", "107");
        newer.addProperty("versionName", "2.6.2");
        newer.addProperty("deviceType", "2");
        newer.addProperty("appType", "3");
        synchronized (backend.store) {
            backend.store.list("appVersions").add(newer);
        }
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(BackendEnv.waitFor(() -> other.findViewById(R.id.view_point).getVisibility() == View.VISIBLE));

        other.findViewById(R.id.tvw_reset_password).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }
}
