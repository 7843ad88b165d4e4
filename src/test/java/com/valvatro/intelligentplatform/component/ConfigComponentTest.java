/*
 * Checks ConfigComponent, the app-wide session holder reached through getInstance. After a real
 * login against a backend stub, loginSucc must keep the user, the module flags and both tokens,
 * and copy the token into BaseConfig.token. loginOut must drop them and finish any open
 * BaseActivity. Screen is an empty BaseActivity that stands for an open screen. Api exposes the
 * presenter's mApi so the test can make the login call directly.
 */
package com.valvatro.intelligentplatform.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.utils.AESUtil;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import stubserver.BackendStub;

/** The session store: sign-in keeps the user, the module flags and the token; sign-out drops them and closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class ConfigComponentTest {
    private BackendStub backend;

    /** Any screen of the app (all are BaseActivity). */
    public static class Screen extends BaseActivity {
    }

    static class Api extends SPBasePresenter {
        API api() {
            return mApi;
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

    private UserBean signIn() {
        Api presenter = new Api();
        Map<String, Object> body = new HashMap<>();
        body.put("username", "area01");
        body.put("password", AESUtil.encryptOS("Pass@1234"));
        body.put("version", "2.6.1");
        // enqueueSyn returns the Retrofit Response itself, and its body() holds the parsed
        // BaseResponse.
        BaseResponse<UserBean> answer = presenter.enqueueSyn(presenter.api().login(presenter.makeRequestBody(body))).body();
        return answer.getData();
    }

    @Test
    public void signInKeepsUserFlagsAndToken() {
        UserBean user = signIn();
        ConfigComponent config = ConfigComponent.getInstance();
        config.loginSucc(user);

        assertEquals("area01", config.getUserInfo().getLoginName());
        // The module flags kept by the component must equal the ones in the login answer.
        assertEquals(user.getShowShelfFunction(), config.getUserModular().getShowShelfFunction());
        assertEquals(user.getToken(), config.getToken());
        assertEquals(user.getToken(), BaseConfig.token);
        // The SSO token is kept separately from the API token, and both come from the same login
        // answer.
        assertEquals(user.getSsoToken(), config.getSsoToken());
    }

    @Test
    public void signOutDropsTheSessionAndClosesTheScreens() {
        ConfigComponent config = ConfigComponent.getInstance();
        config.loginSucc(signIn());
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();

        config.loginOut();
        // Idling the main looper runs whatever loginOut posted before the user, the tokens and the
        // screen are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(config.getUserInfo());
        // A signed-out token reads as an empty string, not null, in both the component and
        // BaseConfig.
        assertEquals("", config.getToken());
        assertEquals("", BaseConfig.token);
        assertTrue(screen.get().isFinishing());
    }
}
