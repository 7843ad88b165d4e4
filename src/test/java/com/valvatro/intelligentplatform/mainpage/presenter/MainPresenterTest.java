/*
 * Checks that a stale sign-in, noticed when the Manage tab resumes, clears the stored user and
 * sends the app to the login screen. Each test signs in against a fresh stub, then spoils the
 * stub's session record, either its SSO token or its API token, before the main screen opens.
 * mainThenNextScreen opens the main screen, switches to the Manage tab and drains the recorded
 * activity starts until the login screen's intent comes up. The test then asserts on that intent
 * and on the local and backend session state.
 */
package com.valvatro.intelligentplatform.mainpage.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** An expired sign-in (BAM says the SSO token is invalid, or the API answers 4003) ends the session and opens login. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    private BackendStub backend;
    /**
     * Robolectric's application; its shadow records every activity the app starts, and nextScreen
     * reads that queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent mainThenNextScreen() throws Exception {
        // manager01 starts on the Home tab; the Manage tab checks the SSO token when it resumes
        Robolectric.buildActivity(NewMainActivity.class).setup().get().findViewById(R.id.ll_manage).performClick();
        // Other screens started on the way are thrown away by nextScreen, so once the login intent
        // appears it is the next one left in the queue.
        BackendEnv.waitFor(() -> LoginActivity.class.getName().equals(nextScreen()));
        return shadowOf(app).getNextStartedActivity();
    }

    private String nextScreen() {
        Intent next;
        // Consumes started intents that are not the login screen, and stops at the first login
        // intent without consuming it so that getNextStartedActivity can return it; yields null
        // when the queue runs empty.
        while ((next = shadowOf(app).peekNextStartedActivity()) != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(app).getNextStartedActivity();
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void invalidSsoTokenSignsOut() throws Exception {
        JsonObject session = backend.store.find("sessions", "loginName", "manager01");
        synchronized (backend.store) {
            // Changing the stored SSO token means the token the app holds no longer matches its
            // session.
            session.addProperty("ssoToken", "ended-elsewhere");
        }

        assertEquals(LoginActivity.class.getName(), mainThenNextScreen().getComponent().getClassName());
        assertNull(ConfigComponent.getInstance().getUserInfo());
        // The session object itself must be gone from the list, which shows that the sign-out
        // reached the backend.
        assertFalse(backend.store.list("sessions").contains(session));
    }

    @Test
    public void expiredTokenSignsOut() throws Exception {
        synchronized (backend.store) {
            // Changing the session's token makes calls carrying the app's old token fail.
            backend.store.find("sessions", "loginName", "manager01").addProperty("token", "expired");
        }

        assertEquals(LoginActivity.class.getName(), mainThenNextScreen().getComponent().getClassName());
        assertNull(ConfigComponent.getInstance().getUserInfo());
    }
}
