/*
 * Builds one Detail row from JSON and checks what countAdjustments writes: the plain difference,
 * an empty stock treated as zero, and an empty adjustment for a blank or non-numeric count.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The adjustment of a counted row: the counted number minus the available stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateTypeDetailBeanTest {

    private static String adjustments(String enterNum, String availableInvent) {
        // Each value goes in through toJson, so it stays a quoted string even when empty. The
        // "stale" adjustment shows that countAdjustments replaces the old value, even when the new
        // one is "".
        TemplateTypeDetailBean.Detail row = new Gson().fromJson(
                "{\"enterNum\":" + new Gson().toJson(enterNum) + ",\"availableInvent\":" + new Gson().toJson(availableInvent)
                        + ",\"adjustments\":\"stale\"}", TemplateTypeDetailBean.Detail.class);
        row.countAdjustments();
        return row.getAdjustments();
    }

    @Test
    public void theCountMinusTheAvailableStock() {
        assertEquals("7", adjustments("12", "5"));
        // 3 - 5.5 = -2.5: decimal inputs and negative results come back as text.
        assertEquals("-2.5", adjustments("3", "5.5"));
    }

    @Test
    public void noAvailableStockCountsAsZero() {
        assertEquals("4", adjustments("4", ""));
    }

    @Test
    public void aBlankOrUnreadableCountGivesNoAdjustment() {
        assertEquals("", adjustments("", "5"));
        assertEquals("", adjustments("abc", "5"));
    }
}
