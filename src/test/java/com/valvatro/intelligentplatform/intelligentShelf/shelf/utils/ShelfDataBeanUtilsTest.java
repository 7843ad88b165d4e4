/*
 * Groups statistics rows by big category with filterGetBigCategoryMap, then narrows them with
 * filterStatisticalBean by picked class, shelf and big-category codes. The map from the grouping
 * call is passed into every filter call, so grouping must run first. Helpers build rows keyed by
 * display and shelf code, and turn results into sorted display@shelf strings so result order never
 * matters.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Statistics of a shelf display: each row is a display class on a shelf with its share; rows are
 * grouped under their big category and narrowed by class, shelf and big category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShelfDataBeanUtilsTest {

    private static StatisticalBean row(String displayCode, String shelfCode, double proportion) {
        StatisticalBean bean = new StatisticalBean();
        bean.setDisplayCode(displayCode);
        bean.setShelfCode(shelfCode);
        bean.setProportion(proportion);
        return bean;
    }

    private static CategoryInfoBean category(String displayCode, String bigCode) {
        // Only the display code, the big code and the names built from them vary. A big code of B1
        // gives the big name checked below; the other positional values are the same for every
        // category.
        return new CategoryInfoBean("区域", "A1", "类" + displayCode, displayCode, "", "", "大类" + bigCode, bigCode, "", "");
    }

    /**
     * Each picked item carries only a code string, the one field these tests set.
     */
    private static List<MultipleChoicePopup.ResultItem> picked(String... codes) {
        List<MultipleChoicePopup.ResultItem> items = new ArrayList<>();
        for (String code : codes) {
            MultipleChoicePopup.ResultItem item = new MultipleChoicePopup.ResultItem();
            item.codeString = code;
            items.add(item);
        }
        return items;
    }

    private static List<String> codes(List<StatisticalBean> rows) {
        List<String> codes = new ArrayList<>();
        for (StatisticalBean row : rows) {
            // Display and shelf codes are joined with @, so class 0101 on shelf 01 becomes
            // 0101@01. The strings are then sorted.
            codes.add(row.getDisplayCode() + "@" + row.getShelfCode());
        }
        Collections.sort(codes);
        return codes;
    }

    @Test
    public void rowsAreGroupedByBigCategoryAndNarrowedBySelection() {
        List<StatisticalBean> rows = new ArrayList<>(Arrays.asList(
                row("0101", "01", 0.5), row("0102", "01", 0.5), row("0201", "02", 1.0)));
        ArrayMap<String, BigCategoryStatisticalBean> byBig = ShelfDataBeanUtils.INSTANCE.filterGetBigCategoryMap(
                new ArrayList<>(Arrays.asList(category("0101", "B1"), category("0102", "B1"),
                        category("0201", "B2"), category("0301", "B3"))), rows);

        // Four categories give only two groups: B1 with 0101 and 0102, and B2 with 0201.
        assertEquals(2, byBig.size());
        assertEquals("大类B1", byBig.get("B1").getBigCategoryName());
        assertEquals(2, byBig.get("B1").getDisplayCategoryList().size());
        assertEquals(1, byBig.get("B2").getDisplayCategoryList().size());
        assertFalse(byBig.containsKey("B3")); // a category with no row on any shelf is left out

        // With every selection null, all three rows pass unfiltered.
        assertEquals(Arrays.asList("0101@01", "0102@01", "0201@02"),
                codes(ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(rows, null, null, null, byBig)));
        // Picking shelf 01 keeps both rows on that shelf and drops 0201 on shelf 02.
        assertEquals(Arrays.asList("0101@01", "0102@01"),
                codes(ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(rows, null, picked("01"), null, byBig)));
        assertEquals(Arrays.asList("0201@02"),
                codes(ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(rows, null, null, picked("B2"), byBig)));
        // The selections combine as an intersection. Classes 0102 or 0201, shelf 01 and big
        // category B1 together leave only 0102@01.
        assertEquals(Arrays.asList("0102@01"),
                codes(ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(rows, picked("0102", "0201"), picked("01"), picked("B1"), byBig)));
        // Shelf 01 holds only B1 rows, so picking it with B2 leaves an empty list.
        assertTrue(ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(rows, null, picked("01"), picked("B2"), byBig).isEmpty());
    }
}
