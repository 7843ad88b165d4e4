/*
 * Carries a picture-recognition result: the recognized display categories, a message and two image
 * URLs, each exposed through a plain getter and setter with no checks.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

public class DistinguishPicRes {

    /**
     * type=1：识别结果品类， type=2：洞洞板
     */
    private List<DisplayCategoryBean> displayCategoryList;
    private String message;
    private String displayPicUrl;
    private String picUrl;




    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getDisplayCategoryList.
     */
    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
