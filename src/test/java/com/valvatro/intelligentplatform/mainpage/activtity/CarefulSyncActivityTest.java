/*
 * Opens the Home tab's real-time briefing and checks the ranking screen and its sheet export.
 * setUp starts the stub and signs in as manager01, and tearDown stops it. The test taps the
 * briefing card and checks that CarefulSyncActivity was asked for. It then builds that activity
 * from the same intent and waits for two ranking rows. It checks which header rows show, exports
 * the rows with the right header button and compares the sheet byte for byte.
 */
package com.valvatro.intelligentplatform.mainpage.activtity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.BackendStub;

/** The real-time briefing on the Home tab opens today's card ranking of the store, and "下载全部" downloads it as a sheet. */
@RunWith(RobolectricTestRunner.class)
public class CarefulSyncActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void briefingListsTodaysRankingAndExportsIt() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // get() throws if the main screen attached no HomeFragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // The briefing is the second card in ll_content.
        BackendEnv.tap(((ViewGroup) home.requireView().findViewById(R.id.ll_content)).getChildAt(1));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CarefulSyncActivity.class.getName(), opened.getComponent().getClassName());

        // Robolectric only records started activities, so the recorded intent is used to build the
        // screen.
        CarefulSyncActivity sync = Robolectric.buildActivity(CarefulSyncActivity.class, opened).setup().get();
        assertTrue(BackendEnv.waitFor(() -> sync.binding.listView.getMyAdapter().getData().size() == 2));
        String rows = BackendEnv.visibleTexts(sync.binding.listView);
        assertFalse(sync.binding.tvStartTime.isShown()); // the briefing has no period: its dates are hidden with the time row
        assertTrue(sync.binding.tvNavigation.isShown());
        // (?s) lets \s+ cross line breaks; each row is a name, three card totals and a rank,
        // manager01 with 130 ranked 1 and clerk01 with 45 ranked 2.
        assertTrue(rows, rows.matches("(?s)\\s*manager01\\s+130\\s+130\\s+130\\s+1\\s+clerk01\\s+45\\s+45\\s+45\\s+2\\s*"));

        // The sheet is named after the store followed by 实时简报.
        File sheet = new File(sync.getExternalFilesDir(null), "Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/上海南京东路店实时简报.xls");
        BackendEnv.tap(sync.findViewById(R.id.view_btn_right));
        // Existence and content are awaited in turn, so a file that was created but is still empty
        // does not pass the check below.
        assertTrue(BackendEnv.waitFor(sheet::exists));
        assertTrue(BackendEnv.waitFor(() -> sheet.length() > 0));
        // Tab-separated, the header line then one line per row, each ending in a newline, read as
        // UTF-8.
        assertEquals("名称\t开卡总数\t年卡总数\t月卡总数\t排名\nmanager01\t130\t130\t130\t1\nclerk01\t45\t45\t45\t2\n",
                new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8));
    }
}
