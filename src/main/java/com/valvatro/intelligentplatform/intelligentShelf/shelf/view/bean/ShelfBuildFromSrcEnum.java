/*
 * Names the contexts a shelf layout is built from, each with an integer code and a Chinese
 * description.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean;

public enum ShelfBuildFromSrcEnum {
    DEFAULT(0, "默认货架设置"),
    AREA_MANAGER_OVER_LOOK(1, "区经查看"),
    CLASSCALIBRATION(2, "细类定标"),
    SHOP_MANAGER_OVER_LOOK(3, "店长查看"),;

    public int code;
    public String des;

    ShelfBuildFromSrcEnum(int code, String des) {
        this.code = code;
        this.des = des;
    }
}
