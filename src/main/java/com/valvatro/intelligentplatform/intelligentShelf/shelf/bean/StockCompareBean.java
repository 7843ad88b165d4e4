/*
 * Holds one display category's row in the comparison of shelf meters against store stock meters,
 * with stock, sales and bound figures alongside. Fields are public, and some of them also have
 * getters and setters. The depth coefficient is kept as text. convertDCDouble turns it into a
 * number with a floor of 0.5 and a fallback of 1.0, and convertDC maps that number to one of three
 * display labels.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.LogUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Class: 陈列类的货架米数与门店库存米数的对比
 */
public class StockCompareBean implements Serializable {
    public String displayCode;
    public String displayName;
    public String bigCategoryCode;
    public String bigCategoryName;
    public String shelfCode;
    public String shelfName;
    public String displayAreaName;
    public int compareStatus;//0 合适 1 过小 2 过大 3 无米数
    public String stockMeter;//门店库存米数
    public String submitMeter;//货架上的米数
    public String stockQuantity;
    public String turnoverDays;
    public int fixedAmount;//固定货架数
    public String weight;
    public String stockMeters;
    public String stockNum;
    public BigDecimal saleAmt14d;
    public BigDecimal arrivalQuantity7d;
    /**
     * lower_bound and upper_bound are boxed Double values, so a bound that was never set stays
     * null rather than reading as 0.
     */
    public Double lower_bound;
    public Double upper_bound;
    public String depthCoefficient;//深度系数
    public boolean isContain;//品类是否在货架上
    public int displayDeleted = 0;

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBigCategoryCode() {
        return bigCategoryCode;
    }

    public void setBigCategoryCode(String bigCategoryCode) {
        this.bigCategoryCode = bigCategoryCode;
    }

    public String getBigCategoryName() {
        return bigCategoryName;
    }

    public void setBigCategoryName(String bigCategoryName) {
        this.bigCategoryName = bigCategoryName;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }

    public String getStockMeter() {
        return stockMeter;
    }

    public void setStockMeter(String stockMeter) {
        this.stockMeter = stockMeter;
    }

    public String getSubmitMeter() {
        return submitMeter;
    }

    public void setSubmitMeter(String submitMeter) {
        this.submitMeter = submitMeter;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getTurnoverDays() {
        return turnoverDays;
    }

    public void setTurnoverDays(String turnoverDays) {
        this.turnoverDays = turnoverDays;
    }

    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    /**
     * 深度系数，小于 0.5 按 0.5，无法解析按 1.0（满挂），同 DisplayCategoryBean
     */
    public double convertDCDouble() {
        // Worked values: "0.3" gives 0.5, "0.75" gives 0.75 and "1.2" gives 1.2. A null or
        // non-numeric text makes parseDouble throw, and that exception is logged and turned into
        // 1.0.
        try {
            double val = Double.parseDouble(depthCoefficient);
            if (val < 0.5) {
                val = 0.5;
            }
            return val;
        } catch (Exception e) {
            LogUtils.e("深度系数转换失败", String.valueOf(e));
            return 1.0;
        }
    }

    /**
     * 显示用的深度系数：半挂、3/4挂、满挂（同 StatisticalBean）
     */
    public String convertDC() {
        // Exact == comparison works here because 0.5 and 0.75 are exactly representable doubles.
        // Any other value, such as 0.6, 1.2 or the 1.0 parse fallback, is labeled 满挂. Since
        // convertDCDouble never returns less than 0.5, nothing smaller needs a case.
        double dc = convertDCDouble();
        if (dc == 0.5) return "半挂";
        else if (dc == 0.75) return "3/4挂";
        return "满挂";
    }
}
