/*
 * One small category's purchase calibration row: SKU and quantity as ints, 14-day sales and 7-day
 * arrivals as BigDecimal, several other figures as strings. The helper getters turn a null
 * BigDecimal into zero and an unparsable string into 0, so callers never handle nulls or parse
 * errors. The Str getters give ready text for views.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 购进量校准
 */

public class CalibrationBean implements Serializable {
    private int sku;
    private int quantity;
    public  BigDecimal saleAmt14d;
    private String smallCategoryCode;
    private String smallCategoryName;
    private String unResInventory;
    public String cate4PcsPerMeters;
    public String displaySaturation;
    public BigDecimal arrivalQuantity7d;
    public String salesNumberPastMonth;
    public String turnoverDays;

    /**
     * Null becomes BigDecimal.ZERO, so getSaleAmt14dStr shows "0" instead of throwing.
     */
    public BigDecimal getNotNullSaleAmt14d() {
        if (saleAmt14d == null) {
            return BigDecimal.ZERO;
        }
        return saleAmt14d;
    }
    public BigDecimal getNotNullArrivalQuantity7d() {
        if (arrivalQuantity7d == null) {
            return BigDecimal.ZERO;
        }
        return arrivalQuantity7d;
    }

    public String getSaleAmt14dStr() {
        return getNotNullSaleAmt14d().toString();
    }
    public String getArrivalQuantity7dStr() {
        return getNotNullArrivalQuantity7d().toString();
    }


    public int getQuantity() {
        return quantity;
    }

    public String getStrQuantity() {
        return quantity + "";
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSku() {
        return sku;
    }

    public String getStrSku() {
        return sku + "";
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getSmallCategoryCode() {
        return smallCategoryCode;
    }

    public void setSmallCategoryCode(String smallCategoryCode) {
        this.smallCategoryCode = smallCategoryCode;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    public String getUnResInventory() {return unResInventory;}

    /**
     * Any parse failure gives 0, including null, "" or "12.5"; "12" gives 12.
     */
    public int getIntUnResInventory() {
        int  _ans = 0;
        try {
            _ans =  Integer.parseInt(unResInventory);
        } catch (Exception e) {

        }
        return _ans;
    }

    public void setUnResInventory(String unResInventory) {
        this.unResInventory = unResInventory;
    }

    /**
     * Same rule for monthly sales: "30" gives 30, and null or "abc" gives 0.
     */
    public int getIntSalesNumberPastMonth(){
        int _ans = 0;
        try {
             _ans = Integer.parseInt(salesNumberPastMonth);
        }catch (Exception e) {

        }
        return _ans;
    }
}
