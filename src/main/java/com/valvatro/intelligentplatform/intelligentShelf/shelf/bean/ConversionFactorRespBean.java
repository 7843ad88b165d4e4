/*
 * Holds the coefficient-adjustment response: per-shelf factors, per-display-category meter rows,
 * and excluded display categories. Field names follow the snake_case keys shown in the sample
 * comments, so renaming a field changes which key fills it. Most numbers are kept as strings and
 * must be parsed by callers.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 系数调整返回的
 */

public class ConversionFactorRespBean {

    public List<FactorBean> factorList;
    public List<MeterBean> meterList;

    //被踢除的品牌-陈列类目（最准
    public List<ExcludedList> excludedList;
    /**
     * One excluded entry, given as a display code and a display name.
     */
    public static class  ExcludedList {
        public String display_code;
        public String display_name;
    }

    public List<FactorBean> getFactorList() {
        return factorList;
    }

    public List<MeterBean> getMeterList() {
        return meterList;
    }

    /**
     * A per-shelf factor. The sample shows exchange_zd as text such as "1.0", so callers must
     * parse it before any arithmetic.
     */
    public static class FactorBean {

        /**
         * ds : 2020111911
         * exchange_zd : 1.0
         * shelf_code : 269083138
         * shelf_name : 生活部-外出装备-箱包
         */

        private String ds;
        private String exchange_zd;
        private String shelf_code;
        private String shelf_name;

        public String getDs() {
            return ds;
        }

        public String getExchange_zd() {
            return exchange_zd;
        }

        public String getShelf_code() {
            return shelf_code;
        }

        public String getShelf_name() {
            return shelf_name;
        }
    }

    /**
     * Meter row for one display category. The bound fields are boxed Doubles and stay null when
     * the response omits them.
     */
    public static class MeterBean {
        /**
         * bigCategoryCode : 269084527
         * bigCategoryName : 釉下彩
         * display_cate_stock_meters_zd : 20398.00
         * display_cate_stock_qty : 20398
         * display_code : 25889007305643
         * display_name : 和风内
         * ds : 2020111911
         * store_code : L1796
         */
        public Double lower_bound;
        public Double upper_bound;

        public BigDecimal arrivalQuantity7d;
        public BigDecimal saleAmt14d;
        public String turnDays;  //周转天数
        public String weight; //权重
        public String stockMeters; //当前购存
        public String stockNum; //当前购存
        /**
         * This is the only private field with a setter, so its value can be replaced after
         * parsing.
         */
        private String display_cate_stock_meters_zd;
        private String display_cate_stock_qty;
        private String display_code;
        private String display_name;
        private String ds;
        private String store_code;

        public String bigCategoryName;
        public String bigCategoryCode;

        public String getTurnDays() {
            return turnDays;
        }

        public void setTurnDays(String turnDays) {
            this.turnDays = turnDays;
        }

        public void setDisplay_cate_stock_meters_zd(String display_cate_stock_meters_zd) {
            this.display_cate_stock_meters_zd = display_cate_stock_meters_zd;
        }

        public String getDisplay_cate_stock_meters_zd() {
            return display_cate_stock_meters_zd;
        }

        public String getDisplay_cate_stock_qty() {
            return display_cate_stock_qty;
        }

        /**
         * These camelCase accessors read the snake_case fields display_code and display_name.
         */
        public String getDisplayCode() {
            return display_code;
        }

        public String getDisplayName() {
            return display_name;
        }

        public String getDs() {
            return ds;
        }

        public String getStore_code() {
            return store_code;
        }
    }
}
