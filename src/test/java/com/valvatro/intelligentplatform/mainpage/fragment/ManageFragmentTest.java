/*
 * Checks the Manage grid on the main screen against the user's module flags. setUp marks every
 * seeded guide as read by manager01 and adds one unread guide, so the red dot can only come from
 * that guide, then signs in. entry walks the view tree for a tv_function_name label with exactly
 * the given text and returns its parent, the grid cell. The first test checks the red dot, which
 * entries the default flags show and the web page one entry opens. The second turns more modules
 * on and clicks every shown entry, matching each started intent against a table.
 */
package com.valvatro.intelligentplatform.mainpage.fragment;

import static com.valvatro.intelligentplatform.setting.bean.MainFunEnum.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.channalGuide.activity.ChannelGuideActivity;
import com.valvatro.intelligentplatform.common.activity.WebPageActivity;
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectListActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.intelligentplatform.invAdjDoc.activity.InventoryAdjustmentDocumentActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.intelligentplatform.report.activity.ReportActivity;
import com.valvatro.intelligentplatform.selfbilling.activity.SelfBillingListActivity;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.intelligentplatform.storeTransfer.activity.StoreTransferListActivity;
import com.valvatro.intelligentplatform.storeloss.activity.StoreLossReportListActivity;
import com.valvatro.intelligentplatform.subclass.activtity.SubclassFeedbackListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.EnumMap;
import java.util.Map;

import stubserver.BackendStub;

