/*
 * Carries two lists from a single response, the shelves and the display categories, each behind a
 * plain getter and setter pair.
 */
package com.valvatro.intelligentplatform.bean.response;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.List;

public class GetShelfDisplayCategoryListRes {
    /**
     * Neither list is initialized, so both getters return null until the matching setter runs.
     */
    private List<ShelfInfoBean> shelfList;
    private List<DisplayCategoryBean> displayCategoryList;

    public List<ShelfInfoBean> getShelfList() {
        return shelfList;
    }

    public void setShelfList(List<ShelfInfoBean> shelfList) {
        this.shelfList = shelfList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }
}
