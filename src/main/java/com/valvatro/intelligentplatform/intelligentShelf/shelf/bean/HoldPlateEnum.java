/*
 * Builds the display-category entry for hole boards, with its code and limits chosen by shelf type
 * code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

public enum HoldPlateEnum {
    HOLE_PLATE_1("9999","洞洞板"),
    HOLE_PLATE_2("9998","洞洞板");

    public String code;
    public String label;
    HoldPlateEnum(String code,String label){
        this.label = label;
        this.code = code;
    }


    /**
     * "01" gives code "9999" with max proportion 1.0 and max quantity 2; "16" gives "9998" with
     * 0.3 and 1. Any other code leaves the code and both maxima unset. Every result gets the
     * HOLE_PLATE_1 label, edit proportion 0, minimum 0, step 1 and type 2.
     */
    public static DisplayCategoryBean getHoldPlate(String typeCode) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayName(HoldPlateEnum.HOLE_PLATE_1.label);
        if ("01".equals(typeCode)){
            bean.setDisplayCode(HoldPlateEnum.HOLE_PLATE_1.code);
            bean.setMaxProportion(1.0);
            bean.setMaxQuantity(2);
        }else  if ("16".equals(typeCode)){
            bean.setDisplayCode(HoldPlateEnum.HOLE_PLATE_2.code);
            bean.setMaxProportion(0.300);
            bean.setMaxQuantity(1);
        }
        bean.setEditProportion(0);
        bean.setMinQuantity(0);
        bean.setStepQuantity(1);
        bean.setType(2);
        return bean;
    }
}
