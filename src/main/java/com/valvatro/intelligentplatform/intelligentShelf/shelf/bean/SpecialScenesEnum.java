/*
 * Recognises special display scenes from display category codes. getEnum for one code wraps both
 * the constant's pipe-separated code list and the code in pipes, so only whole codes match. The
 * list overload returns the scene of the first matching category and stores that category on the
 * constant.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

/**
 * 特殊陈列场景：由陈列类编码识别
 */
public enum SpecialScenesEnum {
    DEFAULT("", ""),
    HOLE_PLATE(HoldPlateEnum.HOLE_PLATE_1.code + "|" + HoldPlateEnum.HOLE_PLATE_2.code, HoldPlateEnum.HOLE_PLATE_1.label),
    EYEGLASSES("9997", "眼镜架"),
    SPWRITING_BRUSH("9996", "专架笔架"),
    ORIGINAL_DISPOSABLE_MASK("9995", "原创一次性口罩"),
    TRAVELLING_EMPTY_BOTTLE("9994", "旅行空瓶");

    private final String codes;//陈列类编码，多个以|分隔
    private final String label;
    /**
     * Mutable state on a shared constant: each successful list lookup overwrites it, and it keeps
     * its last value until the next match.
     */
    private DisplayCategoryBean specialDsBean;//最近一次识别出的特殊陈列类

    SpecialScenesEnum(String codes, String label) {
        this.codes = codes;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public DisplayCategoryBean getSpecialDsBean() {
        return specialDsBean;
    }

    public void setSpecialDsBean(DisplayCategoryBean specialDsBean) {
        this.specialDsBean = specialDsBean;
    }

    public static SpecialScenesEnum getEnum(String displayCode) {
        if (displayCode != null && !displayCode.isEmpty()) {
            for (SpecialScenesEnum scenesEnum : values()) {
                // Pipes on both sides stop partial matches, so code "999" does not match "|9997|";
                // HOLE_PLATE matches either of its two codes.
                if (scenesEnum != DEFAULT && ("|" + scenesEnum.codes + "|").contains("|" + displayCode + "|")) {
                    return scenesEnum;
                }
            }
        }
        return DEFAULT;
    }

    /**
     * 陈列类中第一个特殊陈列类的场景，并记下该陈列类
     */
    public static SpecialScenesEnum getEnum(List<DisplayCategoryBean> displayCategoryBeans) {
        if (!ListUtils.isEmptyList(displayCategoryBeans)) {
            for (DisplayCategoryBean bean : displayCategoryBeans) {
                SpecialScenesEnum scenesEnum = getEnum(bean.getDisplayCode());
                if (scenesEnum != DEFAULT) {
                    scenesEnum.setSpecialDsBean(bean);
                    return scenesEnum;
                }
            }
        }
        return DEFAULT;
    }
}
