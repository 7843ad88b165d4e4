package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.intelligentplatform.R;

/**
 * Colours of a shelf kind in the drawn shelf plan (fill and outline, normal and highlighted).
 */
public enum ShelfPlanEnum {
    DEFAULT(ShelfColorEnum.DEFAULT.shelfCode, R.color.core_plan_default, R.color.core_plan_default_highlight, R.color.cl_039273),
    SIDE_SHELF(ShelfColorEnum.SIDE_SHELF.shelfCode, R.color.core_plan_side, R.color.core_plan_side_highlight, R.color.cl_0c5a9f),
    CASHIER(ShelfColorEnum.CASHIER.shelfCode, R.color.core_plan_cashier, R.color.core_plan_cashier_highlight, R.color.cl_c37702),
    CENTRAL_ISLAND_SHELF(ShelfColorEnum.CENTRAL_ISLAND_SHELF.shelfCode, R.color.core_plan_island, R.color.core_plan_island_highlight, R.color.cl_cb4c50),
    END_FRAME(ShelfColorEnum.END_FRAME.shelfCode, R.color.core_plan_end_frame, R.color.core_plan_end_frame_highlight, R.color.cl_6551b6);

    public final String shelfCode;
    public final int normalColor;
    public final int highLightColor;
    public final int normalLineColor;
    public final int highLightLineColor;

    ShelfPlanEnum(String shelfCode, int normalColor, int highLightColor, int lineColor) {
        this.shelfCode = shelfCode;
        this.normalColor = normalColor;
        this.highLightColor = highLightColor;
        this.normalLineColor = lineColor;
        this.highLightLineColor = lineColor;
    }

    /** The kind with this shelf code; DEFAULT for other codes. */
    public static ShelfPlanEnum getShelfColorEnum(String shelfCode) {
        for (ShelfPlanEnum plan : values()) {
            if (plan != DEFAULT && plan.shelfCode.equals(shelfCode)) {
                return plan;
            }
        }
        return DEFAULT;
    }
}
