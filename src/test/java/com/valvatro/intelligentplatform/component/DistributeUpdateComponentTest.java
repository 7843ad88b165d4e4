/*
 * Feeds DistributeUpdateComponent hand-built update info, then searches the host activity's views
 * to see whether an UpdateVersionPopwin is showing. The cases cover versions at or below the
 * threshold, the version already installed, and the per-day, per-version limit that a forced
 * update bypasses.
 */
package com.valvatro.intelligentplatform.component;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.bean.response.DistributeApiUpdateInfo;
import com.valvatro.intelligentplatform.setting.view.UpdateVersionPopwin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/** Only a version code above 106 is offered, and an optional update at most once a day per version unless asked for. */
@RunWith(RobolectricTestRunner.class)
public class DistributeUpdateComponentTest {
    private BackendStub backend;
    private Activity activity;
    private DistributeUpdateComponent component;

    @Before
    public void setUp() {
        backend = BackendEnv.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        component = new DistributeUpdateComponent(activity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Wraps one release. The code becomes both the version code and the "v"-prefixed name, with a
     * fixed download URL and the given force flag.
     */
    private static DistributeApiUpdateInfo info(String code, boolean force) {
        DistributeApiUpdateInfo info = new DistributeApiUpdateInfo();
        info.setData(new DistributeApiUpdateInfo.UpdateInfoData(code, "v" + code, "desc", "http://127.0.0.1/a.apk", force));
        return info;
    }

    private UpdateVersionPopwin shown() {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search for a popup that is showing now. A dismissed popup is skipped, so null
     * means nothing is on screen.
     */
    private static UpdateVersionPopwin find(View v) {
        if (v instanceof UpdateVersionPopwin && ((UpdateVersionPopwin) v).isShow()) return (UpdateVersionPopwin) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                UpdateVersionPopwin found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sameOrOlderVersionIsNotOffered() {
        component.showUpdateTips(info("106", false), true);
        component.showUpdateTips(info("99", false), true);
        assertNull(shown());
    }

    @Test
    public void theVersionAlreadyInstalledIsNotOfferedAfterAnUpdate() {
        // Reports the installed version as 107, so offering 107 shows nothing even though it is
        // above the threshold.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).setLongVersionCode(107);
        component.showUpdateTips(info("107", false), false);
        assertNull(shown());
    }

    @Test
    public void optionalUpdateIsOfferedOncePerDayUnlessAsked() {
        component.showUpdateTips(info("107", false), false);
        assertNotNull(shown());
        shown().dismiss();

        // The same version again on the same day, not asked for, is suppressed. A new version,
        // 108, is offered again, and a forced 108 shows even though 108 was offered just before.
        component.showUpdateTips(info("107", false), false);
        assertNull(shown());

        component.showUpdateTips(info("108", false), false);
        assertNotNull(shown());
        shown().dismiss();

        component.showUpdateTips(info("108", true), false);
        assertNotNull("a forced update is always offered", shown());
    }
}
