package com.valvatro.intelligentplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.login.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.BackendStub;

/**
 * The start (README): runs the app in Robolectric against the backend stand-in. It launches SplashActivity as the
 * launcher does, follows each activity the app starts, prints the screen it rests on and writes it to
 * target/start-screen.png. With -Dstart.user and -Dstart.password it signs in on the login screen first.
 * Its name is outside surefire's test patterns, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stopped in the finally block even when a step fails.
        BackendStub backend = BackendEnv.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // follow lets the app run until it stops starting activities, and returns the last one
            // opened.
            Activity screen = follow(launch(launcher));
            String user = System.getProperty("start.user");
            if (user != null && screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.edt_user_name)).setText(user);
                ((EditText) screen.findViewById(R.id.edt_pwd)).setText(System.getProperty("start.password", ""));
                BackendEnv.tap(screen.findViewById(R.id.btn_login));
                screen = follow(screen);
            }
            show(screen);
        } finally {
            backend.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The started intent names a class, which must be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run (its delays, the stand-in's answers) and opens each activity it starts; the last one open. */
    private static Activity follow(Activity current) throws Exception {
        // quiet resets on every new activity, so this ends only after 40 rounds without one: 4 s
        // of looper time and about 1 s of real waiting.
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real time lets backend answers arrive on OkHttp's own threads.
            Thread.sleep(25);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component cannot be built into an activity and are passed over.
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + current.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                current = launch(next);
                quiet = 0;
            }
        }
        return current;
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("start: resting on " + screen.getClass().getName() + "\n" + BackendEnv.visibleTexts(root));
        System.out.println("start: screen written to " + BackendEnv.draw(root, "start-screen").getAbsolutePath());
    }
}
