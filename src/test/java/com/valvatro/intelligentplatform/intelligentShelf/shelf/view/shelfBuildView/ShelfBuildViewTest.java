/*
 * Exercises ShelfBuildView, the drag board of one floor, under Robolectric. setUp attaches a new
 * board to a resumed activity, sets a 10 x 8 m grid and reads the cell size in pixels. Helpers
 * build ShelfInfoBean objects, lay them out through initShelfView and idle the main looper so that
 * posted layout work finishes. They find a bean's view by identity and drag it with synthetic
 * touch events. The tests compare layout params with bean coordinates and check overlap, EventBus
 * updates, copies, arrow creation and the space-box menu. Listeners registered on the default
 * EventBus are unregistered in finally blocks so later tests do not receive their events.
 */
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
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.eventBus.DepthCoefficientEvent;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle.AddArrowHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The drag board of one floor: shelves laid out from the saved shelf data, dragged, dropped on the
 * grid, kept apart, told of their display-class settings, and read back as saved data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfBuildViewTest {

    /**
     * A new board is built for every test.
     */
    private ShelfBuildView board;
    /**
     * Pixels per 0.5 m cell. Cell coordinates multiply by unit, and metres by 2 x unit.
     */
    private int unit;

    @Before
    public void setUp() {
        // setup() takes the activity to resumed, so the board has a window for touch events and
        // popups.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = new ShelfBuildView(activity);
        activity.setContentView(board);
        board.initStoreGrid(10, 8); // a store 10 m long and 8 m wide: 16 columns, 20 rows of 0.5 m
        // Read only after the grid has been set up.
        unit = board.getShelf_default_unit();
    }

    /**
     * x and y are in cells, length and width in metres. Code and name come from the shelf kind,
     * and the floor is always 1.
     */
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

    /**
     * Leaves depthCoefficient unset.
     */
    private static DisplayCategoryBean category(String code, double proportion) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayCode(code);
        bean.setDisplayName("类" + code);
        bean.setProportion(proportion);
        return bean;
    }

    private void show(ShelfInfoBean... shelves) {
        board.initShelfView(new ArrayList<>(Arrays.asList(shelves)));
        // Runs the work initShelfView posts to the main looper before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares by reference, so only the view built for this very bean object is found. Otherwise
     * the lookup fails the test.
     */
    private ShelfDragView viewOf(ShelfInfoBean bean) {
        for (ShelfDragView view : board.getDragBoard().getViewList()) {
            if (view.getShelfInfoBean() == bean) {
                return view;
            }
        }
        throw new AssertionError("no view for " + bean.getShelfName());
    }

    /**
     * The cast holds because the board's views sit in a FrameLayout.
     */
    private static FrameLayout.LayoutParams lp(ShelfDragView view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * Down at (100, 100) in view coordinates, then a move and an up at the offset 20 ms apart.
     * Idling afterwards lets the snap work that was posted finish.
     */
    private void drag(ShelfDragView view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shelvesAreLaidOutFromTheirSavedPositionSizeDirectionAndAngle() {
        // A 2 m arrow on cell 6,6 with a negative angle, which should come back as 270.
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
        // 2 m is 4 cells long. The top margin centres the arrow's height on row 6.
        assertEquals(4 * unit, lp(arrowView).width);
        assertEquals(6 * unit - lp(arrowView).height / 2, lp(arrowView).topMargin);
        // -90 + 360 = 270, applied to the view and written back to the bean's angle.
        assertEquals(270f, arrowView.getRotation(), 0f);
        assertEquals(270f, Float.parseFloat(arrow.getAngle()), 0f);
        // arrows are drawn above every shelf, though laid first
        FrameLayout dragBoard = board.getDragBoard();
        // The last child of the FrameLayout is drawn on top.
        assertSame(arrowView, dragBoard.getChildAt(dragBoard.getChildCount() - 1));
    }

    @Test
    public void aDraggedShelfSnapsToTheNearestCellAndItsDataFollows() {
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        show(side);
        ShelfDragView view = viewOf(side);

        // From 2,3 a move of 1.4 and 0.6 cells gives 3.4,3.6, which rounds to 3,4.
        drag(view, unit * 1.4f, unit * 0.6f);
        assertEquals(3, side.getxCoordinate());
        assertEquals(4, side.getyCoordinate());
        assertEquals(3 * unit, lp(view).leftMargin);
        assertEquals(4 * unit, lp(view).topMargin);
        // The location bean holds the x position in pixels, not in cells.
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
        // The second shelf is added on its own after the first layout.
        board.addShelfView(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.checkOverlapView()); // first covers cells 2..4 of row 2, second starts on 4

        // Moving one cell to 5 leaves it after the first shelf's last cell, 4.
        drag(viewOf(second), unit, 0);
        assertEquals(5, second.getxCoordinate());
        assertFalse(board.checkOverlapView());

        // an arrow may cross a shelf
        ShelfInfoBean arrow = shelf(ShelfColorEnum.ARROW, 2, 2, 2, 0, 0);
        // No idle is needed: arrows are left out of the overlap check.
        board.addShelfView(arrow);
        assertFalse(board.checkOverlapView());
    }

    @Test
    public void depthCoefficientAndEditingReachTheShelvesOnTheBoard() {
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 3, 1.5, 0.5, 0);
        side.setDisplayDetailList(new ArrayList<>(Arrays.asList(category("0101", 0.6), category("0102", 0.4))));
        side.isEditing = 1;
        show(side);

        // A TYPE_2 event sets the coefficient of the named class on the shelves of the board.
        DepthCoefficientEvent depth = new DepthCoefficientEvent(DepthCoefficientEvent.TYPE_2);
        depth.setDisplayCode("0102");
        depth.setDepthCoefficient("0.8");
        EventBus.getDefault().post(depth);
        assertEquals("0.8", side.getDisplayDetailMap().get("0102").depthCoefficient);
        // TYPE_2 leaves the editing flag alone. TYPE_1 below sets it to 0.
        assertEquals(1, side.isEditing);

        EventBus.getDefault().post(new DepthCoefficientEvent(DepthCoefficientEvent.TYPE_1));
        assertEquals(0, side.isEditing);

        // a shelf setting sends the coefficients of the classes the shelf holds
        ShelfInfoBean set = new ShelfInfoBean();
        DisplayCategoryBean sent = category("0101", 0.6);
        sent.depthCoefficient = "1.2";
        // 0999 is not on the side shelf. Only the coefficient of 0101 is copied, and no class is
        // added, so the list stays at two.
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
        // The snapshot is taken before show so that any rewrite by the board, such as angle
        // normalising, would show up. 90.0 is already in range.
        List<String> before = new ArrayList<>();
        for (ShelfInfoBean bean : saved) {
            before.add(savedFields(bean));
        }

        show(side, island, arrow);
        // The list that comes back is compared by position, so the board has to keep the order of
        // the input.
        List<ShelfInfoBean> back = board.getAllShelfInfo();
        assertEquals(saved.size(), back.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(before.get(i), savedFields(back.get(i)));
        }
        // Every call builds a new list.
        assertNotSame(back, board.getAllShelfInfo());
    }

    @Test
    public void copiesStepTowardTheMiddleWithoutClassesAndAreUnplacedUntilDragged() {
        // Carries an ip code and a class, so the test can check that copies drop both.
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 1, 1, 1.5, 0.5, 0);
        side.setIpCode("IP1");
        side.setDisplayDetailList(new ArrayList<>(Arrays.asList(category("0101", 1))));
        show(side);
        // Asks for two copies of the side shelf.
        board.cropShelfView(2, side);
        shadowOf(Looper.getMainLooper()).idle();

        List<ShelfInfoBean> all = board.getAllShelfInfo();
        assertEquals(3, all.size());
        // The copies follow the original in order.
        ShelfInfoBean first = all.get(1);
        ShelfInfoBean second = all.get(2);
        int step = lp(viewOf(first)).leftMargin - lp(viewOf(side)).leftMargin;
        // The direction of the step depends on where the shelf sits relative to the middle of the
        // board.
        assertTrue(step > 0); // the shelf sits left of and above the middle: copies go right and down
        assertEquals(2 * step, lp(viewOf(second)).leftMargin - lp(viewOf(side)).leftMargin);
        assertEquals(step, lp(viewOf(first)).topMargin - lp(viewOf(side)).topMargin);
        for (ShelfInfoBean copy : Arrays.asList(first, second)) {
            assertEquals(ShelfColorEnum.SIDE_SHELF.shelfCode, copy.getShelfCode());
            assertEquals(null, copy.getIpCode());
            assertEquals(null, copy.getDisplayDetailList());
            // isCropLocation marks a copy that is not yet placed on the grid.
            assertTrue(copy.getShelfLocationBean().isCropLocation());
        }
        // Copying leaves the original's ip code as it was.
        assertEquals("IP1", side.getIpCode());

        // Dragging the copy clears the unplaced flag and snaps it onto the grid.
        drag(viewOf(first), unit * 3f, 0);
        assertFalse(first.getShelfLocationBean().isCropLocation());
        // After the drop the margin is a whole number of cells and matches the bean's x
        // coordinate.
        assertEquals(Math.round((float) lp(viewOf(first)).leftMargin / unit), first.getxCoordinate());
        assertEquals(0, lp(viewOf(first)).leftMargin % unit);
    }

    /** Collects what the board asks its floor to add. */
    public static class Added {
        /**
         * Keeps the events in the order they are received.
         */
        final List<ShelfSettingEvent> events = new ArrayList<>();

        /**
         * With the default posting thread mode, an event is recorded during the post call itself.
         */
        @Subscribe
        public void on(ShelfSettingEvent event) {
            events.add(event);
        }
    }

    private void click(ShelfDragView view) throws InterruptedException {
        Thread.sleep(410); // the click listener tells a double click by wall-clock time
        // The 410 ms sleep keeps this click from pairing with an earlier one.
        view.performClick();
        // Moves the looper clock 450 ms on, so handling delayed after the click runs before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
    }

    @Test
    public void anArrowRunsFromAShelfToTheSideShelfOrSpaceBoxPicked() throws InterruptedException {
        // Root and other are island shelves. The space boxes lie to the lower right of the root
        // (9,6) and up to its left (1,0).
        ShelfInfoBean root = shelf(ShelfColorEnum.CENTRAL_ISLAND_SHELF, 2, 2, 1.5, 0.5, 0);
        ShelfInfoBean other = shelf(ShelfColorEnum.CENTRAL_ISLAND_SHELF, 2, 8, 1.5, 0.5, 0);
        ShelfInfoBean boxBelow = shelf(ShelfColorEnum.SPACE_BOX_SHELF, 9, 6, 1, 1, 0);
        ShelfInfoBean boxAbove = shelf(ShelfColorEnum.SPACE_BOX_SHELF, 1, 0, 1, 1, 0);
        show(root, other, boxBelow, boxAbove);
        AddArrowHelper helper = new AddArrowHelper();
        // The helper has to be attached to the drag board before the clicks for picks to reach it.
        board.getDragBoard().setAddArrowHelper(helper);
        Added added = new Added();
        EventBus.getDefault().register(added);
        try {
            // Enters arrow mode, starting from the root shelf.
            helper.addArrow(viewOf(root));
            click(viewOf(other)); // not a side shelf or space box: nothing is added
            assertTrue(added.events.isEmpty());
            // An unsuitable pick keeps the helper in arrow mode.
            assertTrue(helper.isAddArrowMode());

            click(viewOf(boxBelow));
            assertFalse(helper.isAddArrowMode());
            assertEquals(1, added.events.size());
            ShelfInfoBean arrow = added.events.get(0).getShelfInfoBean();
            assertEquals(ShelfColorEnum.ARROW.shelfCode, arrow.getShelfCode());
            // The fragment floor is the floor of the shelves, 1.
            assertEquals(1, added.events.get(0).getFragmentFloor());
            // from the root's far corner (2 + 1.5 m, 2 + 0.5 m in cells = 5,3) toward the box at 9,6
            assertEquals(5, arrow.getxCoordinate());
            assertEquals(3, arrow.getyCoordinate());
            assertEquals(2.5, arrow.getLength(), 1e-9); // half the 4 x 3 cell distance
            // atan2(3, 4) = 36.87 degrees.
            assertEquals(36.87, Double.parseDouble(arrow.getAngle()), 0.01);

            helper.addArrow(viewOf(root));
            // From 5,3 to 1,0 the offset is (-4, -3). atan2 gives -143.13, and adding 360 gives
            // 216.87.
            click(viewOf(boxAbove)); // up and to the left: the angle is kept within 0-360
            assertEquals(216.87, Double.parseDouble(added.events.get(1).getShelfInfoBean().getAngle()), 0.01);
        } finally {
            EventBus.getDefault().unregister(added);
        }
    }

    /**
     * A tap on a space box opens the menu of the side shelf it belongs to, titled by that shelf's name, here shorter
     * than four characters; 复制 asks how many copies, counted from 0 one at a time, an emptied box counting as 0.
     */
    @Test
    public void aPairedShelfWithAShortNameIsCopiedAsManyTimesAsCounted() throws InterruptedException {
        // The side shelf and the box point at each other's position through their related points.
        // This pairing lets a tap on the box open the side shelf's menu.
        ShelfInfoBean side = shelf(ShelfColorEnum.SIDE_SHELF, 2, 4, 1.5, 0.5, 0);
        side.setShelfName("边柜");
        ShelfInfoBean box = shelf(ShelfColorEnum.SPACE_BOX_SHELF, 2, 3, 1.5, 0.5, 0);
        side.setRelatedPointX("2");
        side.setRelatedPointY("3");
        box.setRelatedPointX("2");
        box.setRelatedPointY("4");
        // DEFAULT is set before show.
        board.setFromSrc(ShelfBuildFromSrcEnum.DEFAULT);
        show(side, box);
        Added added = new Added();
        EventBus.getDefault().register(added);
        try {
            click(viewOf(box));
            // The menu is the content view of the latest popup window the application has shown.
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The title joins the side shelf's name with a fixed suffix.
            assertEquals("边柜 - 太空箱", ((TextView) menu.findViewById(R.id.tvw_shelf_name)).getText().toString());
            menu.findViewById(R.id.tvw_crop).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The copy counter is looked up through BackendEnv.shown on the root view.
            View count = BackendEnv.shown(viewOf(side).getRootView(), R.id.view_add_num);
            EditText num = count.findViewById(R.id.edt_num);
            // Emptied text counts as 0, and the minus button does not take it below 0.
            num.setText("");
            count.findViewById(R.id.ivw_minu).performClick();
            assertEquals("0", num.getText().toString());
            count.findViewById(R.id.ivw_add).performClick();
            count.findViewById(R.id.ivw_add).performClick();
            assertEquals("2", num.getText().toString());
            // Confirming posts one ShelfSettingEvent that carries the count of 2 and the side
            // shelf's code.
            BackendEnv.shown(viewOf(side).getRootView(), R.id.btn_confirm).performClick();
            assertEquals(1, added.events.size());
            assertEquals(2, added.events.get(0).getCropNum());
            assertEquals(side.getShelfCode(), added.events.get(0).getShelfInfoBean().getShelfCode());
        } finally {
            EventBus.getDefault().unregister(added);
        }
    }

    /**
     * Joins the fields that must survive the round trip. Classes are compared only by count, and a
     * null list shows as "-".
     */
    private static String savedFields(ShelfInfoBean b) {
        return b.getShelfCode() + "|" + b.getShelfName() + "|" + b.getFloor() + "|" + b.getxCoordinate() + ","
                + b.getyCoordinate() + "|" + b.getLength() + "x" + b.getWidth() + "|" + b.getDirection() + "|"
                + b.getAngle() + "|" + b.getRelatedPointX() + "," + b.getRelatedPointY() + "|"
                + (b.getDisplayDetailList() == null ? "-" : b.getDisplayDetailList().size());
    }
}
