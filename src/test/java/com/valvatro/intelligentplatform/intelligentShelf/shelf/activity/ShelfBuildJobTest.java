package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.eventBus.CycleTimeEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import stubserver.BackendStub;
import stubserver.Store;

/** The shelf plan of a draft is saved quietly on the 60-second tick, its statistics tab counts the shelf, and 完成 saves and closes; a shelf's settings show its displays' sales; a tap on the board places a shelf; an IP shelf with a hole plate turns back to non-IP; 更多 → 货架说明 shows the shelf types. */
@RunWith(RobolectricTestRunner.class)
public class ShelfBuildJobTest {
    private static final String DRAFT = "{\"shelfDisplayId\":\"SD2002\",\"storeCode\":\"CN0001\",\"storeName\":\"上海南京东路店\",\"title\":\"草稿\","
            + "\"approvalStatus\":0,\"floorNum\":1,\"shelfDetailList\":[{\"shelfCode\":\"S01\",\"shelfName\":\"边柜\",\"floor\":1,"
            + "\"length\":4,\"width\":1,\"direction\":0,\"xCoordinate\":2,\"yCoordinate\":2,\"displayDetailList\":[{\"displayCode\":\"DC01\",\"displayName\":\"彩妆\",\"proportion\":100}]}]}";
    private BackendStub backend;
    private org.robolectric.android.controller.ActivityController<ShelfBuildActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        JsonObject draft = new Gson().fromJson(DRAFT, JsonObject.class);
        draft.add("shelfDetailList", new JsonArray());
        draft.add("approvalLogList", new JsonArray());
        synchronized (backend.store) {
            backend.store.list("shelfDisplays").add(0, draft);
        }
        BackendEnv.signIn("manager01", "Pass@1234");
        ShelfDisplayBean bean = new Gson().fromJson(DRAFT, ShelfDisplayBean.class);
        SharedPreferUtil.setObject("SP_MINISO", "key_ShelfDisplayBean", bean);
        SharedPreferUtil.setObject("SP_MINISO", "key_Source_ShelfDisplayBean", bean);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy(); // else it stays in ActivityUtils' list for later tests
        backend.stop();
    }

    @Test
    public void autosaveStatisticsAndSave() throws Exception {
        controller = Robolectric.buildActivity(ShelfBuildActivity.class).setup();
        ShelfBuildActivity build = controller.get();
        BackendEnv.waitFor(() -> false);

        EventBus.getDefault().post(new CycleTimeEvent());
        assertTrue(waitFor(() -> shelves() == 1 && !saving())); // the stand-in has it, and the app its answer
        assertEquals(0, status());

        RecyclerView floors = build.findViewById(R.id.rvw_shelfLevel);
        floors.measure(0, 0);
        floors.layout(0, 0, 1080, 200);
        floors.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(waitFor(() -> build.getStatisticalList() != null && !build.getStatisticalList().isEmpty()));

        build.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(build::isFinishing));
        assertEquals(0, status());

        JsonObject shelf = backend.store.find("shelfDisplays", "shelfDisplayId", "SD1001").getAsJsonArray("shelfDetailList").get(0).getAsJsonObject();
        SetShelfInfoActivity info = Robolectric.buildActivity(SetShelfInfoActivity.class, new Intent(build, SetShelfInfoActivity.class)
                .putExtra("key_ShelfInfoBean", new Gson().fromJson(shelf, ShelfInfoBean.class))).setup().get();
        assertTrue(waitFor(() -> BackendEnv.visibleTexts(info.findViewById(R.id.rv_display_class_detail)).contains("54.80"))); // 香薰's 14-day sales
    }

    /**
     * The board takes the store's width, so a tap on it opens the shelf settings for the tapped cell; there 选择货架,
     * 选择陈列品类 and, with IP操作 set to 是, 选择IP are rows of the scrolling form, and 确定 at the bottom puts the shelf,
     * with its IP class, on the board. The 数据统计 tab, a tab of its own beside the floor's, then counts it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapOnTheBoardPlacesAShelf() throws Exception {
        ShelfDisplayBean bean = new Gson().fromJson(DRAFT, ShelfDisplayBean.class);
        bean.setLength(10); // 20 by 12 cells of half a metre
        bean.setWidth(6);
        SharedPreferUtil.setObject("SP_MINISO", "key_ShelfDisplayBean", bean);
        controller = Robolectric.buildActivity(ShelfBuildActivity.class).setup();
        ShelfBuildActivity build = controller.get();
        BackendEnv.waitFor(() -> false);
        DragBoardView board = build.findViewById(R.id.dragBoard);
        int placed = board.getViewList().size();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the sign-in's

        BackendEnv.tap(board);
        Intent started = BackendEnv.nextStarted();
        ShelfInfoBean cell = (ShelfInfoBean) started.getSerializableExtra("key_ShelfInfoBean");
        assertEquals(10, cell.getxCoordinate()); // the board's middle cell
        assertEquals(6, cell.getyCoordinate());
        SetShelfInfoActivity info = Robolectric.buildActivity(SetShelfInfoActivity.class, started).setup().get();
        View decor = info.getWindow().getDecorView();
        BackendEnv.tap(info.findViewById(R.id.tvw_select_shelf));
        tapText(decor, "边场货架");
        BackendEnv.tap(info.findViewById(R.id.si_shelf_type));
        tapText(decor, "MINISO");
        pickAromaAsIp(info, decor);
        BackendEnv.tap(info.findViewById(R.id.clt_ip_select));
        tapText(decor, "漫威"); // the IP class list
        BackendEnv.tap(info.findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> board.getViewList().size() > placed));
        assertTrue(board.getViewList().stream().anyMatch(v -> "IP02".equals(v.getShelfInfoBean().getIpCode())));
        assertTrue(info.isFinishing());
        tapText(build.getWindow().getDecorView(), "数据统计");
        assertTrue(waitFor(() -> build.getStatisticalList() != null && build.getStatisticalList().stream().anyMatch(s -> "香薰".equals(s.getDisplayName()))));
    }

    /** An IP side shelf with one hole plate and a class that fit beside it turns back to 否 under IP操作. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anIpShelfWithAHolePlateTurnsBackToNonIp() throws Exception {
        synchronized (backend.store) {
            backend.store.list("shelfTypes").add(0, new Gson().fromJson("{\"shelfCode\":\"01\",\"shelfName\":\"洞洞板边柜\",\"type\":3,\"length\":2,\"width\":1,"
                    + "\"secondShelfList\":[{\"displayCode\":\"9999\",\"displayName\":\"洞洞板\",\"minQuantity\":0,\"maxQuantity\":2,\"stepQuantity\":1}]}", JsonObject.class));
        }
        SetShelfInfoActivity info = Robolectric.buildActivity(SetShelfInfoActivity.class).setup().visible().get();
        View decor = info.getWindow().getDecorView();
        BackendEnv.tap(info.findViewById(R.id.tvw_select_shelf));
        tapText(decor, "洞洞板边柜");
        BackendEnv.tap(info.findViewById(R.id.ivw_add)); // one hole plate
        pickAromaAsIp(info, decor);
        BackendEnv.tap(info.findViewById(R.id.clt_ip_control));
        tapText(decor, "否");
        assertEquals("否", ((TextView) info.findViewById(R.id.tvw_ip_control_name)).getText().toString());
    }

    /** 更多 then 货架说明 opens the shelf type legend: both grids, normal and highlighted, with each type's cell in full sight. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theShelfLegendShowsBothGrids() throws Exception {
        controller = Robolectric.buildActivity(ShelfBuildActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        BackendEnv.tap(controller.get().findViewById(R.id.ivw_more));
        tapText(decor, "货架说明");
        assertTrue(waitFor(() -> BackendEnv.shown(decor, R.id.rcv_highlight) != null));
        BackendEnv.draw(decor, "shelf-legend");
        for (int grid : new int[]{R.id.rcv_normal, R.id.rcv_highlight}) {
            RecyclerView rows = (RecyclerView) BackendEnv.shown(decor, grid);
            assertEquals(6, rows.getChildCount());
            for (int i = 0; i < 6; i++) {
                View cell = rows.getChildAt(i);
                Rect seen = new Rect();
                assertTrue(cell.getGlobalVisibleRect(seen) && seen.height() == cell.getHeight() && seen.width() == cell.getWidth());
            }
        }
    }

    /** Taps the last view shown under root that reads text (a popup's lies after the screen's). */
    /** Picks 香薰 as the shelf's display class and sets IP操作 to 是. */
    private static void pickAromaAsIp(SetShelfInfoActivity info, View decor) throws InterruptedException {
        BackendEnv.tap(info.findViewById(R.id.clt_display_class));
        tapText(decor, "香薰");
        tapText(decor, "确定"); // the picker's
        BackendEnv.tap(info.findViewById(R.id.clt_ip_control));
        tapText(decor, "是");
    }

    private static void tapText(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        assertTrue(waitFor(() -> {
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown() || !text.contentEquals(((TextView) v).getText()));
            return !found.isEmpty();
        }));
        BackendEnv.tap(found.get(found.size() - 1));
    }

    /** The save spinner is up: on a phone it takes the taps until the app has the stand-in's answer. */
    private static boolean saving() {
        android.app.Dialog spinner = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return spinner != null && spinner.isShowing();
    }

    private int shelves() {
        synchronized (backend.store) {
            JsonObject d = backend.store.find("shelfDisplays", "shelfDisplayId", "SD2002");
            return d.getAsJsonArray("shelfDetailList") == null ? 0 : d.getAsJsonArray("shelfDetailList").size();
        }
    }

    private int status() {
        synchronized (backend.store) {
            return (int) Store.l(backend.store.find("shelfDisplays", "shelfDisplayId", "SD2002"), "approvalStatus", -1);
        }
    }
}
