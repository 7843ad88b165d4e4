/*
 * Opens CustomCalendarPicker in a bare Robolectric activity with a two-year date window, a limit
 * just under 31 days and a three-day selection. It then feeds the picker a 40-day range and taps
 * confirm. The listener must fire once with the earlier three-day range, so a range over the limit
 * is not kept, yet confirm still closes the dialog.
 */
package com.valvatro.intelligentplatform.selfbilling.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomCalendarPickerTest {
    /**
     * Milliseconds in a day. With 24L the whole product is computed as a long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void aRangeLongerThanTheLimitIsRefusedAndTheLastRangeKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomCalendarPicker picker = new CustomCalendarPicker(activity);
        List<Date[]> picked = new ArrayList<>();
        Date start = new Date(1_700_000_000_000L);
        picker.setRangeDate(new Date(start.getTime() - 365 * DAY), new Date(start.getTime() + 365 * DAY));
        // 31 days is 2,678,400,000 ms, so the limit is 2,678,399,999 ms and a 31-day span is just
        // out of reach. The 40-day range, 3,456,000,000 ms, is well over it.
        picker.setMaxInterval(31 * DAY - 1);
        picker.setOnRangeDatePickListener((from, to) -> picked.add(new Date[]{from, to}));
        picker.setSelectedDate(start, new Date(start.getTime() + 3 * DAY));
        picker.show();

        picker.onRangeSelected(start, new Date(start.getTime() + 40 * DAY));
        confirm(picker);

        assertFalse(picker.isShowing());
        assertEquals(1, picked.size());
        assertEquals(start, picked.get(0)[0]);
        assertEquals(new Date(start.getTime() + 3 * DAY), picked.get(0)[1]);
    }

    /** Taps the picker's confirm button. */
    private static void confirm(CustomCalendarPicker picker) {
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Depth-first search for the first Button whose text equals the given text. It returns null
     * when none matches, which confirm would turn into a NullPointerException.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
