package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The drag board of one floor: shelves laid out from the saved shelf data, dragged, dropped on the
 * grid, kept apart, told of their display-class settings, and read back as saved data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfBuildViewTest {

    private ShelfBuildView board;
    private int unit;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = new ShelfBuildView(activity);
        activity.setContentView(board);
        board.initStoreGrid(10, 8); // a store 10 m long and 8 m wide: 16 columns, 20 rows of 0.5 m
        unit = board.getShelf_default_unit();
    }

    private static ShelfInfoBean shelf(ShelfColorEnum kind, int x, int y, double length, double width, int direction) {
        ShelfInfoBean bean = new ShelfInfoBean();
        bean.setShelfCode(kind.shelfCode);
        bean.setShelfName(kind.shelfName);
        bean.setFloor(1);
        bean.setxCoordinate(x);
        bean.setyCoordinate(y);
        bean.setLength(length);
        bean.setWidth(width);
        bean.setDirection(direction);
        return bean;
    }

    private static DisplayCategoryBean category(String code, double proportion) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayCode(code);
        bean.setDisplayName("类" + code);
        bean.setProportion(proportion);
        return bean;
    }

    private void show(ShelfInfoBean... shelves) {
        board.initShelfView(new ArrayList<>(Arrays.asList(shelves)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShelfDragView viewOf(ShelfInfoBean bean) {
        for (ShelfDragView view : board.getDragBoard().getViewList()) {
            if (view.getShelfInfoBean() == bean) {
                return view;
            }
        }
        throw new AssertionError("no view for " + bean.getShelfName());
    }

    private static FrameLayout.LayoutParams lp(ShelfDragView view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    private void drag(ShelfDragView view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shelvesAreLaidOutFromTheirSavedPositionSizeDirectionAndAngle() {
        ShelfInfoBean arrow = shelf(ShelfColorEnum.ARROW, 6, 6, 2, 0, 0);
        arrow.setAngle("-90");
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        ShelfInfoBean island = shelf(ShelfColorEnum.CENTRAL_ISLAND_SHELF, 8, 1, 2, 1, 1);
        show(arrow, side, island);

        // one grid cell is half a metre: position in cells, size in metres
        assertEquals(2 * unit, lp(viewOf(side)).leftMargin);
        assertEquals(3 * unit, lp(viewOf(side)).topMargin);
        assertEquals(3 * unit, lp(viewOf(side)).width);
        assertEquals(unit, lp(viewOf(side)).height);
        // direction 1 turns the shelf: length runs down the board
        assertEquals(2 * unit, lp(viewOf(island)).width);
        assertEquals(4 * unit, lp(viewOf(island)).height);
        // an arrow hangs on its middle line, turned by its angle, a negative angle kept as 0-360
        ShelfDragView arrowView = viewOf(arrow);
        assertEquals(4 * unit, lp(arrowView).width);
        assertEquals(6 * unit - lp(arrowView).height / 2, lp(arrowView).topMargin);
        assertEquals(270f, arrowView.getRotation(), 0f);
        assertEquals(270f, Float.parseFloat(arrow.getAngle()), 0f);
        // arrows are drawn above every shelf, though laid first
        FrameLayout dragBoard = board.getDragBoard();
        assertSame(arrowView, dragBoard.getChildAt(dragBoard.getChildCount() - 1));
    }

    @Test
    public void aDraggedShelfSnapsToTheNearestCellAndItsDataFollows() {
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        show(side);
        ShelfDragView view = viewOf(side);

        drag(view, unit * 1.4f, unit * 0.6f);
        assertEquals(3, side.getxCoordinate());
        assertEquals(4, side.getyCoordinate());
        assertEquals(3 * unit, lp(view).leftMargin);
        assertEquals(4 * unit, lp(view).topMargin);
        assertEquals(3 * unit, side.getShelfLocationBean().getX());

        // dragged past the left and top edges it stops at the border
        drag(view, -unit * 10f, -unit * 10f);
        assertEquals(0, side.getxCoordinate());
        assertEquals(0, side.getyCoordinate());
    }

    @Test
    public void overlappingShelvesAreFlaggedUntilDraggedApart() {
        ShelfInfoBean first = shelf(ShelfColorEnum.SIDE_SHELF, 2, 2, 1.5, 0.5, 0);
        ShelfInfoBean second = shelf(ShelfColorEnum.END_FRAME, 4, 2, 1, 0.5, 0);
        show(first);
        board.addShelfView(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.checkOverlapView()); // first covers cells 2..4 of row 2, second starts on 4

        drag(viewOf(second), unit, 0);
        assertEquals(5, second.getxCoordinate());
        assertFalse(board.checkOverlapView());

        // an arrow may cross a shelf
        ShelfInfoBean arrow = shelf(ShelfColorEnum.ARROW, 2, 2, 2, 0, 0);
        board.addShelfView(arrow);
        assertFalse(board.checkOverlapView());
    }

    @Test
    public void depthCoefficientAndEditingReachTheShelvesOnTheBoard() {
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        side.setDisplayDetailList(new ArrayList<>(Arrays.asList(category("0101", 0.6), category("0102", 0.4))));
        side.isEditing = 1;
        show(side);

        DepthCoefficientEvent depth = new DepthCoefficientEvent(DepthCoefficientEvent.TYPE_2);
        depth.setDisplayCode("0102");
        depth.setDepthCoefficient("0.8");
        EventBus.getDefault().post(depth);
        assertEquals("0.8", side.getDisplayDetailMap().get("0102").depthCoefficient);
        assertEquals(1, side.isEditing);

        EventBus.getDefault().post(new DepthCoefficientEvent(DepthCoefficientEvent.TYPE_1));
        assertEquals(0, side.isEditing);

        // a shelf setting sends the coefficients of the classes the shelf holds
        ShelfInfoBean set = new ShelfInfoBean();
        DisplayCategoryBean sent = category("0101", 0.6);
        sent.depthCoefficient = "1.2";
        set.setDisplayDetailList(new ArrayList<>(Arrays.asList(sent, category("0999", 1))));
        ShelfSettingEvent setting = new ShelfSettingEvent();
        setting.setShelfInfoBean(set);
        EventBus.getDefault().post(setting);
        assertEquals("1.2", side.getDisplayDetailMap().get("0101").depthCoefficient);
        assertEquals(2, side.getDisplayDetailList().size());
    }

    @Test
    public void savedDataGoesThroughTheBoardAndComesBackUnchanged() {
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        side.setDisplayDetailList(new ArrayList<>(Arrays.asList(category("0101", 1))));
        ShelfInfoBean island = shelf(ShelfColorEnum.CENTRAL_ISLAND_SHELF, 8, 1, 2, 1, 1);
        ShelfInfoBean arrow = shelf(ShelfColorEnum.ARROW, 6, 6, 2, 0, 0);
        arrow.setAngle("90.0");
        List<ShelfInfoBean> saved = Arrays.asList(side, island, arrow);
        List<String> before = new ArrayList<>();
        for (ShelfInfoBean bean : saved) {
            before.add(savedFields(bean));
        }

        show(side, island, arrow);
        List<ShelfInfoBean> back = board.getAllShelfInfo();
        assertEquals(saved.size(), back.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(before.get(i), savedFields(back.get(i)));
        }
        assertNotSame(back, board.getAllShelfInfo());
    }

    private static String savedFields(ShelfInfoBean b) {
        return b.getShelfCode() + "|" + b.getShelfName() + "|" + b.getFloor() + "|" + b.getxCoordinate() + ","
                + b.getyCoordinate() + "|" + b.getLength() + "x" + b.getWidth() + "|" + b.getDirection() + "|"
                + b.getAngle() + "|" + b.getRelatedPointX() + "," + b.getRelatedPointY() + "|"
                + (b.getDisplayDetailList() == null ? "-" : b.getDisplayDetailList().size());
    }
}
