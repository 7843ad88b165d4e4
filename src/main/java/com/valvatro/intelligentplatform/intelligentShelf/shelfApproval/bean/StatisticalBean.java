/*
 * Holds one statistics row for a shelf display, such as codes, names, quantity, proportions and
 * picture URLs, plus public fields that are read and written directly. convertDC maps the numeric
 * text in depthCoefficient to one of three display-depth labels. Only the name, picture list,
 * quantity and shelf name getters are @Bindable.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class StatisticalBean extends BaseObservable {

    /**
     * displayCode, shelfCode and ipCode start as "", so their getters never return null until a
     * null is set explicitly; displayName, ipName and shelfName start as null.
     */
    private String displayCode = "";

    private String shelfCode = "";

    private String displayName;
    private String ipCode = "";
    private String ipName;
    /**
     * picUrlList is null until set, while the public picList below starts as an empty list.
     */
    private List<String> picUrlList;
    private double quantity;
    private String shelfName;
    private double proportion;
    private double updateProportion;

    /*自定义字段*/
    public String displayPicList = "";
    public String displayAreaName;
    public String weight;
    public String bigCategoryName;
    public String bigCategoryCode;
    public String depthCoefficient = "";
    public List<String> picList = new ArrayList<>();

    /**
     * 获取展示深度
     */
    public String convertDC() {
        // The parse throws on null, blank or non-numeric text. The catch handles every Exception,
        // so the method always returns a label and never throws.
        try {
            double dc = Double.parseDouble(depthCoefficient);
            // Both 0.25 and 0.5 give the half label. 0.25, 0.5 and 0.75 are exact in binary, so
            // text such as "0.50" parses to exactly 0.5 and matches. A value such as "0.3" matches
            // no branch.
            if (dc == (double) 0.25) return "半挂";
            else if (dc == (double) 0.5) return "半挂";
            else if (dc == (double) 0.75) return "3/4挂";
            else if (dc == (double) 1) return "满挂";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for 1, for any unmatched number such as 0.3 or 2, and after a parse failure, so
        // the full label is the default.
        return "满挂";
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    @Bindable
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Bindable
    public double getQuantity() {
        return quantity;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    @Bindable
    public String getShelfName() {
        return shelfName;
    }

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    /**
     * updateProportion is a separate field; setting it leaves proportion unchanged.
     */
    public void setUpdateProportion(double proportion) {
        this.updateProportion = proportion;
    }

    public double getUpdateProportion() {
        return updateProportion;
    }
}
