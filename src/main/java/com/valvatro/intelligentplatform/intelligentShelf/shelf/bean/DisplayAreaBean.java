/*
 * Top-level display-area node of the CommonCategory tree, with big categories as its children.
 * getMChild and setMChild share bigCategorys, and getShowSmallName returns null, so no
 * small-category line is shown.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 陈列区域
 */
public class DisplayAreaBean implements Serializable, CommonCategory<BigCategoryBean> {
    public String displayAreaCode;
    public String displayAreaName;
    public List<BigCategoryBean> bigCategorys;

    @Override
    public String getMName() {
        return displayAreaName;
    }

    @Override
    public String getMCode() {
        return displayAreaCode;
    }

    @Override
    public List<String> getShowSmallName() {
        return null;
    }

    @Override
    public List<BigCategoryBean> getMChild() {
        return bigCategorys;
    }

    @Override
    public void setMChild(List<BigCategoryBean> mChild) {
        bigCategorys = mChild;
    }
}
