package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

/**
 * Display classes that take a shelf in a special way, known by their display codes. specialDsBean
 * holds the class of this kind that the shelf being edited has.
 */
public enum SpecialScenesEnum {
    DEFAULT("", ""),
    HOLE_PLATE("洞洞板", HoldPlateEnum.HOLE_PLATE_1.code, HoldPlateEnum.HOLE_PLATE_2.code),
    EYEGLASSES("眼镜架", "9001"),
    SPWRITING_BRUSH("专架笔架", "9002"),
    ORIGINAL_DISPOSABLE_MASK("原创一次性口罩", "9003"),
    TRAVELLING_EMPTY_BOTTLE("旅行空瓶", "9004");

    private final String label;
    private final String[] displayCodes;
    private DisplayCategoryBean specialDsBean;

    SpecialScenesEnum(String label, String... displayCodes) {
        this.label = label;
        this.displayCodes = displayCodes;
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

    /** The kind of the display class with this code; DEFAULT for an ordinary class. */
    public static SpecialScenesEnum getEnum(String displayCode) {
        if (displayCode != null && !displayCode.isEmpty()) {
            for (SpecialScenesEnum scenes : values()) {
                for (String code : scenes.displayCodes) {
                    if (displayCode.equals(code)) {
                        return scenes;
                    }
                }
            }
        }
        return DEFAULT;
    }

    /**
     * The kind of the first special class in the list, remembering that class as its
     * specialDsBean; DEFAULT when there is none.
     */
    public static SpecialScenesEnum getEnum(List<DisplayCategoryBean> list) {
        if (list != null) {
            for (DisplayCategoryBean bean : list) {
                SpecialScenesEnum scenes = getEnum(bean.getDisplayCode());
                if (scenes != DEFAULT) {
                    scenes.setSpecialDsBean(bean);
                    return scenes;
                }
            }
        }
        return DEFAULT;
    }
}
