/*
 * Builds CommonSortPopup with one heading, two choices and no second list, shows it over a bare
 * ComponentActivity, and drives it through its view binding. Showing must attach the sheet to the
 * decor view, fill the first list with both rows with the first one selected, and hide the second
 * group. Tapping the second row and then confirm must report index 1 with a null second index, and
 * detach the sheet.
 */
package com.valvatro.intelligentplatform.storeloss.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatro.intelligentplatform.databinding.ItemSortBinding;
import com.valvatro.intelligentplatform.databinding.ViewStoreLossReportSortBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The sort sheet shows over its activity, lists its choices, and reports the picked one on confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonSortPopupTest {

    @Test
    public void showsChoicesAndConfirmReportsThePickedOne() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        CommonSortPopup popup = new CommonSortPopup(activity, Collections.singletonList("排序方式"),
                Arrays.asList("按时间", "按数量"), null, 0, 0, true);
        // These slots hold the popup, the first index and the second index the callback receives.
        // An array is used so the anonymous class can write to them.
        Object[] confirmed = new Object[3];
        popup.setCallBack(new CommonSortPopup.CallBack() {
            @Override
            public void confirm(CommonSortPopup popupView, int position1, Integer position2) {
                confirmed[0] = popupView;
                confirmed[1] = position1;
                confirmed[2] = position2;
            }

            @Override
            public void setDefault(CommonSortPopup popupView) {
            }
        });

        popup.show();
        // Lets posted work such as laying out the RecyclerView rows run before the children are
        // counted and read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(popup.isShow());
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        ViewStoreLossReportSortBinding binding = popup.getViewBinding();
        assertEquals("排序方式", binding.tvType1.getText().toString());
        assertEquals(View.GONE, binding.layerType2.getVisibility());
        RecyclerView rows = binding.rv1;
        assertEquals(2, rows.getChildCount());
        assertEquals("按数量", ItemSortBinding.bind(rows.getChildAt(1)).tvContent.getText().toString());
        assertTrue(ItemSortBinding.bind(rows.getChildAt(0)).tvContent.isSelected());

        rows.getChildAt(1).performClick();
        // Idles again so the selection change the tap causes is applied before the row is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ItemSortBinding.bind(rows.getChildAt(1)).tvContent.isSelected());

        binding.tvConfirm.performClick();

        assertSame(popup, confirmed[0]);
        assertEquals(1, confirmed[1]);
        // No second list was given, so position2 stays null rather than 0.
        assertNull(confirmed[2]);
        assertFalse(popup.isShow());
        assertNull(popup.getParent());
    }
}
