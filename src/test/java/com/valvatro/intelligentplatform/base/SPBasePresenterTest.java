/*
 * Drives SPBasePresenter.handleResponse through real Retrofit calls to a backend stub. A Probe
 * subclass enqueues a call, pumps the main looper until its callback fires or a re-login is asked
 * for, and records the data, the failure and the toast flag. The tests cover three cases: a
 * successful login whose stored token then opens another call, a wrong password that fails without
 * a toast, and a session removed on the backend side that makes the presenter log out and start
 * LoginActivity.
 */
package com.valvatro.intelligentplatform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.login.bean.UserModularBean;
import com.valvatro.intelligentplatform.utils.AESUtil;
import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import stubserver.BackendStub;

/** How the presenters judge a backend answer (SPBasePresenter.handleResponse), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SPBasePresenterTest {
    private BackendStub backend;

    /** A presenter that keeps what reached its callback, and whether the failure was to be toasted. */
    static class Probe extends SPBasePresenter {
        /**
         * These are set by the callback and by the overrides below; send stops waiting as soon as
         * one of them changes.
         */
        Object data;
        Throwable failure;
        Boolean toasted;
        boolean reLogin;

        API api() {
            return mApi;
        }

        <T extends BaseBean> void send(Call<T> call) {
            enqueue(call, new INetworkCallBack<T>() {
                @Override
                public void onSucceed(T answer, Response response) {
                    data = answer;
                }

                @Override
                public void onFail(Throwable t) {
                    failure = t;
                }
            });
            // Waits at most 500 rounds of 10 ms, about 5 seconds: idling the main looper runs work
            // posted to it, and the sleep gives the network thread time. A call to needReLogin
            // also ends the wait, because the expired-session test expects no data in that case.
            for (int i = 0; i < 500 && data == null && failure == null && !reLogin; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }

        @Override
        protected void needReLogin() {
            reLogin = true;
            super.needReLogin();
        }

        @Override
        public <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> callBack, Throwable e, boolean isToast) {
            toasted = isToast;
            super.handleFailureResponse(callBack, e, isToast);
        }
    }

    static Map<String, Object> signIn(String user, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", user);
        body.put("password", AESUtil.encryptOS(password));
        body.put("version", "2.6.1");
        return body;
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
    @SuppressWarnings("unchecked")
    public void code200GivesTheDataAndTheStoredTokenOpensTheOtherCalls() {
        Probe probe = new Probe();
        probe.send(probe.api().login(probe.makeRequestBody(signIn("manager01", "Pass@1234"))));
        UserBean user = ((BaseResponse<UserBean>) probe.data).getData();
        assertEquals("manager01", user.getLoginName());
        // Storing the user and its token lets the next call carry the token; getUserModular only
        // succeeds with it.
        ConfigComponent.getInstance().loginSucc(user);

        Probe modular = new Probe();
        modular.send(modular.api().getUserModular());
        assertNull(modular.failure);
        UserModularBean flags = ((BaseResponse<UserModularBean>) modular.data).getData();
        assertEquals(1, flags.getShowShelfFunction());
    }

    @Test
    public void msgCode10207FailsWithoutToast() {
        Probe probe = new Probe();
        probe.send(probe.api().login(probe.makeRequestBody(signIn("manager01", "wrong"))));
        assertNull(probe.data);
        // The failure carries the backend's msg as its message and wraps a cause; toasted being
        // false shows that this msgCode is handled without a toast.
        assertEquals("用户名或密码错误", probe.failure.getMessage());
        assertNotNull(probe.failure.getCause());
        assertFalse(probe.toasted);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void expiredSessionLogsOutAndOpensLogin() {
        Probe probe = new Probe();
        probe.send(probe.api().login(probe.makeRequestBody(signIn("manager01", "Pass@1234"))));
        UserBean user = ((BaseResponse<UserBean>) probe.data).getData();
        ConfigComponent.getInstance().loginSucc(user);
        // Clearing every session under the store's lock leaves the client's token with no session
        // behind it, so the next call meets an expired session.
        synchronized (backend.store) {
            backend.store.list("sessions").clear();
        }

        Probe modular = new Probe();
        modular.send(modular.api().getUserModular());

        assertTrue(modular.reLogin);
        assertNull(modular.data);
        // After the re-login the user is gone and the token reads as an empty string, not null;
        // the login screen is the next activity started.
        assertNull(ConfigComponent.getInstance().getUserInfo());
        assertEquals("", ConfigComponent.getInstance().getToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
