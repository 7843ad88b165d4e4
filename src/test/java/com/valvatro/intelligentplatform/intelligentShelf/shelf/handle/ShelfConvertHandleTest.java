/*
 * Checks how ShelfConvertHandle turns shelves into stock meters per display class and rates them
 * against the store's bounds. setUp parses a fixed factor response with Gson and gives it to the
 * shared singleton. Each test then gives it a shelf list and reads back StockCompareBean results,
 * reminders, suggestion contrasts or depth labels. tearDown nulls the factors and the shelves,
 * because the singleton keeps both from one test to the next. Shelf types 01 and 02 have factors
 * of 2.0 and 4.0 m. Type 16 has no factor, so it plays the fixed shelf.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Stock meters per display class: shelf meters (conversion factor of the shelf type) times the
 * class's proportion, the shelf's factor and the depth coefficient, summed over the floor's
 * shelves and compared with the store's bounds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShelfConvertHandleTest {

    // as /shelfDisplay/conversionFactor answers: meters per shelf type, the store's stock per class
    private static final String FACTORS = "{\"factorList\":["
            + "{\"shelf_code\":\"01\",\"exchange_zd\":\"2.0\"},{\"shelf_code\":\"02\",\"exchange_zd\":\"4.0\"}],"
            + "\"meterList\":["
            + "{\"display_code\":\"0101\",\"display_name\":\"香水\",\"display_cate_stock_meters_zd\":\"0.80\",\"lower_bound\":0.5,\"upper_bound\":1.0},"
            + "{\"display_code\":\"0102\",\"display_name\":\"数码\",\"display_cate_stock_meters_zd\":\"1.00\",\"lower_bound\":0.5,\"upper_bound\":1.2},"
            + "{\"display_code\":\"0103\",\"display_name\":\"文具\",\"display_cate_stock_meters_zd\":\"0.60\",\"lower_bound\":0.5,\"upper_bound\":1.0}],"
            + "\"excludedList\":[]}";

    /**
     * A single instance comes from getInstance, so whatever one test sets stays on it until
     * tearDown clears it.
     */
    private final ShelfConvertHandle handle = ShelfConvertHandle.getInstance();

    /**
     * The depth coefficient is passed as a string, so null and unparsable values can reach the
     * handle's defaults. The name is built from the code.
     */
    private static DisplayCategoryBean category(String code, double proportion, String depth) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayCode(code);
        bean.setDisplayName("类" + code);
        bean.setProportion(proportion);
        bean.depthCoefficient = depth;
        return bean;
    }

    /**
     * The classes are copied into an ArrayList so the handle gets a list it can change. With no
     * categories the list is empty; a test that needs null sets it afterwards.
     */
    private static ShelfInfoBean shelf(String code, DisplayCategoryBean... categories) {
        ShelfInfoBean bean = new ShelfInfoBean();
        bean.setShelfCode(code);
        bean.setDisplayDetailList(new ArrayList<>(Arrays.asList(categories)));
        return bean;
    }

    @Before
    public void setUp() {
        // The JSON is parsed afresh before every test, so a change the handle makes to one test's
        // factor bean cannot reach the next test.
        handle.setConversionFactorBean(new Gson().fromJson(FACTORS, ConversionFactorRespBean.class));
    }

    @After
    public void tearDown() {
        // Both fields are cleared so a later test starts from an empty singleton.
        handle.setConversionFactorBean(null);
        handle.setShelfInfoBeans(null);
    }

    /**
     * Sets the shelves, runs inventoryComparison and indexes the results by display code. If two
     * beans shared a code, only the last one would remain.
     */
    private Map<String, StockCompareBean> compare(ShelfInfoBean... shelves) {
        handle.setShelfInfoBeans(new ArrayList<>(Arrays.asList(shelves)));
        Map<String, StockCompareBean> byCode = new HashMap<>();
        for (StockCompareBean bean : handle.inventoryComparison()) {
            byCode.put(bean.getDisplayCode(), bean);
        }
        return byCode;
    }

    @Test
    public void metersOfAClassAreSummedOverShelvesAndComparedWithItsBounds() {
        // The side shelf's 0102 has a null coefficient, the island carries 0201, which has no
        // stock entry, and the fixed shelf of type 16 has no factor.
        ShelfInfoBean side = shelf("01", category("0101", 0.5, "0.75"), category("0102", 0.5, null));
        ShelfInfoBean island = shelf("02", category("0102", 0.25, "0.3"), category("0201", 0.75, "1"));
        ShelfInfoBean fixed = shelf("16", category("0103", 1, "1"));
        fixed.setIsFixed(1);
        Map<String, StockCompareBean> result = compare(side, island, fixed);

        // 2.0 m x 0.5 x 0.75 (3/4 hung): within 0.5..1.0
        assertEquals("0.750", result.get("0101").getSubmitMeter());
        // Status 0 means the meters lie inside the class's lower and upper bounds.
        assertEquals(0, result.get("0101").getCompareStatus());
        // The stock meter string is passed on from the meterList entry unchanged.
        assertEquals("0.80", result.get("0101").getStockMeter());
        // 2.0 x 0.5 x 1 (no coefficient: full) + 4.0 x 0.25 x 0.5 (below half counts as half) = 1.5 > 1.2
        assertEquals("1.500", result.get("0102").getSubmitMeter());
        // Status 2 means above the upper bound: 1.5 is more than 1.2.
        assertEquals(2, result.get("0102").getCompareStatus());
        // only on a fixed shelf: counted, not measured, and reported short rather than missing
        assertEquals("0.000", result.get("0103").getSubmitMeter());
        // The fixed shelf adds one to the fixed count instead of adding meters.
        assertEquals(1, result.get("0103").getFixedAmount());
        assertEquals(1, result.get("0103").getCompareStatus());
        // a class the store has no stock of: no bounds, so anything above half a metre is too much
        assertEquals("3.000", result.get("0201").getSubmitMeter());
        // With no entry in meterList, the stock meter is reported as "0".
        assertEquals("0", result.get("0201").getStockMeter());
        assertEquals(2, result.get("0201").getCompareStatus());
        // Every class that appears on at least one shelf is marked as contained.
        for (StockCompareBean bean : result.values()) {
            assertTrue(bean.getDisplayCode(), bean.isContain);
        }
    }

    @Test
    public void stockedClassOnNoShelfIsReportedMissing() {
        // Only 0101 is placed: 2.0 x 1 x 1 = 2.0 m.
        Map<String, StockCompareBean> result = compare(shelf("01", category("0101", 1, "1")));
        assertEquals(2, result.get("0101").getCompareStatus()); // 2.0 m > 1.0
        // 0102 and 0103 have stock but sit on no shelf, so they get status 3 and are not marked as
        // contained.
        assertEquals(3, result.get("0102").getCompareStatus()); // no meters, lower bound 0.5
        assertEquals(false, result.get("0102").isContain);
    }

    @Test
    public void reminderListsTheClassesThatDoNotFitAndFinalCountsOnlyMeasuredShelves() {
        // For 0101, 2.0 x 0.5 x 0.75 = 0.75, which fits. For 0102, 2.0 x 0.5 x 1 = 1.0.
        ShelfInfoBean side = shelf("01", category("0101", 0.5, "0.75"), category("0102", 0.5, "1"));
        ShelfInfoBean island = shelf("02", category("0102", 0.25, "1")); // 1.0 + 1.0 m > 1.2
        ShelfInfoBean fixed = shelf("16", category("0103", 1, "1"));
        fixed.setIsFixed(1);
        handle.setShelfInfoBeans(new ArrayList<>(Arrays.asList(side, island, fixed)));

        List<String> all = new ArrayList<>();
        // getAllStockMetersReminder builds the comparisons and getStockMetersReminder keeps those
        // that do not fit. Their order is not fixed, so the codes are sorted below.
        for (StockCompareBean bean : handle.getStockMetersReminder(handle.getAllStockMetersReminder())) {
            all.add(bean.getDisplayCode());
        }
        java.util.Collections.sort(all);
        assertEquals(Arrays.asList("0102", "0103"), all); // 0101 fits
        // the final check leaves out shelves without a conversion factor (the fixed one here)
        List<StockCompareBean> finalReminder = handle.getStockMetersReminder(handle.getAllStockMetersReminder(true));
        // Only 0102 is left: with the flag set, 0103 on the factorless fixed shelf no longer
        // appears.
        assertEquals(1, finalReminder.size());
        assertEquals("0102", finalReminder.get(0).getDisplayCode());
    }

    @Test
    public void aSuggestionSumsEveryShelfOfItsTypePastOneWithoutClasses() {
        // Shelf type 01 with a null class list; the suggestion pass has to get past it.
        ShelfInfoBean empty = shelf("01");
        empty.setDisplayDetailList(null); // a shelf of the type with no classes set yet
        ShelfInfoBean side = shelf("01", category("0101", 0.5, "1"));
        // Asks for 2.0 m of class 0101 on type 01, in a group whose stock status is "1".
        DisplaySuggestionDetailBean.DataBean suggested = new DisplaySuggestionDetailBean.DataBean();
        suggested.shelfCode = "01";
        suggested.displayCode = "0101";
        suggested.recommendDisplayMeters = "2.0";
        DisplaySuggestionDetailBean.Group group = new DisplaySuggestionDetailBean.Group();
        group.recommendDisplayStockStatus = "1";
        group.respList.add(suggested);

        // The handle writes the current meters and a contrast result into the suggestion, and a
        // status onto the shelf that holds the class.
        handle.displaySuggestionsAreTooLargeAndTooSmall(new ArrayList<>(Arrays.asList(empty, side)), Arrays.asList(group));
        assertEquals("0.5", suggested.currentDisplayMeter);
        assertEquals(1, suggested.contrastResult); // 2.0 suggested, 0.5 shown: too small
        assertEquals(1, side.compareStatus);
    }

    @Test
    public void depthCoefficientIsShownAsHalfThreeQuarterOrFullHung() {
        // The second argument is null. The coefficient "x" cannot be parsed and is expected to
        // show as full hung, like any value other than 0.5 or 0.75.
        List<StockCompareBean> beans = handle.displayCategoriesConvertStockCompareBean(
                Arrays.asList(category("0101", 1, "0.5"), category("0102", 1, "0.75"), category("0103", 1, "x")), null);
        assertEquals("半挂", beans.get(0).convertDC());
        assertEquals("3/4挂", beans.get(1).convertDC());
        assertEquals("满挂", beans.get(2).convertDC());
    }
}
