/*
 * Covers sign-in against a stub backend that each test starts and stops. The success case goes
 * through BackendEnv.signIn, which returns the intent that login started. It then reads what the
 * ConfigComponent singleton kept: the token, the user name, the user info and the module flags.
 * The failure cases fill LoginActivity's fields and press its button. They check that a message
 * shows, that nothing is started and that no user is kept.
 */
package com.valvatro.intelligentplatform.login.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** Sign in through POST /authority/login; the session, user and module flags are kept and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendEnv.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signInOpensMainAndKeepsTheSession() throws Exception {
        // Returns the intent started after a successful login.
        Intent next = BackendEnv.signIn("manager01", "Pass@1234");

        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        ConfigComponent config = ConfigComponent.getInstance();
        // The kept token must be the one the stub recorded in its sessions for this login name.
        assertEquals(backend.store.find("sessions", "loginName", "manager01").get("token").getAsString(), config.getToken());
        assertEquals("manager01", config.getUserName());
        assertEquals("王芳", config.getUserInfo().getDisplayName());
        // The module flag comes from the user's modular data in the login reply.
        assertEquals(1, config.getUserModular().getShowCommissionHome());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("manager01");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();

        // The reply arrives after the click, so the screen is polled for the server's message.
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(login.getWindow().getDecorView()).contains("用户名或密码错误")));
        assertNull(BackendEnv.nextStarted());
        // A failed login leaves no user info in the singleton.
        assertNull(ConfigComponent.getInstance().getUserInfo());
    }

    @Test
    public void emptyPasswordIsNotSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("manager01");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        // Runs the posted toast; no request is awaited, since the empty field is checked before
        // any is sent.
        shadowOf(Looper.getMainLooper()).idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // utilcode's ToastUtils sets its own view
        // The toast shows the password hint string.
        assertEquals(login.getString(R.string.label_hint_pwd), toast.getText().toString());
        assertNull(BackendEnv.nextStarted());
    }
}
