/*
 * Maps each drawn shelf kind to four colour resources for the plan: fill and border, each in a
 * normal and a highlighted form. Every constant takes its shelf code and normalDrawable from the
 * ShelfColorEnum it wraps. getShelfColorEnum resolves a shelf code through ShelfColorEnum before
 * picking the plan constant with the same code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.intelligentplatform.R;

/**
 * 平面图（DrawShelfPlanHandle）中各类货架的填充色和边框色
 */
public enum ShelfPlanEnum {
    /**
     * All five constants share one highlighted border colour; only the fill colours and the normal
     * border differ.
     */
    DEFAULT(ShelfColorEnum.DEFAULT, R.color.shelf_plan_default, R.color.shelf_plan_default_highlight, R.color.shelf_plan_default_line, R.color.shelf_plan_highlight_line),
    SIDE_SHELF(ShelfColorEnum.SIDE_SHELF, R.color.shelf_plan_side, R.color.shelf_plan_side_highlight, R.color.shelf_plan_side_line, R.color.shelf_plan_highlight_line),
    CASHIER(ShelfColorEnum.CASHIER, R.color.shelf_plan_cashier, R.color.shelf_plan_cashier_highlight, R.color.shelf_plan_cashier_line, R.color.shelf_plan_highlight_line),
    CENTRAL_ISLAND_SHELF(ShelfColorEnum.CENTRAL_ISLAND_SHELF, R.color.shelf_plan_island, R.color.shelf_plan_island_highlight, R.color.shelf_plan_island_line, R.color.shelf_plan_highlight_line),
    END_FRAME(ShelfColorEnum.END_FRAME, R.color.shelf_plan_end_frame, R.color.shelf_plan_end_frame_highlight, R.color.shelf_plan_end_frame_line, R.color.shelf_plan_highlight_line);

    public String shelfCode;
    public int normalColor;
    public int highLightColor;
    public int normalLineColor;
    public int highLightLineColor;
    /**
     * normalDrawable is not a constructor argument; it is copied from the wrapped ShelfColorEnum.
     */
    public int normalDrawable;

    ShelfPlanEnum(ShelfColorEnum colorEnum, int normalColor, int highLightColor, int normalLineColor, int highLightLineColor) {
        this.shelfCode = colorEnum.shelfCode;
        this.normalDrawable = colorEnum.normalDrawable;
        this.normalColor = normalColor;
        this.highLightColor = highLightColor;
        this.normalLineColor = normalLineColor;
        this.highLightLineColor = highLightLineColor;
    }

    /**
     * 其它货架类型（含太空箱、橱柜等）按 DEFAULT 绘制
     */
    public static ShelfPlanEnum getShelfColorEnum(String shelfCode) {
        ShelfColorEnum colorEnum = ShelfColorEnum.getShelfColorEnum(shelfCode);
        for (ShelfPlanEnum planEnum : values()) {
            // DEFAULT never matches inside the loop; it is only the result when no other constant
            // shares the resolved shelf code.
            if (planEnum != DEFAULT && colorEnum.shelfCode.equals(planEnum.shelfCode)) {
                return planEnum;
            }
        }
        return DEFAULT;
    }
}
