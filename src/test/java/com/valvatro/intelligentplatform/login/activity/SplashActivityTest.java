/*
 * Checks where the splash screen leads, launched as the launcher would. afterSplash runs the main
 * looper to just before the 2 s mark and checks that nothing has started. It then runs past the
 * mark and returns the intent that the finishing splash started. Signing in first makes that the
 * main screen instead of login.
 */
package com.valvatro.intelligentplatform.login.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.BackendStub;

/** The launcher opens the splash; after its 2 s it opens login without a stored user, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendEnv.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent afterSplash() {
        long created = SystemClock.uptimeMillis(); // setup() itself moves the clock on (the fade-in runs)
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the clock to 1900 ms after creation, 100 ms short of the 2 s: if setup already
        // moved it on by 300 ms, this runs for 1600 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // 200 ms more reaches 2100 ms, past the delay, so the splash has started its next screen
        // and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshStartGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void storedUserGoesToMain() throws Exception {
        // The sign-in stores a user, which the splash then finds.
        BackendEnv.signIn("manager01", "Pass@1234");
        assertEquals(NewMainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
