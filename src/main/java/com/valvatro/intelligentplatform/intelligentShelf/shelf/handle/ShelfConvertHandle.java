/*
 * Computes how many meters each display category takes up on the store's shelves and grades those
 * meters, either against stock bounds or against display suggestions. One eagerly created instance
 * holds the shared state: the conversion-factor response, the current shelf list and the display
 * flags. inventoryComparison returns an empty list until both setConversionFactorBean and
 * setShelfInfoBeans have been called. inventoryComparison and getAllStockMetersReminder both build
 * StockCompareBean rows from a per-category meter sum, grade them with inventoryComparisonLogic
 * and sort them. showShelfTooBigOrSmall and displaySuggestionsAreTooLargeAndTooSmall then fold
 * those grades back onto each shelf's compareStatus.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.handle;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 货架转化/构建数据辅助处理
 */
public class ShelfConvertHandle {

    /**
     * Created once when the class loads, and the private constructor allows no other instance, so
     * every caller of getInstance reads and writes the same fields below.
     */
    private static ShelfConvertHandle instance = new ShelfConvertHandle();
    /**
     * Server response that supplies meterList (per-category stock and bounds), factorList
     * (exchange meters per shelf code) and excludedList. While it is null, inventoryComparison
     * returns an empty list and the meter sums find no factors, so they add nothing.
     */
    private ConversionFactorRespBean conversionFactorBean;
    /**
     * Only stored and returned through its accessors; no method in this class reads it.
     */
    private Integer defaultType;
    //货架构建页面：标记货架列表 根据Beans与当前品类的库存比较
    private List<ShelfInfoBean> shelfInfoBeans;
    /**
     * Read by showShelfTooBigOrSmall: while false, that method resets every shelf's compareStatus
     * to 0 instead of marking it.
     */
    private boolean isShowShelfTooBigOrSmall;//是否展示货架过大过小
    private boolean isShowShelfDescriptionPopwin;//是否展示货架构建说明
    /**
     * Public field with no accessor; no method in this class reads it.
     */
    public boolean isShowExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup;//是否显示品类陈列建议为大/小的说明
    private ShelfConvertHandle() {

    }

    public static ShelfConvertHandle getInstance() {
        return instance;
    }

    public Integer getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(Integer defaultType) {
        this.defaultType = defaultType;
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        return conversionFactorBean;
    }

    public void setConversionFactorBean(ConversionFactorRespBean conversionFactorBean) {
        this.conversionFactorBean = conversionFactorBean;
    }

    public List<ShelfInfoBean> getShelfInfoBeans() {
        return shelfInfoBeans;
    }

    public void setShelfInfoBeans(List<ShelfInfoBean> shelfInfoBeans) {
        this.shelfInfoBeans = shelfInfoBeans;
    }

    public boolean isShowShelfTooBigOrSmall() {
        return isShowShelfTooBigOrSmall;
    }

    public void setShowShelfTooBigOrSmall(boolean showShelfTooBigOrSmall) {
        isShowShelfTooBigOrSmall = showShelfTooBigOrSmall;
    }

    public boolean isShowShelfDescriptionPopwin() {
        return isShowShelfDescriptionPopwin;
    }

    public void setShowShelfDescriptionPopwin(boolean showShelfDescriptionPopwin) {
        isShowShelfDescriptionPopwin = showShelfDescriptionPopwin;
    }

    /**
     * 货架和当前品类库存 比较逻辑
     *
     * @param refMeter 对照米数
     * @param lower    下限米数
     * @param upper    上限米数
     */
    private int inventoryComparisonLogic(Double refMeter, Double lower, Double upper) {
        // The checks below run in order, and a later match overwrites an earlier one, so the last
        // rule that matches decides. Codes: 0 fits, 1 below the lower bound, 2 above the upper
        // bound, 3 zero meters against a positive lower bound.
        int result = 0;
        //货架无品类库存不足
        if (refMeter.doubleValue() == 0 && lower != null && refMeter.doubleValue() < lower) {
            // Only zero meters against a positive lower bound reach this. Example: 0 against lower
            // 0.5 gives 3. With lower 0, the strict comparison fails and the result stays 0.
            result = 3;
        }
        // When both bounds are 0, the category is expected to have no meters, so zero meters count
        // as a fit.
        if (refMeter.doubleValue() == 0 && lower != null && upper != null && (lower.doubleValue() == 0 && upper.doubleValue() == 0)) {//区间都为0相等
            result = 0;
        }
        // Zero meters with lower 0 and a positive upper bound also count as a fit.
        if (refMeter.doubleValue() == 0 && lower != null && upper != null && (lower.doubleValue() == 0 && upper.doubleValue() > 0)) {
            result = 0;
        }
        //货架库存小于下限
        if (refMeter.doubleValue() > 0 && lower != null && refMeter.doubleValue() < lower) {
            // Positive meters below the lower bound give 1. Example: 0.3 against lower 0.5.
            result = 1;
        }
        //货架大于上限
        if (refMeter.doubleValue() > 0 && upper != null && refMeter.doubleValue() > upper) {
            // Above the upper bound gives 2, and that result stands: the fit check needs the value
            // to be at most upper, and the last two rules need both bounds to be null.
            result = 2;
        }
        //货架大于上限
        if (refMeter.doubleValue() > 0 && lower != null && upper != null && (lower.doubleValue() == 0 && upper.doubleValue() == 0)) {
            // Positive meters against bounds of 0 and 0 are too big. The upper check above already
            // gives the same 2, because any positive value exceeds 0.
            result = 2;
        }
        //合适
        if (refMeter.doubleValue() > 0 && lower != null && upper != null && refMeter.doubleValue() >= lower && refMeter.doubleValue() <= upper) {
            // Both bounds are inclusive. Example: exactly 1.0 against upper 1.0 fits.
            result = 0;
        }
        //未维护上下限 只要大于0.5 即为过大
        if (refMeter.doubleValue() > 0.5 && lower == null && upper == null) {
            // With no bounds maintained, the 0.5 cut decides. Example: 0.6 gives 2, while 0.5 or
            // less gives 0 from the next check.
            result = 2;
        }
        //未维护上下限 只要小于等于0.5 即为合适
        if (refMeter.doubleValue() <= 0.5 && lower == null && upper == null) {
            result = 0;
        }

        // If only one bound is set and it is not crossed, no rule matches and the result stays 0.
        // Example: lower null, upper 1.0 and 0.3 meters give 0.
        return result;
    }

