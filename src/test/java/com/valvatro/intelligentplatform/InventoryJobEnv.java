package com.valvatro.intelligentplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.utils.AESUtil;
import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.utils.GsonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.BackendStub;

/** Test side of the inventory, scan, guide and report jobs: a signed-in user against the backend stand-in. */
public final class InventoryJobEnv {

    /** Starts the stand-in and signs in as {@code login} with the app's own login call and session store. */
    public static BackendStub signedIn(String login) throws Exception {
        BackendStub backend = BackendEnv.start();
        Map<String, Object> map = new HashMap<>();
        map.put("username", login);
        map.put("password", AESUtil.encryptOS("Pass@1234"));
        map.put("version", "2.6.1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.getJson(map));
        BaseResponse<UserBean> res = ((API) HttpClient.getInstance().mApi).login(body).execute().body();
        ConfigComponent.getInstance().loginSucc(res.getData());
        ConfigComponent.getInstance().setUserName(login);
        return backend;
    }

    /** Lets the main looper run (and the stand-in answer) until {@code done} holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there");
    }

    /** Waits for the app to start an activity and opens it, as the system would. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
