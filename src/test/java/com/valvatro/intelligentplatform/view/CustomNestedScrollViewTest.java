/*
 * Builds the view in a set-up Robolectric activity with a 900-high child and a 300 cap, measures
 * it, and asserts that the cap holds.
 */
package com.valvatro.intelligentplatform.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomNestedScrollViewTest {
    @Test
    public void firstMeasureKeepsTallContentWithinMaxHeight() {
        CustomNestedScrollView scrollView = new CustomNestedScrollView(Robolectric.buildActivity(ComponentActivity.class).setup().get());
        View content = new View(scrollView.getContext());
        content.setMinimumHeight(900);
        scrollView.addView(content);
        scrollView.setMaxHeight(300);

        // An unspecified height lets the 900-pixel child ask for its full height, so only the
        // max-height cap can keep the result at 300 or below.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertTrue(scrollView.getMeasuredHeight() <= 300);
    }
}