    /**
     * 货架中当前门店销售渠道品类陈列建议米数 与门店库存品类米数的比较
     */
    public List<StockCompareBean> inventoryComparison() {
        // Without shelves there is nothing to measure, and without factor data there are no stock
        // rows or bounds, so either one missing yields an empty list.
        if (shelfInfoBeans == null) {
            return new ArrayList<>();
        }
        if (conversionFactorBean == null) {
            return new ArrayList<>();
        }
        // Built once per call, so each shelf's factor is a map lookup by shelf code.
        Map<String, ConversionFactorRespBean.FactorBean> factorMap = getMeterMap();//货架类型Code 对应对应单类货架对应系数
        List<StockCompareBean> result = new ArrayList<>();

        //获取货架已选品类库存信息
        for (ConversionFactorRespBean.MeterBean meterBean : conversionFactorBean.meterList) {
            // One row per stock entry in meterList, which must be non-null here. Stock, sales and
            // bounds are copied from that entry, while the submitted meters are summed from the
            // shelves below.
            StockCompareBean stockCompareBean = new StockCompareBean();
            stockCompareBean.setDisplayCode(meterBean.getDisplayCode());
            stockCompareBean.setDisplayName(meterBean.getDisplayName());
            stockCompareBean.weight = meterBean.weight;
            stockCompareBean.stockMeters = meterBean.stockMeters;
            stockCompareBean.stockNum = meterBean.stockNum;
            stockCompareBean.bigCategoryCode = meterBean.bigCategoryCode;
            stockCompareBean.bigCategoryName = meterBean.bigCategoryName;
            stockCompareBean.saleAmt14d = meterBean.saleAmt14d;
            stockCompareBean.arrivalQuantity7d = meterBean.arrivalQuantity7d;
            //中岛货架 即为门店
            stockCompareBean.setShelfName("中岛货架");
            // Running meter total for this category across all shelves. count tallies the fixed
            // shelves that hold the category; those add no meters.
            BigDecimal allcateStoreStockMeter = BigDecimal.ZERO;
            int count = 0;
            //获取品类总米数 检查是否异常
            if (shelfInfoBeans != null) {
                for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                    // A shelf contributes only if its detail map contains this category's code.
                    // When several shelves hold the category, the last one's area name is kept.
                    DisplayCategoryBean displayCategoryBean = shelfInfoBean.getDisplayDetailMap().get(meterBean.getDisplayCode());
                    if (displayCategoryBean == null) {
                        continue;
                    }
                    stockCompareBean.displayAreaName = displayCategoryBean.displayAreaName;
                    // Fixed shelves are counted but not measured. The count later lets a status of
                    // 3 become 1.
                    if (shelfInfoBean.getIsFixed() == 1) {//if it's fixed shelf, then do nothing
                        count += 1;
                        continue;
                    }
                    ConversionFactorRespBean.FactorBean factorBean = factorMap.get(shelfInfoBean.getShelfCode());
                    // A shelf whose code has no entry in factorList adds nothing, so a category
                    // that sits only on such shelves sums to 0.
                    if (factorBean == null) {//if it's was not custom factor found, then do nothing
                        continue;
                    }
                    //米数=货架总米数*品类陈列占比*系数*宽度系数
                    String roleSpaceCount = factorBean.getExchange_zd();//货架总米数
                    // Per shelf: exchange meters × proportion × shelf type factor × width factor.
                    // exchange_zd must be a numeric string for the BigDecimal constructor.
                    // Example: "2.4" × 0.5 × 1 × 1 = 1.2; a second shelf adding 0.6 brings the
                    // total to 1.8.
                    BigDecimal bigDecimal = new BigDecimal(roleSpaceCount);
                    BigDecimal ratio = new BigDecimal(displayCategoryBean.getProportion());//陈列占比
                    BigDecimal shelfCoefficient = new BigDecimal(shelfInfoBean.getShelfTypeFactor());//系数
                    BigDecimal factor = new BigDecimal(displayCategoryBean.convertDCDouble());//宽度系数
                    BigDecimal categoryStockMeter = bigDecimal.multiply(ratio).multiply(shelfCoefficient)
                            .multiply(factor);
                    allcateStoreStockMeter = allcateStoreStockMeter.add(categoryStockMeter);
                }
            }
            // Rounded half-up to three places before it is stored and graded, so 1.23456 becomes
            // "1.235". toString keeps trailing zeros, so 1.2 is stored as "1.200".
            allcateStoreStockMeter = allcateStoreStockMeter.setScale(3, RoundingMode.HALF_UP);
            stockCompareBean.setSubmitMeter(allcateStoreStockMeter.toString());
            // fixedAmount is read back just below to adjust the status.
            stockCompareBean.setFixedAmount(count);
            stockCompareBean.setStockMeter("0");
            stockCompareBean.setStockMeter(meterBean.getDisplay_cate_stock_meters_zd());
            stockCompareBean.setStockQuantity(meterBean.getDisplay_cate_stock_qty());
            stockCompareBean.setTurnoverDays(meterBean.getTurnDays());
            //门店库存与当前货架库存比较
            int status = inventoryComparisonLogic(allcateStoreStockMeter.doubleValue(), meterBean.lower_bound, meterBean.upper_bound);
            //无米数但有固定货架
            if (status == 3 && stockCompareBean.getFixedAmount() >= 1) {
                // A category on at least one fixed shelf is reported as 1 instead of 3, because
                // fixed shelves add no meters to the sum.
                status = 1;//货架不足
            }
            stockCompareBean.lower_bound = meterBean.lower_bound;
            stockCompareBean.upper_bound = meterBean.upper_bound;
            stockCompareBean.setCompareStatus(status);
            result.add(stockCompareBean);
        }

