/*
 * Drives DrawShelfPlanHandle through its Builder with a two-floor display of three shelves. It
 * checks the image files written per floor, the shelves picked per floor, drawing one floor from a
 * separate shelf list, and the error for a null display. Results come back through the listener,
 * which stores them in the paths and error fields. awaitResult polls those fields while running
 * the main looper, so each test that draws must call it before asserting.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The plan drawing of a shelf display: one image per floor, saved under DCIM/Camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawShelfPlanHandleTest {

    /**
     * Set only by the listener's onSuccess and null until a drawing finishes. JUnit makes a new
     * instance per test, so both fields start null.
     */
    private List<String> paths;
    private String error;

    /**
     * Builds a 1.5 by 0.5 shelf at the given floor and grid position; its name is a fixed prefix
     * followed by the code.
     */
    private static ShelfInfoBean shelf(String code, int floor, int x, int y) {
        ShelfInfoBean bean = new ShelfInfoBean();
        bean.setShelfCode(code);
        bean.setShelfName("货架" + code);
        bean.setFloor(floor);
        bean.setxCoordinate(x);
        bean.setyCoordinate(y);
        bean.setLength(1.5);
        bean.setWidth(0.5);
        return bean;
    }

    private static ShelfDisplayBean display() {
        ShelfDisplayBean bean = new ShelfDisplayBean();
        bean.setStoreCode("S001");
        bean.setStoreName("一号店");
        bean.setActionDate("2024-03-05 10:00:00");
        bean.setLength(10);
        bean.setWidth(6.5);
        bean.setFloorNum(2);
        // Two shelves, 01 and 02, stand on floor 1 and one, 16, on floor 2, which matches the
        // floor count of 2. The list is a mutable ArrayList copy.
        bean.setShelfDetailList(new ArrayList<>(Arrays.asList(shelf("01", 1, 1, 1), shelf("02", 1, 5, 2), shelf("16", 2, 3, 3))));
        return bean;
    }

    private DrawShelfPlanHandle.Builder builder() {
        // Each call returns a new builder wired to this test's fields, with a scale width of 1080.
        return new DrawShelfPlanHandle.Builder(ApplicationProvider.getApplicationContext())
                .setScaleWidth(1080)
                .setOnDrawShelfPlanListener(new DrawShelfPlanHandle.OnDrawShelfPlanListener() {
                    @Override
                    public void onError(String message) {
                        error = message;
                    }

                    @Override
                    public void onSuccess(List<String> pathList) {
                        paths = pathList;
                    }
                });
    }

    private void awaitResult() throws InterruptedException {
        // Waits at most 200 rounds of 25 ms, about 5 seconds. Each round idles the Robolectric
        // main looper, so callbacks posted to it run and can set paths or error.
        for (int i = 0; i < 200 && paths == null && error == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void everyFloorIsDrawnToItsOwnImage() throws Exception {
        builder().drawAllPlan(display());
        awaitResult();

        assertNull(error);
        assertEquals(2, paths.size());
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Each path must name a non-empty file in a Camera folder whose parent lies under the
            // public DCIM directory.
            assertTrue(path, file.isFile() && file.length() > 0);
            assertTrue(path, file.getParent().endsWith("Camera"));
            assertTrue(path, file.getParentFile().getParent().startsWith(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()));
            names.add(file.getName());
        }
        // The names are sorted because the order of the returned paths is not asserted. Each name
        // is built from the action date's digits (2024-03-05 gives 20240305), the store code, the
        // store name, a fixed plan label and the floor number.
        Collections.sort(names);
        assertEquals(Arrays.asList("20240305S001一号店店铺平面图-1层.jpeg", "20240305S001一号店店铺平面图-2层.jpeg"), names);
    }

    @Test
    public void aFloorTakesOnlyItsOwnShelves() {
        ShelfDisplayBean display = display();
        // Floor 1 keeps shelves 01 and 02, and floor 2 keeps only 16. Floor 3 has no shelves and
        // gives an empty list, not null.
        List<ShelfInfoBean> first = builder().getShelfInfoListByFloor(display, 1);
        assertEquals(2, first.size());
        assertEquals("16", builder().getShelfInfoListByFloor(display, 2).get(0).getShelfCode());
        assertTrue(builder().getShelfInfoListByFloor(display, 3).isEmpty());
    }

    @Test
    public void theBoardsShelvesAreDrawnWithoutTouchingTheSavedDisplay() throws Exception {
        ShelfDisplayBean display = display();
        List<ShelfInfoBean> saved = display.getShelfDetailList();
        // Floor 1 is drawn from a one-shelf list passed in directly. The display's own list must
        // remain the same object and still hold its three shelves.
        builder().drawPlan(1, display, Collections.singletonList(shelf("00", 1, 0, 0)));
        awaitResult();

        assertNull(error);
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).endsWith("店铺平面图-1层.jpeg"));
        assertSame(saved, display.getShelfDetailList());
        assertEquals(3, saved.size());
    }

    @Test
    public void noDisplayIsAnError() {
        // A null display reports its error before this call returns, so no awaitResult is needed,
        // and the message is matched exactly.
        builder().drawAllPlan(null);
        assertNotNull(error);
        assertEquals("货架不能为空", error);
    }
}