/** The Manage grid is built from the user's module flags, shows the guide red dot and opens each entry's screen. */
@RunWith(RobolectricTestRunner.class)
public class ManageFragmentTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        JsonObject guide = new JsonObject();
        guide.addProperty("id", 4);
        guide.addProperty("title", "新品陈列指引");
        guide.addProperty("releaseTime", "2026-12-14 09:00:00");
        synchronized (backend.store) {
            // the seeded guides read, this new one not: the red dot stands for it alone
            backend.store.list("guides").forEach(g -> g.add("readers", new com.google.gson.JsonArray()));
            backend.store.list("guides").forEach(g -> g.getAsJsonArray("readers").add("manager01"));
            // Added after both loops, so the new guide has no readers.
            backend.store.list("guides").add(guide);
        }
        // Signing in after the seeding means the first load already sees the unread guide.
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static View entry(View root, String name) {
        // The id check keeps other text equal to the name from matching; the parent is the cell
        // that also holds img_red_point.
        if (root instanceof TextView && name.contentEquals(((TextView) root).getText()) && root.getId() == R.id.tv_function_name) {
            return (View) root.getParent();
        }
        // Depth-first over the children, returning the first match, or null when no cell has the
        // name.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void gridFollowsTheModuleFlags() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.ll_manage).performClick(); // manager01 starts on the Home tab
        BackendEnv.waitFor(() -> entry(root, MainFunEnum.OMNI_CHANNEL_GUIDE.getItemName()) != null);
        View guide = entry(root, MainFunEnum.OMNI_CHANNEL_GUIDE.getItemName());
        assertNotNull(guide);
        // The dot is set after the guide list loads, so it is polled.
        assertTrue(BackendEnv.waitFor(() -> guide.findViewById(R.id.img_red_point).getVisibility() == View.VISIBLE));
        assertNotNull(entry(root, MainFunEnum.STORE_TRANSFER.getItemName()));
        // With the default flags this entry is not in the grid.
        assertNull(entry(root, MainFunEnum.STORE_CHECK_WORK.getItemName()));
        // Cleared so the next started intent is the one from the click below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        entry(root, MainFunEnum.SENIOR_MANAGER.getItemName()).performClick();

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        // The web page's extras carry the entry's title string.
        assertTrue(String.valueOf(web.getExtras()).contains(main.getString(R.string.senior_manager)));
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        synchronized (backend.store) { // every grouped module on (toptoy off: a MINISO-only goods query opens directly)
            JsonObject modular = backend.store.find("users", "loginName", "manager01").getAsJsonObject("modular");
            for (String flag : new String[]{"showAssistantFunction", "regionalManagerAssistant", "showAttendanceFunction",
                    "showStoreCheckEventFunction", "qualificationAccountQuery", "intelligentTypesetting", "showStoreCheckIn", "privDomainRebate"}) {
                // Setting these flags to 1 before the main screen is built makes it load the grid
                // with them.
                modular.addProperty(flag, 1);
            }
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.ll_manage).performClick();
        // This entry shows only with the flags above, so waiting for it waits for the grid built
        // from them.
        assertTrue(BackendEnv.waitFor(() -> entry(root, FACE_RECOGNITION_ATTENDANCE.getItemName()) != null));
        Object[][] table = { // entry, screen, texts its extras hold (web pages: title, url of routeByUrl's own branch, bridge)
                {OMNI_CHANNEL_GUIDE, ChannelGuideActivity.class}, {OMNI_CHANNEL_REPORT, ReportActivity.class},
                {ASSISTANT_MANAGER, WebPageActivity.class, "web_title=" + main.getString(R.string.assistant_manager), "rid=1205", "web_cookie=sso"},
                {REGIONAL_MANAGER, WebPageActivity.class, "web_title=" + main.getString(R.string.regional_manager), "rid=25782", "web_cookie=sso"},
                {SENIOR_MANAGER, WebPageActivity.class, "web_title=" + main.getString(R.string.senior_manager), "rid=286", "web_cookie=sso"},
                {INTELLIGENT_SHELF, ShelfDisplayInfoActivity.class}, {SUBCLASS, SubclassFeedbackListActivity.class},
                {INVENTORY_ADJUSTMENT_DOCUMENT, InventoryAdjustmentDocumentActivity.class},
                {ITEM_INFORMATION_QUERY, WebPageActivity.class, "web_title=单品信息查询", "beta-media-store.store-platform.example/cx/?brandCode=20&token="},
                {STORE_REPORT_LOST, StoreLossReportListActivity.class}, {STORE_TRANSFER, StoreTransferListActivity.class},
                {STORE_CHECK_WORK, WebPageActivity.class, "web_title=" + main.getString(R.string.store_check_work), "passport.store-platform.example/home?token="},
                {INFO_COLLECT, InfoCollectListActivity.class},
                {STORE_CHEKC, WebPageActivity.class, "web_title=" + main.getString(R.string.store_check), "#/spot-check-list?token="},
                {QUACATIFICATION_CHECK, WebPageActivity.class, "web_title=" + main.getString(R.string.qualification_check), "#/qualification-query-home?token="},
                {INTELLIGENT_SCHEDULE, WebPageActivity.class, "h5/intelligent-schedule/", "web_js_bridge=scheduling"},
                {SELF_BILLING, SelfBillingListActivity.class},
                {FACE_RECOGNITION_ATTENDANCE, WebPageActivity.class, "index.html/oauth?token=", "web_js_bridge=intshelfLocation", "KEY_WEB_PAGE_NAME=人脸打卡"},
                {SHARE_REBATE, WebPageActivity.class, "intelshelf/?token=", "web_js_bridge=distribution"}};
        Map<MainFunEnum, Object[]> expected = new EnumMap<>(MainFunEnum.class);
        // Rows are keyed by their entry, row[0].
        for (Object[] row : table) expected.put((MainFunEnum) row[0], row);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int clicked = 0;
        for (MainFunEnum function : MainFunEnum.values()) {
            View item = entry(root, function.getItemName());
            // Absent or hidden entries are skipped, so only what the grid shows is clicked.
            if (item == null || !item.isShown()) continue;
            Object[] row = expected.get(function);
            // Every entry the grid shows needs a row in the table, or the test fails here.
            assertNotNull(function + " has no expectation", row);
            // Cleared before each click, so the intent read is that click's own.
            app.clearNextStartedActivities();
            item.performClick();
            BackendEnv.waitFor(() -> app.peekNextStartedActivity() != null); // face attendance asks for its token first
            Intent started = app.getNextStartedActivity();
            assertNotNull(function + " opened nothing", started);
            // The message names the entry whose screen did not match.
            assertEquals(function.name(), ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // resolveActivity returns null when no activity in the manifest takes the intent.
            assertNotNull(function + " not in the manifest", main.getPackageManager().resolveActivity(started, 0));
            // Each remaining text in the row is looked for in the bundle's printed form, which
            // lists key=value pairs, as in web_title= followed by the title.
            for (int i = 2; i < row.length; i++) {
                assertTrue(function + ": " + started.getExtras(), String.valueOf(started.getExtras()).contains((String) row[i]));
            }
            clicked++;
        }
        // With 19 rows, exactly 19 clicks must have happened, so a row whose entry never showed
        // fails the test.
        assertEquals(table.length, clicked);
    }
}
