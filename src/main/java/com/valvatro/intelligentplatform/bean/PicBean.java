/*
 * Holds one picture's remote URL, its local file path and a selection flag, and implements
 * Serializable so instances can be written with Java serialization.
 */
package com.valvatro.intelligentplatform.bean;

import java.io.Serializable;

public class PicBean implements Serializable {
    /**
     * Starts as false until setSelected is called.
     */
    private boolean isSelected;
    private String picUrl;
    private String picLocalPath;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }
}
