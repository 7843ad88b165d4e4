/*
 * Signs in as TH0001 against a fresh backend, opens the main screen and waits for its function
 * tiles to load. It then taps the store attendance tile and the assistant manager tile in turn.
 * openTile finds each tile by its label text and checks that the cell shows nothing but that
 * label. It then taps the cell and builds the started screen from the captured intent. Each opened
 * screen must show its title and hold a WebView whose last loaded address is the expected one.
 */
package com.valvatro.intelligentplatform.storeAttendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.assistantManager.AssistantManagerActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.BackendStub;

/** A legacy-list user (TH...) opens store attendance and the assistant manager, each a web page in its own screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreAttendanceActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("TH0001", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text, or
     * any view of that type when text is null. It checks the root itself, then each child in index
     * order, and returns null if nothing matches. A non-null text casts the match to TextView, so
     * text may only be used with TextView types.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Locates a tile by its item name and taps it as a finger would. It asserts which activity was
     * started, then builds and sets up that activity from the same intent, so any extras in the
     * intent reach the new screen.
     */
    private Activity openTile(View main, MainFunEnum tile, Class<? extends Activity> screen) {
        TextView name = find(main, TextView.class, tile.getItemName());
        assertNotNull(tile.getItemName(), name);
        // The label's parent is the tile cell, and the tap goes to the cell, the view a finger
        // would hit.
        View cell = (View) name.getParent();
        assertEquals("  " + tile.getItemName() + "\n", BackendEnv.visibleTexts(cell)); // no badge where the code hides it
        BackendEnv.tap(cell);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void legacyListOpensTheAttendanceAndAssistantPages() throws Exception {
        // visible() attaches the window, so the views get laid out and can be tapped.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().visible().get();
        View root = main.getWindow().getDecorView();
        // Tiles arrive from the backend after the screen opens, so the test polls until the
        // attendance label exists in the view tree.
        assertTrue(BackendEnv.waitFor(() -> find(root, TextView.class, MainFunEnum.STORE_CHECK_WORK.getItemName()) != null));
        // Empties the started-activity queue, so each call to openTile reads the intent its own
        // tap produced.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity attendance = openTile(root, MainFunEnum.STORE_CHECK_WORK, StoreAttendanceActivity.class);
        assertEquals("门店考勤", ((TextView) attendance.findViewById(R.id.tvw_title)).getText().toString());
        // The WebView sits somewhere under the flt_web container and is found by type alone, with
        // a null text.
        WebView page = find(attendance.findViewById(R.id.flt_web), WebView.class, null);
        assertEquals("https://approval-passport.example/#/login", shadowOf(page).getLastLoadedUrl());

        // The main screen's root is reused, because building the attendance screen did not replace
        // the view tree already captured.
        Activity assistant = openTile(root, MainFunEnum.ASSISTANT_MANAGER, AssistantManagerActivity.class);
        assertEquals("店长助手", ((TextView) assistant.findViewById(R.id.tvw_title)).getText().toString());
        assertEquals("https://data.example/dash/login1",
                shadowOf(find(assistant.findViewById(R.id.flt_web), WebView.class, null)).getLastLoadedUrl());
    }
}
