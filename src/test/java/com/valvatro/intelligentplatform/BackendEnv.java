package com.valvatro.intelligentplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.dalmevia.debuglibrary.Http;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.DistributeUpdateComponentKt;
import com.valvatro.intelligentplatform.component.InitTaskComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendStub;

/**
 * Test side of the network environment: starts the backend stand-in, saves it as the app's network environment (SP
 * KEY_NETWORK_ENV / KEY_BAM_NETWORK_ENV, what the debug panel's switch writes) and has the app read it again, as the
 * switch does; the update server (SP updateBaseUrl) and the debug panel's server (debug_server_domain) are set to it
 * too. Robolectric creates CustomApplication before a test runs, so it cannot be saved earlier.
 */
public final class BackendEnv {

    public static BackendStub start() {
        Application app = RuntimeEnvironment.getApplication();
        BackendStub backend = BackendStub.start();
        SharedPreferUtil.setString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_NETWORK_ENV, backend.baseUrl());
        SharedPreferUtil.setString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_BAM_NETWORK_ENV, backend.bamUrl());
        new InitTaskComponent(app).initNetworkEnv();
        SharedPreferUtil.setString(ConfigComponent.SP_FILE_NAME, DistributeUpdateComponentKt.SP_UPDATE_BASE_URL, backend.baseUrl());
        SPUtils.getInstance().put(Http.SP_KEY_DOMAIN, backend.baseUrl().replaceAll("/$", ""));
        Http.init();
        freshRouter(app);
        return backend;
    }

    /**
     * A device starts each run in a new process; Robolectric keeps static state between tests, so ARouter (initialized
     * once, holding the first test's Application) is initialized again for this one.
     */
    private static void freshRouter(Application app) {
        try {
            for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                java.lang.reflect.Field hasInit = c.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            com.valvatro.intelligentplatform.arouter.ShadowARouterClassUtils.clearRoutes();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }

    /** Runs the main looper (timers, the stand-in's answers) until done holds, for at most about 5 s. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /** Signs in on the login screen as a user would; the activity the app starts then (null when none). */
    public static Intent signIn(String user, String password) throws InterruptedException {
        return signIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), user, password);
    }

    /** The same on a login screen opened with the given intent (LoginInterceptor's redirect). */
    public static Intent signIn(Intent loginIntent, String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.edt_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> peekStarted() != null);
        return nextStarted();
    }

    /** The next activity the app started, past the permission dialog the login screen opens (null when none). */
    public static Intent nextStarted() {
        peekStarted();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent peekStarted() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    /**
     * Taps a view as a finger does: scrolls it into sight as a user would (its scrolling parents only), then sends down
     * and up at its centre to its window's decor view, which hands them to whatever lies on top there. Fails when the
     * view is hidden or its centre stays off the window.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a pending layout pass runs first, as before a finger lands
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("not on screen to tap: " + view + " at " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a window's decor view to target/<name>.png, as the screen shows it (tests under GraphicsMode NATIVE). */
    public static File draw(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The last view shown under root with the id (a popup's lies after the screen's), or null. */
    public static View shown(View root, int id) {
        View found = root.getId() == id && root.isShown() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    /** The views of the type shown under root, in drawing order. */
    public static <T> List<T> shown(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The texts shown under a view (password fields left out), one a line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && !(((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod)) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of the latest toast: utilcode's ToastUtils puts it in the toast's own view, not in Toast.setText. */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        TextView message = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