        //检查除了门店库存外的其他品类
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            // Second pass: categories placed on shelves but missing from meterList also get rows,
            // so every shelved category appears in the result.
            List<DisplayCategoryBean> displayCategoryBeans = shelfInfoBean.getDisplayDetailList();
            if (ListUtils.isEmptyList(displayCategoryBeans)) {
                continue;
            }
            //Check if there is a  non-storing display category
            for (DisplayCategoryBean displayCategoryBean : displayCategoryBeans) {
                // Linear search over the rows built so far. Because new rows are appended to
                // result, a category found on a second shelf is already present and is not added
                // twice.
                boolean isExist = false;
                for (StockCompareBean stockCompareBean : result) {
                    if (displayCategoryBean.getDisplayCode().equals(stockCompareBean.displayCode)) {
                        isExist = true;
                        break;
                    }
                }
                //如果不存在，则取出数据，并判断相关数据是否异常
                if (!isExist) {
                    List<DisplayCategoryBean> tempList = new ArrayList<>();
                    tempList.add(displayCategoryBean);
                    // Reuses the single-category conversion so its meter sum follows the same
                    // formula. A null buildBean means no shelf is swapped in for editing.
                    List<StockCompareBean> newNoStockList = displayCategoriesConvertStockCompareBean(tempList, null);
                    if (newNoStockList != null && newNoStockList.size() > 0) {
                        StockCompareBean stockCompareBean = newNoStockList.get(0);
                        double submitMeter = 0;
                        try {
                            // If submitMeter cannot be parsed, the value stays 0, which grades as
                            // a fit below.
                            submitMeter = Double.parseDouble(stockCompareBean.submitMeter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // These categories have no store stock row, so stock meters, quantity and
                        // turnover are all set to "0".
                        stockCompareBean.setStockMeter("0");
                        //非门店库存品类
                        stockCompareBean.setStockMeter("0");
                        stockCompareBean.setStockQuantity("0");
                        stockCompareBean.setTurnoverDays("0");
                        // With no bounds, more than 0.5 meters is too big (2) and anything else
                        // fits (0). Example: 0.6 gives 2 and 0.5 gives 0.
                        stockCompareBean.setCompareStatus(inventoryComparisonLogic(submitMeter, null, null));
                        result.add(stockCompareBean);
                    }
                }
            }
        }

        //标记品类是否在货架内
        if (shelfInfoBeans != null) {
            // Marks isContain on each row whose display code appears on any shelf. Both branches
            // collect the codes on the shelves; the stream path also drops null or empty codes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Java 8 for循环精简
                shelfInfoBeans.stream()
                        .flatMap(shelf -> {
                            if (ListUtils.isEmptyList(shelf.getDisplayDetailList())) {
                                // flatMap treats a null stream as empty, so shelves without
                                // categories contribute no codes.
                                return null;
                            }
                            return shelf.getDisplayDetailList().stream();
                        })
                        .filter(displayCategory -> displayCategory != null && !TextUtils.isEmpty(displayCategory.getDisplayCode()))
                        .map(DisplayCategoryBean::getDisplayCode)
                        .distinct()
                        .forEach(code -> {
                            for (StockCompareBean stockCompareBean : result) {
                                if (code.equals(stockCompareBean.getDisplayCode())) {
                                    stockCompareBean.isContain = true;
                                }
                            }
                        });
            } else {
                Set<String> displayCodes = new HashSet<>();
                for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                    if (ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {
                        continue;
                    }
                    for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                        displayCodes.add(displayCategoryBean.getDisplayCode());
                    }
                }
                for (StockCompareBean stockCompareBean : result) {
                    if (displayCodes.contains(stockCompareBean.displayCode)) {
                        stockCompareBean.isContain = true;
                    }
                }
            }
        }
        //排序重构
        Collections.sort(result, getStockCompareBeanComparator(true));
        // The list was sorted just above: status highest first (3, 2, 1, 0), then numeric display
        // code, largest first. Every display code must parse as an int for that sort.
        return result;
    }

    //检查品类是否是季节性品类
    private boolean checkSeasonCategory(String displayCode) {
        // Returns true when the code matches any display_code in excludedList.
        // conversionFactorBean, its excludedList and displayCode must all be non-null.
        for (ConversionFactorRespBean.ExcludedList excludedList : conversionFactorBean.excludedList) {
            if (displayCode.equals(excludedList.display_code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 品类信息转换成库存对照信息
     *
     * @param categoryList 品类数据
     * @param buildBean    按米数构建到货架的数据
     */
    public List<StockCompareBean> displayCategoriesConvertStockCompareBean(List<DisplayCategoryBean> categoryList, ShelfInfoBean buildBean) {
        // Shelf source, in order of preference: the shelf list of the first open
        // ShelfBuildActivity found through ActivityUtils; if that is missing or empty, the held
        // shelfInfoBeans; failing both, an empty list.
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof ShelfBuildActivity) {//按照米数重构货架时，查询的货架信息
                shelfInfoBeans.addAll(((ShelfBuildActivity) activity).getAllShelfInfo());
                break;
            }
        }
        if (shelfInfoBeans.isEmpty()) {
            // This points to the held list itself, not a copy, so the buildBean swap below also
            // changes the singleton's shelfInfoBeans.
            shelfInfoBeans = this.shelfInfoBeans;
        }
        if (shelfInfoBeans == null) {
            shelfInfoBeans = new ArrayList<>();
        }
        // When buildBean is given, the first shelf marked isEditing 1 is replaced by buildBean, so
        // the sums reflect the shelf being built. The loop breaks right after remove, so the
        // for-each iterator never advances over the changed list.
        if (buildBean != null) {
            for (ShelfInfoBean bean : shelfInfoBeans) {
                if (bean.isEditing == 1) {
                    shelfInfoBeans.remove(bean);
                    break;
                }
            }
            buildBean.isEditing = 1;
            shelfInfoBeans.add(buildBean);
        }
        //转换为品类Code分列的品类信息
        Map<String, ConversionFactorRespBean.MeterBean> meterMap = new HashMap<>();
        //Key为货架Code Value为货架系数
        Map<String, ConversionFactorRespBean.FactorBean> factorMap = getMeterMap();
        // Stock rows keyed by display code; if a code repeats, the last entry is kept.
        if (conversionFactorBean != null) {
            List<ConversionFactorRespBean.MeterBean> meterList = conversionFactorBean.getMeterList();
            if (!ListUtils.isEmptyList(meterList)) {
                for (ConversionFactorRespBean.MeterBean meterBean : meterList) {
                    meterMap.put(meterBean.getDisplayCode(), meterBean);
                }
            }
        }
        List<StockCompareBean> result = new ArrayList<>();
        // One row per input category, in input order, with meters summed by the same formula as
        // inventoryComparison.
        for (DisplayCategoryBean displayCategoryBean : categoryList) {
            StockCompareBean stockCompareBean = new StockCompareBean();
            stockCompareBean.setDisplayCode(displayCategoryBean.getDisplayCode());
            stockCompareBean.setDisplayName(displayCategoryBean.getDisplayName());
            stockCompareBean.bigCategoryCode = displayCategoryBean.getBigCategoryCode();
            stockCompareBean.bigCategoryName = displayCategoryBean.bigCategoryName;
            stockCompareBean.setShelfName("中岛货架");
            stockCompareBean.displayDeleted = displayCategoryBean.displayDeleted;
            stockCompareBean.weight = displayCategoryBean.weight;
            stockCompareBean.displayAreaName = displayCategoryBean.displayAreaName;
            //米数=货架总米数*品类陈列占比 * 系数 *宽度系数
            BigDecimal allcateStoreStockMeter = BigDecimal.ZERO;
            int count = 0;
            if (shelfInfoBeans != null) {
                for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                    DisplayCategoryBean displayCategoryBean1 = shelfInfoBean.getDisplayDetailMap().get(displayCategoryBean.getDisplayCode());
                    if (displayCategoryBean1 == null) {
                        continue;
                    }
                     // The depth coefficient is copied from each matching shelf except the editing
                     // one, so the last such shelf's value wins.
                     if(shelfInfoBean.isEditing!=1){//edit shelf的时候没有深度系数 从本地不再取
                         stockCompareBean.depthCoefficient=displayCategoryBean1.depthCoefficient;
                     }
                    //修复批量旧数据：第一次取不到的话 再取品类的深度系数
                    if (TextUtils.isEmpty(stockCompareBean.depthCoefficient)) {
                        // If the coefficient is still empty, the value on the input category is
                        // used.
                        stockCompareBean.depthCoefficient = displayCategoryBean.depthCoefficient;
                    }
                    // Fixed shelves only add to count. The coefficient lines above run first, so a
                    // fixed shelf can still supply the coefficient.
                    if (shelfInfoBean.getIsFixed() == 1) {//if it's fixed shelf, then do nothing
                        count += 1;
                        continue;
                    }
                    ConversionFactorRespBean.FactorBean factorBean = factorMap.get(shelfInfoBean.getShelfCode());
                    if (factorBean == null) {//if it's was not custom factor found, then do nothing
                        continue;
                    }
                    String roleSpaceCount = factorBean.getExchange_zd();//货架总米数
                    BigDecimal bigDecimal = new BigDecimal(roleSpaceCount);//货架总米数
                    BigDecimal ratio = new BigDecimal(displayCategoryBean1.getProportion());//占比
                    BigDecimal shelfCoefficient = new BigDecimal(shelfInfoBean.getShelfTypeFactor());//系数
                    // Unlike inventoryComparison, the width factor here is read from the compare
                    // bean, not from the shelf's category entry.
                    BigDecimal factor = new BigDecimal(stockCompareBean.convertDCDouble());//宽度系数
                    BigDecimal categoryStockMeter = bigDecimal.multiply(ratio).multiply(shelfCoefficient)
                            .multiply(factor);
                    allcateStoreStockMeter = allcateStoreStockMeter.add(categoryStockMeter);
                }
            }
            // Same three-place half-up rounding and string form as in inventoryComparison.
            allcateStoreStockMeter = allcateStoreStockMeter.setScale(3, RoundingMode.HALF_UP);
            stockCompareBean.setSubmitMeter(allcateStoreStockMeter.toString());
            stockCompareBean.setFixedAmount(count);

            // Stock meters default to "0". For categories with no stock row, the quantity,
            // turnover, stock fields and compareStatus keep the bean's defaults.
            stockCompareBean.setStockMeter("0");
            ConversionFactorRespBean.MeterBean meterBean = meterMap.get(displayCategoryBean.getDisplayCode());
            if (meterBean != null) {
                //有库存信息，则取有信息对比
                stockCompareBean.setStockMeter(meterBean.getDisplay_cate_stock_meters_zd());
                stockCompareBean.setStockQuantity(meterBean.getDisplay_cate_stock_qty());
                stockCompareBean.setTurnoverDays(meterBean.getTurnDays());

                stockCompareBean.stockMeters = meterBean.stockMeters;
                stockCompareBean.stockNum = meterBean.stockNum;
                //门店库存与当前货架建议米数比较
                int status = inventoryComparisonLogic(allcateStoreStockMeter.doubleValue(), meterBean.lower_bound, meterBean.upper_bound);
                //无米数但有固定货架
                if (status == 3 && stockCompareBean.getFixedAmount() >= 1) {
                    // Same rule as in inventoryComparison: zero meters with a positive lower bound
                    // become 1 when at least one fixed shelf holds the category.
                    status = 1;//货架不足
                }
                stockCompareBean.setCompareStatus(status);//当品类有固定货架存在时，允许货架不足的错误
            }
            //修复批量旧数据：第一次取不到的话 再取品类的深度系数
            if (TextUtils.isEmpty(stockCompareBean.depthCoefficient)) {
                // Covers categories on no shelf, for which the coefficient lines in the loop never
                // ran.
                stockCompareBean.depthCoefficient = displayCategoryBean.depthCoefficient;
            }
            result.add(stockCompareBean);
        }
        return result;
    }

    //转换品类货架编号集合为比对系数
    private Map<String, ConversionFactorRespBean.FactorBean> getMeterMap() {
        // Maps shelf_code to its factor entry; a repeated shelf_code keeps the last entry. A null
        // response or an empty factorList gives an empty map.
        Map<String, ConversionFactorRespBean.FactorBean> result = new HashMap<>();
        if (conversionFactorBean != null) {
            List<ConversionFactorRespBean.FactorBean> data = conversionFactorBean.getFactorList();
            if (!ListUtils.isEmptyList(data)) {
                for (ConversionFactorRespBean.FactorBean bean : data) {
                    result.put(bean.getShelf_code(), bean);
                }
            }
        }
        return result;
    }

    /**
     * 获取米数库存对比结果中不合适的
     */
    public List<StockCompareBean> getStockMetersReminder(List<StockCompareBean> stockCompareBeans) {
        // Keeps every row whose status is not 0, in input order.
        List<StockCompareBean> result = new ArrayList<>();
        //Check Display Category
        for (StockCompareBean stockCompareBean : stockCompareBeans) {
            if (stockCompareBean.getCompareStatus() != 0) {
                result.add(stockCompareBean);
            }
        }
        return result;
    }

    //按最终非0合适品类度量做品类对比
    public List<StockCompareBean> getAllStockMetersReminder() {
        // Uses isFinal false: every shelf is read, and rows with the same status are ordered by
        // the largest gap between submitted and stock meters.
        return getAllStockMetersReminder(false);
    }

    //最终非0合理的Beans 转换品类库存信息
    public List<StockCompareBean> getAllStockMetersReminder(boolean isFinal) {
        // When isFinal is true, only shelves whose code has a factor entry are read, so categories
        // found only on shelves without one drop out.
        Map<String, ConversionFactorRespBean.FactorBean> nonZeroMeterCodes = getMeterMap();
        List<DisplayCategoryBean> displayCategoryBeans = new ArrayList<>();
        //Key为品类Code， Value为品类信息
        Map<String, DisplayCategoryBean> pendingDisplayCategoryBeanMap = new HashMap<>();
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean pendingShelfInfoBean : shelfInfoBeans) {
                if (isFinal && !nonZeroMeterCodes.containsKey(pendingShelfInfoBean.getShelfCode())) {// if only deal with non-zero Shelf
                    continue;
                }//if it's non-zero ShelfInfo Bean, deal with it immediately
                List<DisplayCategoryBean> pendingDisplayCategoryBeans = pendingShelfInfoBean.getDisplayDetailList();
                if (!ListUtils.isEmptyList(pendingDisplayCategoryBeans)) {
                    for (DisplayCategoryBean displayCategoryBean : pendingDisplayCategoryBeans) {
                        // Deduplicates by display code; a code on several shelves keeps the last
                        // shelf's entry. HashMap order is arbitrary, but the sort below fixes the
                        // order.
                        pendingDisplayCategoryBeanMap.put(displayCategoryBean.getDisplayCode(), displayCategoryBean);
                    }
                }
            }
            displayCategoryBeans.addAll(pendingDisplayCategoryBeanMap.values());
        }
        // The categories come from shelfInfoBeans, but the meter sums use the conversion's own
        // shelf source, which is an open ShelfBuildActivity's shelves when one is available.
        List<StockCompareBean> result = displayCategoriesConvertStockCompareBean(displayCategoryBeans, null);
        //如果是final的则按照品类编码顺序展示
        Collections.sort(result, getStockCompareBeanComparator(isFinal));
        // Sorted just above by status, highest first; ties go by numeric display code when isFinal
        // is true, otherwise by the largest meter gap.
        return result;
    }

    /**
     * 品类建议陈列表 和货架 库存比较
     *
     * @param shelfInfoBeans    货架数据
     * @param displaySuggestion 品类陈列建议表
     **/
    public DisplaySuggestionDetailBean comparisonOfShelfDisplaySuggestions(List<ShelfInfoBean> shelfInfoBeans, List<DisplaySuggestionDetailBean.Group> displaySuggestion) {
        //在组织架构下的建议陈列
        if (ListUtils.isEmptyList(displaySuggestion)) {
            // A null or empty list is replaced by an empty one, so the returned bean always wraps
            // a non-null list.
            displaySuggestion = new ArrayList<>();
        }
        //当前使用米数 对比 建议米数
        for (DisplaySuggestionDetailBean.Group group : displaySuggestion) {
            // Each suggestion item is graded in place, which sets its currentDisplayMeter,
            // contrastResult and upDownMeters.
            for (DisplaySuggestionDetailBean.DataBean displaySuggestionBean : group.respList) {
                computeDSComparison(shelfInfoBeans, displaySuggestionBean);
            }
        }
        //按品类编码排序
        Collections.sort(displaySuggestion, (o1, o2) -> {
            // Groups are sorted in place by id, so the caller's list changes order as well.
            return o1.id.compareTo(o2.id);
        });
        //最后按照对比排序
        for (DisplaySuggestionDetailBean.Group group : displaySuggestion) {
            Collections.sort(group.respList, (o1, o2) -> {
                // Items ascend by contrastResult: 0 (no meters on the shelves), 1 too small, 2 too
                // big, 3 fits.
                return o1.contrastResult - o2.contrastResult;
            });
        }
        DisplaySuggestionDetailBean displaySuggestionDetailBean = new DisplaySuggestionDetailBean();
        displaySuggestionDetailBean.data = displaySuggestion;
        // The sorted groups are also saved to shared preferences under fixed keys before the bean
        // is returned.
        SharedPreferUtil.setList("SP_MINISO", "KEY_SHELF_APPROVAL_DETAIL_BEAN", displaySuggestion);
        return displaySuggestionDetailBean;
    }


    /**
     * 品类米数计算--陈列签核详情页面品类明细货架位置编码含义图
     */
    private double currentMeterCalculationOfDisplaySuggestions(List<ShelfInfoBean> shelfInfoBeans, DisplaySuggestionDetailBean.DataBean recementDisplayCategory) {
        // Returns the meters this suggestion's category currently takes up. Proportions on shelves
        // with the same shelf code are added as they are. When the suggestion is for the central
        // island type, entries on end-frame shelves are also added after converting them by the
        // exchange ratio.
        double currentDisplayMeters = 0.0d;
        // 检测所有货架
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            ShelfColorEnum shelfCodeFindShelfEnumResult0 = ShelfColorEnum.getShelfColorEnum(recementDisplayCategory.shelfCode);
            ShelfColorEnum shelfCodeFindShelfEnumResult1 = ShelfColorEnum.getShelfColorEnum(shelfInfoBean.getShelfCode());
            //如果货架类型相同 或者 是中岛+端架的组合 再进行品类米数的累加
            if (shelfInfoBean.getShelfCode().equals(recementDisplayCategory.shelfCode) || (shelfCodeFindShelfEnumResult0 == ShelfColorEnum.CENTRAL_ISLAND_SHELF && shelfCodeFindShelfEnumResult1 == ShelfColorEnum.END_FRAME)) {
                //获取当前货架上面的品类
                List<DisplayCategoryBean> displayDetailList = shelfInfoBean.getDisplayDetailList();
                if (displayDetailList == null) {
                    // A shelf that matches but has no category list is skipped.
                    continue;
                }
                //遍历当前货架上面的所有的品类
                for (DisplayCategoryBean displayCategoryBean : displayDetailList) {
                    if (displayCategoryBean == null) {
                        continue;
                    }
                    //品类是否存在，不存在的话直接跳过
                    if (!displayCategoryBean.getDisplayCode().equals(recementDisplayCategory.displayCode)) {
                        continue;
                    }

                    //货架类型相同的话 直接进行品类米数的累加
                    if (shelfCodeFindShelfEnumResult0 != ShelfColorEnum.CENTRAL_ISLAND_SHELF || shelfCodeFindShelfEnumResult1 != ShelfColorEnum.END_FRAME) {
                        // For ordinary matches, the proportion is added directly as meters.
                        // Summing through BigDecimal.valueOf keeps each double's printed decimal,
                        // so 0.1 plus 0.2 gives 0.3, not 0.30000000000000004.
                        currentDisplayMeters = BigDecimal.valueOf(currentDisplayMeters).add(BigDecimal.valueOf(displayCategoryBean.getProportion())).doubleValue();
                        continue;
                    }

                    //如果接下来是中岛 + 端架 把中岛米数全部转成端架
                    ConversionFactorRespBean conversionFactorRespBean = getInstance().getConversionFactorBean();
                    if (conversionFactorRespBean == null) {
                        continue;
                    }
                    List<ConversionFactorRespBean.FactorBean> factorList = conversionFactorRespBean.factorList;
                    ConversionFactorRespBean.FactorBean factorBeanInBlock = null;//中岛
                    ConversionFactorRespBean.FactorBean factorBeanInEnding = null;//端架
                    // If a shelf code appears more than once in factorList, the last entry is
                    // used.
                    for (ConversionFactorRespBean.FactorBean factorBean : factorList) {
                        if (factorBean.getShelf_code().equals(ShelfColorEnum.CENTRAL_ISLAND_SHELF.shelfCode)) {
                            factorBeanInBlock = factorBean;
                        }
                        if (factorBean.getShelf_code().equals(ShelfColorEnum.END_FRAME.shelfCode)) {
                            factorBeanInEnding = factorBean;
                        }
                    }
                    if (factorBeanInBlock == null || factorBeanInEnding == null) {
                        continue;
                    }

                    double factorBeanInBlockExchangeMeters = 0.0;//中岛米数
                    double factorBeanInEndingExchangeMeters = 0.0;//端架米数
                    try {
                        factorBeanInBlockExchangeMeters = Double.parseDouble(factorBeanInBlock.getExchange_zd());
                        factorBeanInEndingExchangeMeters = Double.parseDouble(factorBeanInEnding.getExchange_zd());
                        // Adds proportion × (end-frame exchange ÷ island exchange). Example:
                        // island "2.0", end frame "1.0" and proportion 0.6 give 0.5 × 0.6 = 0.3.
                        double scaleOfCentralIslands = factorBeanInEndingExchangeMeters / factorBeanInBlockExchangeMeters;//中岛和端架的比例
                        double inEndCategoryDisplayMeters = scaleOfCentralIslands * displayCategoryBean.getProportion();//当前货架中中岛类型品类米数也转成端架来相加
                        currentDisplayMeters = BigDecimal.valueOf(currentDisplayMeters).add(BigDecimal.valueOf(inEndCategoryDisplayMeters)).doubleValue();
                    }catch (Exception e){
                        // A parse error is printed and the entry is skipped, leaving the running
                        // total unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns 0 when no matching shelf holds the category; computeDSComparison reports that as
        // no meters.
        return currentDisplayMeters;
    }

    /**
     * Grades one suggestion item in place by comparing its current shelf meters with
     * recommendDisplayMeters, which must be a numeric string. It writes currentDisplayMeter,
     * contrastResult and upDownMeters.
     */
    private void computeDSComparison(List<ShelfInfoBean> shelfInfoBeans, DisplaySuggestionDetailBean.DataBean recementDisplayCategory) {
        //当前使用米数计算
        double currentDisplayMeters = currentMeterCalculationOfDisplaySuggestions(shelfInfoBeans, recementDisplayCategory);
        // Zero current meters is shown as an empty string, not "0.0".
        recementDisplayCategory.currentDisplayMeter = currentDisplayMeters == 0 ? "" : Double.toString(currentDisplayMeters);
        //当前米数和建议米数的比较
        if (currentDisplayMeters > 0) {
            BigDecimal recementDisplayMeterBigDecimal = new BigDecimal(recementDisplayCategory.recommendDisplayMeters);
            // Double.toString gives the short decimal form, so 1.2 is used as 1.2 rather than its
            // binary expansion.
            BigDecimal currentDisplayMeterBigDecimal = new BigDecimal(Double.toString(currentDisplayMeters));
            double subtractResult = recementDisplayMeterBigDecimal.subtract(currentDisplayMeterBigDecimal).doubleValue();
            //0 没有货架单位已满位小/大 1 小 2 大 3 合适
            //差值小于-0.2 是大
            if (subtractResult < -0.2) {
                // Difference = recommended − current, with a 0.2 tolerance. Recommended 1.0 and
                // current 1.3 give −0.3: too big (2). Recommended 1.5 and current 1.2 give 0.3:
                // too small (1). Recommended 1.0 and current 1.2 give exactly −0.2, which is not
                // below −0.2, so it fits (3).
                recementDisplayCategory.contrastResult = 2;
            } else if (subtractResult > 0.2) {
                recementDisplayCategory.contrastResult = 1;
            } else {
                recementDisplayCategory.contrastResult = 3;
            }
            // An exact match leaves upDownMeters empty. Otherwise it holds the signed difference,
            // positive when more meters are recommended.
            recementDisplayCategory.upDownMeters = subtractResult != 0 ? Double.toString(subtractResult) : "";
        } else {
            //当前货架上没有该品类
            double recementDisplayMeters = Double.parseDouble(recementDisplayCategory.recommendDisplayMeters);
            if (recementDisplayMeters == 0) {
                recementDisplayCategory.upDownMeters = "0";
                recementDisplayCategory.contrastResult = 3;//合适
            } else {
                recementDisplayCategory.upDownMeters = "";
                recementDisplayCategory.contrastResult = 0;//货架单位已满位
            }
        }
    }

    //陈列建议大/小品类切片
    public void displaySuggestionsAreTooLargeAndTooSmall(List<ShelfInfoBean> shelfInfoBeans, List<DisplaySuggestionDetailBean.Group> displaySuggestion) {
        //Reset
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            // Every shelf starts at 0, so marks from an earlier call do not carry over. A shelf
            // that holds no too-big or too-small category stays 0.
            shelfInfoBean.compareStatus = 0;
        }
        //Compare Display Category
        for (DisplaySuggestionDetailBean.Group group : displaySuggestion) {
            // Only groups whose recommendDisplayStockStatus is "1" are examined; items in other
            // groups are not regraded by this call.
            if (!group.recommendDisplayStockStatus.equals("1")) {//仅需要处理库存有，货架单位已满位小/大的
                continue;
            }
            for (DisplaySuggestionDetailBean.DataBean recementBuildingBean : group.respList) {
                //当前使用米数 对比 建议米数
                computeDSComparison(shelfInfoBeans, recementBuildingBean);
                // The item was just regraded in place. Fits (3) and items with no meters (0) mark
                // no shelf.
                if (recementBuildingBean.contrastResult != 1 && recementBuildingBean.contrastResult != 2) {//只需要处理过大or过小
                    continue;
                }
                for (ShelfInfoBean pendingShelfInfoBean : shelfInfoBeans) {
                    // A shelf with no category list is skipped, as in the meter sum above.
                    if (pendingShelfInfoBean.getDisplayDetailList() == null) continue;
                    // Uses the same shelf matching as the meter sum, so end-frame shelves are
                    // marked for central-island suggestions.
                    ShelfColorEnum shelfCodeFindShelfEnumResult0 = ShelfColorEnum.getShelfColorEnum(recementBuildingBean.shelfCode);
                    ShelfColorEnum shelfCodeFindShelfEnumResult1 = ShelfColorEnum.getShelfColorEnum(pendingShelfInfoBean.getShelfCode());
                    //如果货架类型相同 或者 是中岛+端架的组合
                    if (pendingShelfInfoBean.getShelfCode().equals(recementBuildingBean.shelfCode) || (shelfCodeFindShelfEnumResult0 == ShelfColorEnum.CENTRAL_ISLAND_SHELF && shelfCodeFindShelfEnumResult1 == ShelfColorEnum.END_FRAME)) {
                        for (DisplayCategoryBean pendingDisplayCategoryBean : pendingShelfInfoBean.getDisplayDetailList()) {
                            if (pendingDisplayCategoryBean.getDisplayCode().equals(recementBuildingBean.displayCode)) {
                                // Merges grades per shelf: the first grade is taken; a later grade
                                // of the other kind turns 1 or 2 into 3; 3 stays. Example: one
                                // too-small and one too-big category on a shelf give 3.
                                switch (pendingShelfInfoBean.compareStatus) {
                                    case 0:
                                        pendingShelfInfoBean.compareStatus = recementBuildingBean.contrastResult;
                                        break;
                                    case 1:
                                        pendingShelfInfoBean.compareStatus = (recementBuildingBean.contrastResult == 1 ? 1 : 3);
                                        break;
                                    case 2:
                                        pendingShelfInfoBean.compareStatus = (recementBuildingBean.contrastResult != 1 ? 2 : 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    //货架过大过小切片
    public void showShelfTooBigOrSmall(List<StockCompareBean> stockCompareBeans) {
        // shelfInfoBeans must be set. An empty row list, or the flag being off, resets every shelf
        // to 0 instead of marking it.
        if (ListUtils.isEmptyList(stockCompareBeans) || !isShowShelfTooBigOrSmall) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                shelfInfoBean.setCompareStatus(0);
            }
        } else {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                Map<String, DisplayCategoryBean> displayDetailMap = shelfInfoBean.getDisplayDetailMap();
                // Folds the statuses of the rows whose code is on this shelf. Only 1 and 2 count,
                // a mix of 1 and 2 gives 3, and rows with 0 or 3 are ignored. Example: statuses 1,
                // 0, 1 give 1.
                int compareResult = 0;//res
                for (StockCompareBean compareBean : stockCompareBeans) {
                    DisplayCategoryBean displayCategoryBean = displayDetailMap.get(compareBean.displayCode);
                    if (displayCategoryBean == null) {
                        continue;
                    }
                    if (compareBean.getCompareStatus() == 1) {
                        if (compareResult == 0 || compareResult == 1) {
                            compareResult = 1;
                        } else {
                            compareResult = 3;
                        }
                    } else if (compareBean.getCompareStatus() == 2) {
                        if (compareResult == 0 || compareResult == 2) {
                            compareResult = 2;
                        } else {
                            compareResult = 3;
                        }
                    }
                }
                shelfInfoBean.setCompareStatus(compareResult);
            }
        }
    }

    /**
     * 比较器
     */
    //isInventoryComparison:是否是库存对比，以及品类编码排序时使用
    private Comparator<StockCompareBean> getStockCompareBeanComparator(boolean isInventoryComparison) {
        return new Comparator<StockCompareBean>() {
            @Override
            public int compare(StockCompareBean optional, StockCompareBean compared) {
                int result;
                // Status descending: 3 comes before 2, then 1, then 0.
                if (compared.getCompareStatus() < optional.getCompareStatus()) {
                    result = -1;
                } else if (compared.getCompareStatus() == optional.getCompareStatus()) {
                    if (isInventoryComparison) {
                        // Ties go by display code as an integer, largest first: "205" sorts ahead
                        // of "101". A non-numeric code throws NumberFormatException.
                        result = Integer.valueOf(compared.getDisplayCode()).intValue() - Integer.valueOf(optional.getDisplayCode()).intValue();
                    } else {
                        // Otherwise, ties go by the absolute gap between submitted and stock
                        // meters, largest first: a gap of 1.1 sorts ahead of 0.3. Both values must
                        // parse as doubles.
                        Double optionGap = Math.abs(Double.parseDouble(optional.getSubmitMeter()) - Double.parseDouble(optional.getStockMeter()));
                        Double comparedGap = Math.abs(Double.parseDouble(compared.getSubmitMeter()) - Double.parseDouble(compared.getStockMeter()));
                        result = Double.valueOf(comparedGap).compareTo(optionGap);
                    }
                } else {
                    result = 1;
                }
                return result;
            }
        };
    }
    /**
     * 保留2位小数
     */
    public static double toDouble2(double num) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 (stored as 2.67499999…)
        // rounds to 2.67, not 2.68.
        BigDecimal big = new BigDecimal(num);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }
    /**
     * 保留3位小数
     */
    public static double toDouble(double num) {
        // String.valueOf gives the double's shortest decimal text, so 1.0005 rounds half-up to
        // 1.001.
        BigDecimal big = new BigDecimal(String.valueOf(num));
        big = big.setScale(3, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }


    /**
     * Sorts the list in place. Each even sortType sorts one field ascending and the next odd value
     * sorts the same field descending; a negative type leaves the list untouched.
     */
    public static void sortList(final int sortType, List<StockCompareBean> stockCompareBeans) {
        if (ListUtils.isEmptyList(stockCompareBeans)) {
            return;
        }
        if (sortType >-1 ) {
            Collections.sort(stockCompareBeans, new Comparator<StockCompareBean>() {

                @Override
                public int compare(StockCompareBean beSortedItem, StockCompareBean sortItem) {
                    // Field by type: 0–1 displayName, 2–3 weight, 4–5 saleAmt14d, 6–7 submitMeter,
                    // 8–9 arrivalQuantity7d, 10–11 stockMeter, 12–13 stock quantity, 14–15
                    // stockMeters, 16–17 stockNum, 18–19 compareStatus, 20–21 turnoverDays. Any
                    // other type leaves both values as empty strings.
                    String someOne = "";
                    String otherOne = "";
                    switch (sortType) {
                        case 0:
                        case 1:
                            someOne = beSortedItem.displayName;
                            otherOne = sortItem.displayName;
                            break;
                        case 2:
                        case 3:
                            someOne = beSortedItem.weight;
                            otherOne = sortItem.weight;
                            break;
                        case 4:
                        case 5:
                            someOne = beSortedItem.saleAmt14d == null ? "0" : beSortedItem.saleAmt14d.toString();
                            otherOne = sortItem.saleAmt14d == null ? "0" : sortItem.saleAmt14d.toString();
                            break;
                        case 6:
                        case 7:
                            someOne = beSortedItem.submitMeter;
                            otherOne = sortItem.submitMeter;
                            break;
                        case 8:
                        case 9:
                            someOne = beSortedItem.arrivalQuantity7d == null ? "0" : beSortedItem.arrivalQuantity7d.toString();
                            otherOne = sortItem.arrivalQuantity7d == null ? "0" : sortItem.arrivalQuantity7d.toString();
                            break;
                        case 10:
                        case 11:
                            someOne = beSortedItem.stockMeter;
                            otherOne = sortItem.stockMeter;
                            break;
                        case 12:
                        case 13:
                            someOne = beSortedItem.getStockQuantity();
                            otherOne = sortItem.getStockQuantity();
                            break;
                        case 14:
                        case 15:
                            someOne = beSortedItem.stockMeters;
                            otherOne = sortItem.stockMeters;
                            break;
                        case 16:
                        case 17:
                            someOne = beSortedItem.stockNum;
                            otherOne = sortItem.stockNum;
                            break;
                        case 18:
                        case 19:
                            someOne = String.valueOf(beSortedItem.compareStatus);
                            otherOne = String.valueOf(sortItem.compareStatus);
                            break;
                        case 20:
                        case 21:
                            someOne = beSortedItem.turnoverDays;
                            otherOne = sortItem.turnoverDays;
                            break;
                    }

                    //降序
                    if (sortType % 2 == 1) {
                        // Descending order is made by swapping the two operands, not by negating
                        // the result.
                        String temp = someOne;
                        someOne = otherOne;
                        otherOne = temp;
                    }

                    // Types 4 and up, except 18–19, compare as decimals, with null or empty
                    // treated as "0", so the values must be numeric strings. Types above 21
                    // compare "0" with "0", and Collections.sort is stable, so the order is kept.
                    // Types 0–3 and 18–19 compare as strings by UTF-16 code units, so a weight of
                    // "10" sorts before "9".
                    if (sortType >= 4 && sortType != 19 && sortType != 18) {
                        someOne = TextUtils.isEmpty(someOne) ? "0" : someOne;
                        otherOne = TextUtils.isEmpty(otherOne) ? "0" : otherOne;
                        BigDecimal digalSome = new BigDecimal(someOne);
                        BigDecimal digalOther = new BigDecimal(otherOne);
                        return digalSome.compareTo(digalOther);
                    } else {
                        // Null strings become empty, so they sort first in ascending order.
                        someOne = someOne == null ? "" : someOne;
                        otherOne = otherOne == null ? "" : otherOne;
                        return someOne.compareTo(otherOne);
                    }
                }
            });
        }
    }


}
