package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Stock against display for one display class of a store: the metres displayed (submitMeter)
 * compared with the metres the stock needs (bounds lower_bound..upper_bound).
 */
public class StockCompareBean implements Serializable {
    public String displayCode;
    public String displayName;
    public String shelfName;
    public String bigCategoryCode;
    public String bigCategoryName;
    public String displayAreaName;
    public int displayDeleted;
    /** 0 fits, 1 too small, 2 too large, 3 both. */
    public int compareStatus;
    public String stockMeter;
    public String submitMeter;
    public String stockQuantity;
    public String turnoverDays;
    public int fixedAmount;
    public String depthCoefficient;
    public String weight;
    public String stockMeters;
    public String stockNum;
    public BigDecimal saleAmt14d;
    public BigDecimal arrivalQuantity7d;
    public Double lower_bound;
    public Double upper_bound;
    /** The class is on the shelf shown. */
    public boolean isContain;

    /** Display depth as a label: 半挂, 3/4挂 or 满挂. */
    public String convertDC() {
        double dc = convertDCDouble();
        if (dc == 0.5) return "半挂";
        if (dc == 0.75) return "3/4挂";
        return "满挂";
    }

    /** Depth coefficient, at least 0.5; 1.0 when unset. */
    public double convertDCDouble() {
        try {
            return Math.max(0.5, Double.parseDouble(depthCoefficient));
        } catch (Exception e) {
            return 1.0;
        }
    }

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
}
