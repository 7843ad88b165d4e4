/*
 * Drives the shelf approval screens under Robolectric against a backend stub whose in-memory store
 * the tests seed and then read back. Each test adds display records built by display(), signs in a
 * user of some role, builds ApprovalListActivity and polls its ShelfInfoRecycleView until the
 * expected rows load. A row is opened through openRow or openByTap, which take the Intent the list
 * started and pass it to open() to build the detail screen. Results are checked on screen and in
 * the store, through status() and the approval log. The stub serves the same store, so each read
 * or write of it here sits in a synchronized block on it.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import static com.valvatro.intelligentplatform.BackendEnv.shown;
import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.intelligentplatform.view.CustomCenterPopwin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendStub;
import stubserver.Store;

/** An area manager passes one display and fails another with a reason; the to-do list refreshes after each; a shelf on the board opens its information. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest {
    /**
     * Started anew in each setUp and stopped in tearDown, so records a test adds never reach the
     * next test.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        synchronized (backend.store) {
            // Both inserts go to index 0, so SD2002 ends up ahead of SD2001 in the store list.
            // Both start at approvalStatus 1 from display(), and the area manager's list is then
            // expected to show both as rows.
            backend.store.list("shelfDisplays").add(0, display("SD2001", "CN0001", "南京东路店 调整"));
            backend.store.list("shelfDisplays").add(0, display("SD2002", "CN0002", "徐家汇店 调整"));
        }
        BackendEnv.signIn("area01", "Pass@1234");
        // Waiting for the user info makes sure the sign-in has finished before any screen asks the
        // backend for data.
        assertTrue(waitFor(() -> com.valvatro.intelligentplatform.component.ConfigComponent.getInstance().getUserInfo() != null)); // signIn returns on the permission request
        // getNextStartedActivity removes the Intent it returns, so the empty loop drains the
        // queue. Later reads of the queue in openRow and openByTap then see only the detail
        // screen's Intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // and the home screen it opens
    }

    @After
    public void tearDown() {
        // This class keeps no activity controller, so only the stub is stopped here.
        backend.stop();
    }

    @Test
    public void passAndFailWithAReason() throws Exception {
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        // The rows load asynchronously after setup(), so the size is polled rather than read once.
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 2));

        // The id is kept before acting because a reload replaces the data list, and position 0
        // then holds another display.
        String passed = rows.getDataList().get(0).getShelfDisplayId();
        ShelfApprovalDetailActivity detail = openRow(rows, 0);
        detail.findViewById(R.id.btn_pass).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // The reload check comes first: the status assertion below only runs once the list has
        // heard back from the store.
        assertTrue(waitFor(() -> rows.getDataList().stream().noneMatch(d -> passed.equals(d.getShelfDisplayId())))); // the to-dos reload without it
        // The area manager's pass moves the display from approvalStatus 1 to 3.
        assertEquals(3, status(passed));
        assertTrue(waitFor(() -> rows.getDataList().size() == 1));

        String failed = rows.getDataList().get(0).getShelfDisplayId();
        detail = openRow(rows, 0);
        detail.findViewById(R.id.btn_no_pass).performClick();
        // detail is reassigned above, so the lambdas below need this copy, which is effectively
        // final.
        ShelfApprovalDetailActivity shown = detail;
        assertTrue(waitFor(() -> reasonPopup(shown) != null));
        ((EditText) reasonPopup(detail).findViewById(R.id.edt_con)).setText("陈列米数超出库存");
        // The reason is set on the popup's own edt_con; reasonPopup is called again each time to
        // find the current top layer.
        reasonPopup(detail).findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(shown::isFinishing));
        assertEquals(4, status(failed));
        synchronized (backend.store) {
            JsonArray log = backend.store.find("shelfDisplays", "shelfDisplayId", failed).getAsJsonArray("approvalLogList");
            // The newest log entry is the last in the array, and its comment must carry the reason
            // typed above.
            assertEquals("陈列米数超出库存", Store.s(log.get(log.size() - 1).getAsJsonObject(), "comment"));
        }
        // With one display passed and one failed, no to-dos are left.
        assertTrue(waitFor(() -> rows.getDataList().isEmpty()));
    }

    /**
     * At 360x640 a full page (10 rows) leaves the 待办/全部 bar on screen. The detail's 统计数据 shows the display's shelves
     * against the one it changes, and 品类数据 filters by a display class picked in its filter; a passed display's 审批意见
     * reads the step and names its approver.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFullPageKeepsTheTabsAndTheLogNamesTheApprover() throws Exception {
        synchronized (backend.store) {
            // The ids are zero-padded to four digits: i = 3 gives SD2003 and i = 12 gives SD2012,
            // so twelve displays await approval.
            for (int i = 3; i <= 12; i++) backend.store.list("shelfDisplays").add(0, display("SD20" + (i < 10 ? "0" : "") + i, "CN0001", "南京东路店 调整 " + i));
        }
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        // Twelve records await approval but only ten rows arrive, one full page.
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 10));

        String passed = rows.getDataList().get(0).getShelfDisplayId();
        synchronized (backend.store) { // SD1001's shelves without 收纳
            JsonObject display = backend.store.find("shelfDisplays", "shelfDisplayId", passed);
            display.addProperty("parentId", "SD1001");
            // deepCopy gives this display its own shelves, so the removal below leaves SD1001's
            // record untouched. SD1001 is not added by this class; it is already in the store.
            display.add("shelfDetailList", backend.store.find("shelfDisplays", "shelfDisplayId", "SD1001").getAsJsonArray("shelfDetailList").deepCopy());
            // Dropping entry 1 of the first shelf's displayDetailList makes this display differ
            // from SD1001, so the statistics show a change.
            display.getAsJsonArray("shelfDetailList").get(0).getAsJsonObject().getAsJsonArray("displayDetailList").remove(1);
        }
        // openByTap taps the button through BackendEnv, at the 360dp screen size, rather than
        // calling performClick.
        ShelfApprovalDetailActivity detail = openByTap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvw_control));
        View decor = detail.getWindow().getDecorView();
        RecyclerView tabs = detail.findViewById(R.id.view_tab);
        // A bound view holder at position 5 means all six tabs exist before any is tapped.
        assertTrue(waitFor(() -> tabs.isShown() && tabs.findViewHolderForAdapterPosition(5) != null));
        BackendEnv.tap(tabs.findViewHolderForAdapterPosition(1).itemView); // 统计数据
        // The (?s) flag lets the dots match across the newlines visibleTexts puts between texts.
        // The pattern wants the side shelf with 0.500, then a row reading 空 and -0.500.
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(detail.findViewById(R.id.rcv_list)).matches("(?s).*边场货架\\n  0\\.500.*边场货架\\n  空\\n  -0\\.500.*")));
        View pages = detail.findViewById(R.id.vpg_detail);
        BackendEnv.tap(tabs.findViewHolderForAdapterPosition(3).itemView); // 店铺信息: the store's record
        assertTrue(waitFor(() -> {
            // computeScroll advances the pager's scroll on each poll, so the tapped tab's page
            // slides into view while waiting.
            pages.computeScroll();
            return BackendEnv.visibleTexts(decor).matches("(?s).*国家\\n  中国\\n.*省份\\n  上海市\\n  城市\\n  上海市\\n  空间盒数量\\n  [1-9]层\\n  边场货架高度\\n  [1-9]\\.[0-9]米.*");
        }));
        BackendEnv.tap(tabs.findViewHolderForAdapterPosition(5).itemView); // 品类数据
        View filter = shown(decor, R.id.v_bg_display_category);
        // Filled by getLocationInWindow; seen[0] is the filter's x position in the window.
        int[] seen = new int[2];
        assertTrue(waitFor(() -> { // the pager slides to the tab's page as it draws its frames
            pages.computeScroll();
            filter.getLocationInWindow(seen);
            // An x between 0 and the window width means the filter's page has come on screen, so
            // the tap below lands on it.
            return seen[0] >= 0 && seen[0] < decor.getWidth();
        }));
        BackendEnv.tap(filter);
        // The last match is taken so that the filter popup's entry wins over any 香薰 text on the
        // page beneath it.
        BackendEnv.tap(lastShown(decor, "香薰"));
        BackendEnv.tap(shown(decor, R.id.tv_confirm));
        View categories = shown(decor, R.id.rv_category_info_list);
        // Both checks are needed: the picked class must show and another class must be gone.
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(categories).contains("香薰") && !BackendEnv.visibleTexts(categories).contains("毛绒玩具")));
        BackendEnv.tap(detail.findViewById(R.id.btn_pass));
        assertTrue(waitFor(detail::isFinishing));
        assertTrue(waitFor(() -> rows.getDataList().stream().noneMatch(d -> passed.equals(d.getShelfDisplayId())))); // the to-dos reload without it

        // Tab 1 of the list screen is 全部, where handled displays stay listed.
        BackendEnv.tap(((RecyclerView) list.findViewById(R.id.view_tab)).findViewHolderForAdapterPosition(1).itemView); // 全部
        assertTrue(waitFor(() -> rows.getDataList().stream().anyMatch(d -> passed.equals(d.getShelfDisplayId()))));
        int at = 0;
        while (!passed.equals(rows.getDataList().get(at).getShelfDisplayId())) at++;
        ShelfApprovalDetailActivity shown = openByTap(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tvw_control)); // 查看
        assertTrue(waitFor(() -> shown.findViewById(R.id.view_tab).isShown()));
        BackendEnv.tap(((RecyclerView) shown.findViewById(R.id.view_tab)).findViewHolderForAdapterPosition(4).itemView); // 审批意见
        // The log row must show the step and the approver's name, which is the display name of the
        // area01 user.
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(shown.findViewById(R.id.rcy_list)).contains("审批通过\n  李强"))); // area01
    }

    /**
     * On 平面图 a store deeper than the screen gets a board that scrolls in the room under the floor strip: the island
     * shelf at its far end is scrolled into sight and tapped, and the display being in approval, it opens 货架信息.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShelfAtTheFarEndOfTheBoardIsTapped() throws Exception {
        synchronized (backend.store) {
            JsonObject display = backend.store.find("shelfDisplays", "shelfDisplayId", "SD2001");
            // Per the note: at half a metre a cell, 20 m by 40 m gives a board 40 cells across and
            // 80 cells down.
            display.addProperty("length", 20); // 20 m wide, 40 m deep: 80 cells down the board
            display.addProperty("width", 40);
            display.add("shelfDetailList", backend.store.find("shelfDisplays", "shelfDisplayId", "SD1001").getAsJsonArray("shelfDetailList").deepCopy());
            // Moves the shelf at index 1 to row 74 of 80, far past what a 640dp screen shows at
            // once.
            display.getAsJsonArray("shelfDetailList").get(1).getAsJsonObject().addProperty("yCoordinate", 74);
        }
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 2));
        // The list's order is not fixed against the store's, so the row is chosen by id.
        int at = "SD2001".equals(rows.getDataList().get(0).getShelfDisplayId()) ? 0 : 1;
        ShelfApprovalDetailActivity detail = openByTap(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tvw_control));
        View decor = detail.getWindow().getDecorView();
        // shown returns the ShelfDragView instances now shown under decor; waiting for a non-empty
        // list means the board has drawn its shelves.
        assertTrue(waitFor(() -> !shown(decor, ShelfDragView.class).isEmpty()));
        View island = shown(decor, ShelfDragView.class).stream().filter(v -> "中岛货架".equals(v.getShelfInfoBean().getShelfName())).findFirst().get();
        BackendEnv.tap(island);
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShelfInformationActivity.class.getName(), started.getComponent().getClassName());
        // This screen's extra key is ShelfInfoBean, unlike the key_ShelfInfoBean key used by the
        // shelf build screens.
        assertEquals("中岛货架", ((ShelfInfoBean) started.getSerializableExtra("ShelfInfoBean")).getShelfName());
    }

    /** A user of another role sees the full list, without tabs; a pull to refresh reloads that list, not the to-dos. */
    @Test
    public void anotherRoleRefreshesTheFullList() throws Exception {
        synchronized (backend.store) {
            // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings
            // parse. Role 7 is expected to map to UserRoleEnum.OTHER, as the wait below checks.
            backend.store.list("users").add(new Gson().fromJson("{loginName:'other01',password:'Pass@1234',displayName:'周静',role:7,areaCode:'A01',modular:{showShelfFunction:1}}", JsonObject.class));
        }
        BackendEnv.signIn("other01", "Pass@1234");
        assertTrue(waitFor(() -> ConfigComponent.getInstance().getUserRole() == UserRoleEnum.OTHER));
        // Drains the Intents the new sign-in queued, as in setUp.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 3)); // SD2001 and SD2002 in approval, SD1001 done

        synchronized (backend.store) {
            JsonObject done = display("SD2003", "CN0002", "徐家汇店 完成");
            // Status 5 is never used by a to-do list in these tests; only the full list can pick
            // this record up.
            done.addProperty("approvalStatus", 5);
            backend.store.list("shelfDisplays").add(0, done);
        }
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoRefresh();
        // Four rows prove the refresh reloaded the full list, including the status-5 record added
        // after the first load.
        assertTrue(waitFor(() -> rows.getDataList().size() == 4));
    }

    /** Product operations pass a display the area passed on (2); under 全部 it reads 审批通过. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void productOperationsPassAndTheListReadsPassed() throws Exception {
        synchronized (backend.store) {
            // Role 3 is expected to map to PRODUCT_OPERATION_SPECIALIST, as checked after sign-in.
            backend.store.list("users").add(new Gson().fromJson("{loginName:'ops01',password:'Pass@1234',displayName:'孙敏',role:3,areaCode:'A01',modular:{showShelfFunction:1}}", JsonObject.class));
            // Status 3 is what the area manager's pass leaves in passAndFailWithAReason, so this
            // display awaits the next step.
            backend.store.find("shelfDisplays", "shelfDisplayId", "SD2001").addProperty("approvalStatus", 3);
        }
        BackendEnv.signIn("ops01", "Pass@1234");
        assertTrue(waitFor(() -> ConfigComponent.getInstance().getUserRole() == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        // Only SD2001 was moved to status 3, so only it is a to-do for this role.
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 1));
        ShelfApprovalDetailActivity detail = openRow(rows, 0);
        detail.findViewById(R.id.btn_pass).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // This role's pass moves the display from 3 to 2.
        assertEquals(2, status("SD2001"));

        BackendEnv.tap(((RecyclerView) list.findViewById(R.id.view_tab)).findViewHolderForAdapterPosition(1).itemView); // 全部
        assertTrue(waitFor(() -> rows.getDataList().size() == 3));
        int at = 0;
        while (!"SD2001".equals(rows.getDataList().get(at).getShelfDisplayId())) at++;
        // The row's status text is read from its bound view holder, found by searching the list
        // for SD2001.
        assertEquals("审批通过", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tvw_status)).getText().toString());
    }

    /** On the detail, 统计数据 offers its Excel download, and 审批意见 names who handled a step, not whom it went to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatisticsOfferTheirDownloadAndTheLogNamesTheHandler() throws Exception {
        synchronized (backend.store) {
            JsonObject submitted = new JsonObject();
            submitted.addProperty("logId", "1");
            submitted.addProperty("approvalStatus", 1);
            submitted.addProperty("message", "提交审批");
            // handleBy and receiveBy differ so the test can tell which of the two names the log
            // shows.
            submitted.addProperty("handleBy", "王芳");
            submitted.addProperty("receiveBy", "李强");
            submitted.addProperty("handleDate", Store.now());
            for (String id : new String[]{"SD2001", "SD2002"}) {
                // Each display gets its own deepCopy, since one JsonObject should not sit in two
                // arrays.
                backend.store.find("shelfDisplays", "shelfDisplayId", id).getAsJsonArray("approvalLogList").add(submitted.deepCopy());
            }
        }
        ApprovalListActivity list = Robolectric.buildActivity(ApprovalListActivity.class).setup().get();
        ShelfInfoRecycleView rows = list.findViewById(R.id.view_shelfInfo_list);
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 2));
        ShelfApprovalDetailActivity detail = openByTap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvw_control));
        RecyclerView tabs = detail.findViewById(R.id.view_tab);
        // Tab 4 bound means the 审批意见 tab exists before the taps.
        assertTrue(waitFor(() -> tabs.isShown() && tabs.findViewHolderForAdapterPosition(4) != null));
        BackendEnv.tap(tabs.findViewHolderForAdapterPosition(1).itemView); // 统计数据
        // view_img_right is the download control the statistics tab shows.
        assertTrue(waitFor(() -> detail.findViewById(R.id.view_img_right).isShown())); // its download
        BackendEnv.tap(tabs.findViewHolderForAdapterPosition(4).itemView); // 审批意见
        // The row must name the handler of the 提交审批 step, not its receiver.
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(detail.findViewById(R.id.rcy_list)).contains("提交审批\n  王芳")));
    }

    /** The last view shown under root reading text (a popup's lies after the screen's). */
    private static View lastShown(View root, String text) throws InterruptedException {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        assertTrue(waitFor(() -> {
            found.clear();
            // FIND_VIEWS_WITH_TEXT matches any view whose text contains text, ignoring case, so
            // exact matches are filtered next.
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Drops hidden views and partial matches; the cast assumes every match is a TextView.
            found.removeIf(v -> !v.isShown() || !text.contentEquals(((android.widget.TextView) v).getText()));
            return !found.isEmpty();
        }));
        // Views are found in tree order, and a popup comes after the screen, so the last match is
        // the topmost.
        return found.get(found.size() - 1);
    }

    /** Taps a row's button as a finger does and opens the detail screen the list starts. */
    private ShelfApprovalDetailActivity openByTap(View control) {
        BackendEnv.tap(control);
        // The list starts the detail through the app, and the Intent is taken from Robolectric's
        // queue rather than launched.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShelfApprovalDetailActivity.class.getName(), started.getComponent().getClassName());
        return open(started);
    }

    /** Taps the row's 审批 button and opens the detail screen the list starts. */
    private ShelfApprovalDetailActivity openRow(ShelfInfoRecycleView rows, int position) {
        // A manual measure and layout at 1080 by 1920 creates the row view holders without waiting
        // for a frame.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        // The button reads 审批 only on a row the signed-in user can act on, so this checks that the
        // row is a to-do.
        assertEquals("审批", ((android.widget.TextView) row.itemView.findViewById(R.id.tvw_control)).getText().toString());
        // performClick skips touch dispatch, unlike the BackendEnv.tap used in openByTap.
        row.itemView.findViewById(R.id.tvw_control).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShelfApprovalDetailActivity.class.getName(), started.getComponent().getClassName());
        // The display passed in the Intent must be the one in the tapped row.
        assertEquals(rows.getDataList().get(position).getShelfDisplayId(),
                ((ShelfDisplayBean) started.getSerializableExtra(ShelfApprovalDetailActivity.SHELFDISPLAYBEAN)).getShelfDisplayId());
        return open(started);
    }

    private ShelfApprovalDetailActivity open(Intent started) {
        org.robolectric.android.controller.ActivityController<ShelfApprovalDetailActivity> detail = Robolectric.buildActivity(ShelfApprovalDetailActivity.class, started);
        // Holding the store's lock delays the stub's answers until setup and the first frame are
        // done.
        synchronized (backend.store) { // the detail answers after the first layout, as on a phone (its tabs' fragments exist by then)
            detail.setup();
            // Running the main looper for 100 ms lets the pager add its fragments before the data
            // arrives.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // first frame: the pager adds its fragments
            return detail.get();
        }
    }

    /** The reason popup 不通过 opens, the top layer of the screen (the store tab below has an edt_con too), or null. */
    private static View reasonPopup(ShelfApprovalDetailActivity detail) {
        ViewGroup decor = (ViewGroup) detail.getWindow().getDecorView();
        // The decor's last child is drawn on top, so a popup added last is found there.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        // Testing the type keeps the store tab's own edt_con from being mistaken for the popup's.
        return top instanceof CustomCenterPopwin ? top : null;
    }

    private int status(String id) {
        synchronized (backend.store) {
            // A record without approvalStatus reads as -1, which matches no status the tests
            // expect.
            return (int) Store.l(backend.store.find("shelfDisplays", "shelfDisplayId", id), "approvalStatus", -1);
        }
    }

    private static JsonObject display(String id, String store, String title) {
        JsonObject d = new JsonObject();
        d.addProperty("shelfDisplayId", id);
        d.addProperty("storeCode", store);
        d.addProperty("title", title);
        // New records start at status 1, which the area manager's to-dos pick up in these tests.
        d.addProperty("approvalStatus", 1);
        d.addProperty("floorNum", 1);
        d.addProperty("actionDate", Store.now());
        // Empty arrays rather than missing fields, so tests can add shelves or log entries to them
        // directly.
        d.add("shelfDetailList", new JsonArray());
        d.add("approvalLogList", new JsonArray());
        return d;
    }
}
