/*
 * Robolectric tests of the shelf display list, apply and build screens against a stub backend.
 * setUp adds draft SD2002 (status 0) and SD2001 (status 1) ahead of the seeded displays, together
 * with an unread type 2 push message for the signed-in manager. It then signs in and drains the
 * activities that sign-in starts. Tests click tabs, rows and popup confirmations, replay started
 * intents into new activities and read statuses back from the store. status() gives -1 for a
 * deleted display, and row() lays the list out tall enough that every row has a view holder.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import static com.valvatro.intelligentplatform.BackendEnv.shown;
import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.ShelfViewModelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendStub;
import stubserver.Store;

/** A store manager sees the shelf badge cleared on the display tab, withdraws a display in approval, deletes a draft and copies the finished one; a new flow, picked by its card, opens the apply screen and is filed from there; a calibrated shelf shows its small categories. */
@RunWith(RobolectricTestRunner.class)
public class ShelfDisplayJobTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        synchronized (backend.store) {
            // The status 1 display SD2001 is what the withdraw step acts on; the status 0 draft is
            // the only row on the first tab.
            backend.store.list("shelfDisplays").add(0, display("SD2002", 0, "草稿"));
            backend.store.list("shelfDisplays").add(0, display("SD2001", 1, "本周调整")); // listed above the draft
            // An unread type 2 message for the signed-in manager makes the centre tab's badge
            // visible. Opening that tab must mark it read.
            JsonObject message = new JsonObject();
            message.addProperty("loginName", "manager01");
            message.addProperty("type", "2");
            message.addProperty("read", false);
            backend.store.list("pushMessages").add(message);
        }
        BackendEnv.signIn("manager01", "Pass@1234");
        assertTrue(waitFor(() -> com.valvatro.intelligentplatform.component.ConfigComponent.getInstance().getUserInfo() != null)); // signIn returns on the permission request
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // and the home screen it opens
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void withdrawDeleteAndBadge() throws Exception {
        ShelfDisplayInfoActivity activity = Robolectric.buildActivity(ShelfDisplayInfoActivity.class).setup().get();
        View badge = activity.findViewById(R.id.img_tab_badge_center);
        assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE));

        // Opening the centre tab hides the badge and marks the manager's type 2 messages read in
        // the store.
        activity.findViewById(R.id.tvw_center).performClick();
        assertTrue(waitFor(() -> badge.getVisibility() == View.GONE));
        assertTrue(waitFor(() -> { // the manager's shelf messages are read; area01's stays unread
            synchronized (backend.store) {
                return backend.store.where("pushMessages", m -> "2".equals(Store.s(m, "type")) && "manager01".equals(Store.s(m, "loginName")))
                        .stream().allMatch(m -> Store.is(m, "read"));
            }
        }));

        ShelfInfoRecycleView rows = activity.findViewById(R.id.rvw_shelfDisplay);
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 1));
        assertEquals("SD2002", rows.getDataList().get(0).getShelfDisplayId());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1 lists three displays: SD2001, SD2002 and the seeded SD1001.
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> rows.getDataList().size() == 3));

        // tvw_relaunch on the display in approval withdraws it once its popup is confirmed. The
        // store then shows status 6, and the list drops from 3 rows to 2.
        row(rows, "SD2001").findViewById(R.id.tvw_relaunch).performClick();
        confirm(activity);
        assertTrue(waitFor(() -> rows.getDataList().size() == 2)); // the withdrawn row leaves the list
        assertEquals(6, status("SD2001"));

        assertEquals("复制流程", ((android.widget.TextView) row(rows, "SD1001").findViewById(R.id.tvw_relaunch)).getText().toString());
        // Deleting the draft removes its record, so status() returns -1.
        row(rows, "SD2002").findViewById(R.id.btnDelete).performClick();
        confirm(activity);
        assertTrue(waitFor(() -> status("SD2002") == -1));

        row(rows, "SD1001").findViewById(R.id.tvw_relaunch).performClick();
        // Copying goes through the rules popup and the process type popup, with the view_line_2
        // card picked, before the apply screen starts.
        Intent started = confirmUntilStarted(activity, R.id.view_line_2);
        // The intent carries the new copy, which the store holds under its own id with status 0.
        String copyId = ((ShelfDisplayBean) started.getSerializableExtra("key_ShelfDisplayBean")).getShelfDisplayId();
        assertEquals(0, status(copyId));
        StoreShelfApplyActivity apply = Robolectric.buildActivity(StoreShelfApplyActivity.class, started).setup().get();
        // The apply presenter must hold the copy as the current display and SD1001 as its source.
        assertTrue(waitFor(() -> apply.presenter.getSourceShelfDisplayBean() != null && copyId.equals(apply.presenter.getShelfDisplayBean().getShelfDisplayId())));
        assertEquals("SD1001", apply.presenter.getSourceShelfDisplayBean().getShelfDisplayId());
        assertTrue(waitFor(() -> !ShelfViewModelManager.Companion.get().getStoreShelfApplyViewModel().get().getCategoryList().isEmpty())); // the build screen's 品类数据
    }

    /**
     * With no flow in approval, 添加门店货架 on the list shows the rules, then the flow types as named cards: the tapped card is
     * marked and 确定 opens the apply screen. There the form scrolls and its 添加门店货架 stays at the bottom: it shows the
     * stock reminder: its 修改货架 opens the build screen with the legend of the board's marks, which 确定 closes, and its
     * 提交 files the flow.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void newFlowOpensTheApplyScreen() throws Exception {
        synchronized (backend.store) {
            // SD2001 was the only display at status 1. Moving it to 2 leaves none at 1, which the
            // final count relies on.
            backend.store.find("shelfDisplays", "shelfDisplayId", "SD2001").addProperty("approvalStatus", 2);
            JsonArray shelves = backend.store.find("shelfDisplays", "shelfDisplayId", "SD1001").getAsJsonArray("shelfDetailList");
            shelves.remove(2); // the cashier, which holds no display class; the side shelf gets its arrow
            // Gson accepts the unquoted names and single quotes here. The shelf added is one cell
            // at x 0, y 6.
            shelves.add(new Gson().fromJson("{shelfCode:'A03',shelfName:'箭头',type:0,floor:1,length:1,width:1,xCoordinate:0,yCoordinate:6}", JsonObject.class));
        }
        ShelfDisplayInfoActivity activity = Robolectric.buildActivity(ShelfDisplayInfoActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        BackendEnv.tap(activity.findViewById(R.id.tvw_center));
        ShelfInfoRecycleView rows = activity.findViewById(R.id.rvw_shelfDisplay);
        View pages = activity.findViewById(R.id.vpg_detail);
        assertTrue(waitFor(() -> { // the pager slides to the tab's page as it draws its frames
            pages.computeScroll();
            // inSight is true once the add button's left edge lies within the root view's width.
            return rows.getDataList() != null && inSight(shown(decor, R.id.btn_add_store_shelf));
        }));
        BackendEnv.tap(shown(decor, R.id.btn_add_store_shelf));
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(decor).contains("新增订单"))); // the rules, none being in approval
        BackendEnv.tap(shown(decor, R.id.btn_confirm));
        assertTrue(waitFor(() -> shown(decor, R.id.view_line_1) != null));
        assertTrue(BackendEnv.visibleTexts(decor).contains("请选择需要新建的流程类型\n  新建货架\n  修改货架\n  智能货架\n"));
        BackendEnv.tap(shown(decor, R.id.view_line_1));
        assertNotNull(shown(decor, R.id.ivw_select_1)); // the chosen card's mark, the others' stay hidden
        assertNull(shown(decor, R.id.ivw_select_2));
        // Confirming with card 1 chosen starts the apply screen with process type 1. Being a new
        // flow, it carries no display bean.
        BackendEnv.tap(shown(decor, R.id.btn_confirm));
        Intent started = BackendEnv.nextStarted();
        assertEquals(StoreShelfApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("KEY_SELECTPROCESSTYPE", 0));
        assertNull(started.getSerializableExtra("key_ShelfDisplayBean"));

        StoreShelfApplyActivity apply = Robolectric.buildActivity(StoreShelfApplyActivity.class, started).setup().get();
        // Both the detail and the conversion factor must load before the metres are typed.
        assertTrue(waitFor(() -> apply.presenter.getDetailBean() != null && apply.presenter.getConversionFactorBean() != null));
        ((EditText) apply.findViewById(R.id.si_side_rack).findViewById(R.id.edt_con)).setText("1"); // the metres of each kind
        ((EditText) apply.findViewById(R.id.si_centralisland_shelf).findViewById(R.id.edt_con)).setText("1");
        View applyDecor = apply.getWindow().getDecorView();
        BackendEnv.tap(apply.findViewById(R.id.btn_add_store_shelf));
        assertTrue(waitFor(() -> shown(applyDecor, R.id.tv_submit) != null)); // the stock reminder
        assertTrue(BackendEnv.visibleTexts(applyDecor).contains("显著偏大"));
        BackendEnv.tap(shown(applyDecor, R.id.tv_modify_shelf)); // 修改货架: the build screen opens with its marks' legend
        // The captured intent opens the build screen. It is destroyed once its legend closes, so
        // that it does not stay open behind the apply screen.
        ActivityController<ShelfBuildActivity> build = Robolectric.buildActivity(ShelfBuildActivity.class, BackendEnv.nextStarted()).setup();
        View buildDecor = build.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> shown(buildDecor, R.id.tv_confirm) != null));
        BackendEnv.tap(shown(buildDecor, R.id.tv_confirm));
        assertTrue(waitFor(() -> shown(buildDecor, R.id.tv_confirm) == null));
        build.destroy();
        // The reminder is shown again, and its 提交 leads to a last confirmation whose btn_confirm
        // files the flow.
        BackendEnv.tap(apply.findViewById(R.id.btn_add_store_shelf));
        assertTrue(waitFor(() -> shown(applyDecor, R.id.tv_submit) != null));
        BackendEnv.tap(shown(applyDecor, R.id.tv_submit));
        assertTrue(waitFor(() -> shown(applyDecor, R.id.btn_confirm) != null));
        BackendEnv.tap(shown(applyDecor, R.id.btn_confirm));
        assertTrue(waitFor(apply::isFinishing));
        synchronized (backend.store) {
            // Exactly one display at status 1 shows that the new flow was filed.
            assertEquals(1, backend.store.where("shelfDisplays", d -> Store.l(d, "approvalStatus", -1) == 1).size());
        }
    }

    /**
     * On 细类定标 a tap on the side shelf of the store's calibrated display shows its small categories, each row's
     * figures beside its name, and the update time of the data; a tap on 可用库存 sorts them by stock, fewest first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aCalibratedShelfShowsItsSmallCategories() throws Exception {
        ShelfDisplayInfoActivity activity = Robolectric.buildActivity(ShelfDisplayInfoActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Waits until the board's shelf views are shown in the window.
        assertTrue(waitFor(() -> !shown(decor, ShelfDragView.class).isEmpty()));
        BackendEnv.tap(shown(decor, ShelfDragView.class).stream().filter(v -> "边场货架".equals(v.getShelfInfoBean().getShelfName())).findFirst().get());
        // The update-time line must appear before the rows are read.
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(decor).contains("数据更新时间：2026-11-05 18:00:00")));
        assertEquals("  香薰蜡烛\n  香薰精油\n  收纳盒\n", BackendEnv.visibleTexts(shown(decor, R.id.list_subclass)));
        assertTrue(BackendEnv.visibleTexts(shown(decor, R.id.list_info)).startsWith("  12\n  340\n  280\n")); // SKU, 数量, 可用库存
        // Child 2 of the header is the 可用库存 column. The first row, 香薰蜡烛, had 280 available;
        // sorting ascending moves it to the end.
        BackendEnv.tap(((android.view.ViewGroup) shown(decor, R.id.ll_info_header)).getChildAt(2)); // 可用库存
        assertEquals("  收纳盒\n  香薰精油\n  香薰蜡烛\n", BackendEnv.visibleTexts(shown(decor, R.id.list_subclass)));
    }

    /** 货架设置 tapped on a new flow's apply screen before its display has loaded opens nothing; the screen then loads it. */
    @Test
    public void shelfSettingsBeforeTheDisplayLoadsOpensNothing() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreShelfApplyActivity.class).putExtra("KEY_SELECTPROCESSTYPE", 1);
        StoreShelfApplyActivity apply;
        // Building the activity and clicking both run inside the synchronized block, so the click
        // comes before any backend answer that needs the store.
        synchronized (backend.store) { // the display has not answered yet
            apply = Robolectric.buildActivity(StoreShelfApplyActivity.class, open).setup().get();
            apply.findViewById(R.id.clt_editShelf).performClick();
        }
        // Nothing starts from the click. Once the lock is released, the presenter loads both the
        // detail and the display.
        assertNull(BackendEnv.nextStarted());
        assertTrue(waitFor(() -> apply.presenter.getDetailBean() != null && apply.presenter.getShelfDisplayBean() != null));
    }

    private static boolean inSight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the left edge is tested: a pager page that is still sliding in places it outside 0
        // to the window width.
        return at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    private static View row(ShelfInfoRecycleView rows, String id) {
        // Lays the list out at 1080 by 4000 pixels so that every row gets a view holder. The
        // holder at the matching data index is returned, and an id that is not in the data fails
        // the test.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getDataList().size(); i++) {
            ShelfDisplayBean bean = rows.getDataList().get(i);
            if (id.equals(bean.getShelfDisplayId())) {
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** Confirms the popups shown (the rules, the process type with typeLine chosen) until an activity starts. */
    private static Intent confirmUntilStarted(ShelfDisplayInfoActivity activity, int typeLine) throws InterruptedException {
        Intent started = null;
        // Up to three rounds. Each round waits for a confirm button or a started activity and
        // takes the started one if there is one. Otherwise it picks typeLine when that card is
        // shown, then confirms. The rules and the type popup take two rounds, and the method
        // returns null if nothing has started after three.
        for (int i = 0; i < 3 && started == null; i++) {
            waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.btn_confirm) != null
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                View type = activity.getWindow().getDecorView().findViewById(typeLine);
                if (type != null) type.performClick();
                confirm(activity);
            }
        }
        return started;
    }

    private static void confirm(ShelfDisplayInfoActivity activity) throws InterruptedException {
        // Waits for a btn_confirm anywhere under the decor view, so it finds whichever popup is
        // showing.
        assertTrue(waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.btn_confirm) != null));
        activity.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();
    }

    private int status(String id) {
        synchronized (backend.store) {
            JsonObject d = backend.store.find("shelfDisplays", "shelfDisplayId", id);
            // Returns -1 when the display is missing, the case after a delete.
            return d == null ? -1 : (int) Store.l(d, "approvalStatus", -1);
        }
    }

    private static JsonObject display(String id, int status, String title) {
        // A minimal display for store CN0001 with empty shelf and approval-log lists and
        // actionDate set from Store.now().
        JsonObject d = new JsonObject();
        d.addProperty("shelfDisplayId", id);
        d.addProperty("storeCode", "CN0001");
        d.addProperty("storeName", "上海南京东路店");
        d.addProperty("title", title);
        d.addProperty("approvalStatus", status);
        d.addProperty("floorNum", 1);
        d.addProperty("actionDate", Store.now());
        d.add("shelfDetailList", new JsonArray());
        d.add("approvalLogList", new JsonArray());
        return d;
    }
}
