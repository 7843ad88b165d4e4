/*
 * Big-category node of the CommonCategory tree whose children are display categories. getMName and
 * getMCode expose the name and code, and getMChild and setMChild use the same list as the plain
 * getter and setter. getShowSmallName returns null, so selection adapters show no small-category
 * line for this level.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 大类
 */
public class BigCategoryBean implements Serializable, CommonCategory<DisplayCategoryBean> {
    private String bigCategoryName;
    private String bigCategoryCode;
    private List<DisplayCategoryBean> displayCategoryList;

    public String getBigCategoryName() {
        return bigCategoryName;
    }

    public void setBigCategoryName(String bigCategoryName) {
        this.bigCategoryName = bigCategoryName;
    }

    public String getBigCategoryCode() {
        return bigCategoryCode;
    }

    public void setBigCategoryCode(String bigCategoryCode) {
        this.bigCategoryCode = bigCategoryCode;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }

    /**
     * Copies by writing the bean to JSON and parsing it back into a new BigCategoryBean, including
     * its display category list.
     */
    public BigCategoryBean cloneBean() {
        return GsonUtil.getGsonObject(GsonUtil.getJson(this), BigCategoryBean.class);
    }

    @Override
    public String getMName() {
        return bigCategoryName;
    }

    @Override
    public String getMCode() {
        return bigCategoryCode;
    }

    @Override
    public List<String> getShowSmallName() {
        return null;
    }

    @Override
    public List<DisplayCategoryBean> getMChild() {
        return displayCategoryList;
    }

    @Override
    public void setMChild(List<DisplayCategoryBean> mChild) {
        displayCategoryList = mChild;
    }
}
