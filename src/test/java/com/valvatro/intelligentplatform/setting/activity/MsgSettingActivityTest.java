/*
 * Checks the message settings screen against a backend started fresh for each test and signed in
 * as manager01. The test builds the screen once to read its notification state, its text order and
 * its row alignment, and to confirm that tapping the state opens the system notification settings.
 * It then flips two switches and builds a second instance of the screen. That second instance and
 * MsgSettingComponent must both report the new values, while the untouched switch keeps its old
 * one.
 */
package com.valvatro.intelligentplatform.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import android.widget.CheckBox;
import android.widget.TextView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.component.MsgSettingComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.BackendStub;

/** The notification state is shown and each switch is saved at once and read back when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, and tearDown stops it, so stored settings never carry
        // from one test into another.
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void switchesAreSavedAndReadBack() {
        MsgSettingActivity first = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        assertEquals("已开启", ((TextView) first.findViewById(R.id.tvw_msg_setting)).getText().toString());
        CheckBox infoCollect = first.findViewById(R.id.cbx_info_collect);
        assertTrue(infoCollect.isChecked());
        // each item reads once, in the row of its switch, under the notification state
        assertEquals("  消息设置\n  已开启\n  信息采集\n  全渠道指导\n  全渠道战报\n  货架\n",
                BackendEnv.visibleTexts(first.findViewById(android.R.id.content)));
        int[][] rows = {{R.id.tvw_info_collect, R.id.cbx_info_collect}, {R.id.tvw_omni_channel_guidance, R.id.cbx_omni_channel_guidance},
                {R.id.tvw_omni_channel_war_report, R.id.cbx_omni_channel_war_report}, {R.id.tvw_shelf_visible, R.id.cbx_set_shelf_visible}};
        // For each row, the label's vertical centre must be within one pixel of its checkbox's
        // centre, measured by middle.
        for (int[] row : rows) assertEquals(middle(first.findViewById(row[1])), middle(first.findViewById(row[0])), 1);
        // Empties the queue of started activities, so the next read returns only the intent this
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BackendEnv.tap(first.findViewById(R.id.tvw_msg_setting));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        BackendEnv.tap(infoCollect);
        BackendEnv.tap(first.findViewById(R.id.cbx_omni_channel_war_report));

        // The switch change already shows in MsgSettingComponent, before any new screen reads it.
        assertFalse(MsgSettingComponent.getInstance().getInformationCollectionNotice());
        MsgSettingActivity again = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cbx_info_collect)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cbx_omni_channel_war_report)).isChecked());
        // Guidance was never tapped, so it stays checked: only the two tapped switches changed.
        assertTrue(((CheckBox) again.findViewById(R.id.cbx_omni_channel_guidance)).isChecked());
    }

    /**
     * Vertical centre in window coordinates: the top from getLocationInWindow plus half the
     * height. For example, top 100 and height 49 give 100 + 24 = 124, because integer division
     * drops the half pixel.
     */
    private static int middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight() / 2;
    }
}
