/*
 * Holds one product's detail and stock figures for a store, as returned by the goods-info request
 * and shown through data binding. The scan presenter also uses a fresh instance to carry only a
 * barcode and store code between screens through a Bundle, which needs Serializable. Several
 * getters turn int counts into display strings, some appending a unit label read from the
 * application's resources. A nested AreaStockBean list gives per-area stock for the stock popup.
 */
package com.valvatro.intelligentplatform.qrcode.bean;

import androidx.databinding.BaseObservable;

import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.ResouresUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Although it extends BaseObservable, none of its setters notify observers, so bound views pick up
 * new values only when a new instance is set on the binding.
 */
public class GoodInfoBean extends BaseObservable implements Serializable {
    private String barCode;//扫描二维码时的商品编码
    private int rank;
    private int salesQty;//销售数量
    private String storeCode;
    private String storeName;
    private String imgUrl;
    private int storeStockQty;//库存数量
    private int warehouseStockQty;//仓库库存数量
    private String skuCode;//商品编码
    private String skuName;//商品名称
    private String displayName;
    private String smallCategoryName;//商品小类名称
    private int storeAvailableCnt;//不含残次，有效库存
    private int storeOnbilCnt;//在途库存
    private List<AreaStockBean> goodsInvDTOList;//区域实时库存
    /**
     * combAmt and combQty are kept as strings; the detail screen joins them with price and
     * quantity units into one combination line.
     */
    private String combAmt;
    private String combQty;
    private String currencyCode;//货币
    /**
     * The three Total fields have getters only here and supply the popup's total for the matching
     * stock type.
     */
    private int storeAvailableCntTotal;//不含残次，有效库存合计
    private int storeOnbilCntTotal;//在途库存合计
    private int trialInvent;
    private int storeStockQtyTotal;//总库存合计

    public String getCombAmt() {
        return combAmt;
    }

    public void setCombAmt(String combAmt) {
        this.combAmt = combAmt;
    }

    public String getCombQty() {
        return combQty;
    }

    public void setCombQty(String combQty) {
        this.combQty = combQty;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getStoreAvailableCntTotal() {
        return storeAvailableCntTotal;
    }

    public int getStoreOnbilCntTotal() {
        return storeOnbilCntTotal;
    }

    public int getStoreStockQtyTotal() {
        return storeStockQtyTotal;
    }

    /**
     * Passed unchanged to the area stock popup; null when the response carries no area list.
     */
    public List<AreaStockBean> getGoodsInvDTOList() {
        return goodsInvDTOList;
    }

    /**
     * Barcode and store code are the only values QrcodePresenter fills when this bean travels as
     * launch arguments.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setSalesQty(int salesQty) {
        this.salesQty = salesQty;
    }

    public int getSalesQty() {
        return salesQty;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreStockQty(int storeStockQty) {
        this.storeStockQty = storeStockQty;
    }

    public int getStoreStockQty() {
        return storeStockQty;
    }

    public void setWarehouseStockQty(int warehouseStockQty) {
        this.warehouseStockQty = warehouseStockQty;
    }

    public int getWarehouseStockQty() {
        return warehouseStockQty;
    }


    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    /**
     * Returns the count as text for binding, so 5 becomes "5" and 0 gives "0", never an empty
     * string.
     */
    public String getStoreOnbilCnt() {
        return "" + storeOnbilCnt;
    }

    public void setStoreOnbilCnt(int storeOnbilCnt) {
        this.storeOnbilCnt = storeOnbilCnt;
    }

    public String getStoreAvailableCnt() {
        return "" + storeAvailableCnt;
    }

    public void setStoreAvailableCnt(int storeAvailableCnt) {
        this.storeAvailableCnt = storeAvailableCnt;
    }

    /**
     * Display form of storeStockQty, not of storeStockQtyTotal.
     */
    public String getStoreStockQtyDp() {
        return "" + storeStockQty;
    }

    public String getWarehouseStockQtyDp() {
        // The unit label is read through CustomApplication.mApplication, so that instance must
        // exist; a count of 12 gives "12" followed by the label.
        return warehouseStockQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }

    public String getSalesQtyDp() {
        return salesQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }

    /**
     * Per-area stock row handed as a list to the area stock popup; it has getters only.
     */
    public static class AreaStockBean {
        private String storeCode;
        private String storeName;
        private int storeAvailableCnt;
        private int storeOnbilCnt;
        private int storeStockQty;

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getStoreAvailableCnt() {
            return storeAvailableCnt;
        }

        public int getStoreOnbilCnt() {
            return storeOnbilCnt;
        }

        public int getStoreStockQty() {
            return storeStockQty;
        }
    }
}
