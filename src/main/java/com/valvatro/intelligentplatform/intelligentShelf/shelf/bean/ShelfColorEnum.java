/*
 * Maps a shelf type code to a constant that bundles its display name with two drawable resources,
 * one for normal drawing and one for highlighted drawing, and picks a text color for each
 * constant. Callers first resolve a code with getShelfColorEnum, then pass the resulting constant
 * to getShelfTextColor or read its drawable fields. Codes that match no constant resolve to
 * DEFAULT.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import android.content.Context;

import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;

public enum ShelfColorEnum {
    //默认使用，其余货柜
    DEFAULT("", "其它货架", R.drawable.shape_shelf_color_normal, R.drawable.shape_shelf_color_normal_highlight),
    //端架
    END_FRAME("16", "端架", R.drawable.shape_shelf_color_endframe_normal, R.drawable.shape_shelf_color_endframe_highlight),
    //中岛货架
    CENTRAL_ISLAND_SHELF("02", "中岛货架", R.drawable.shape_shelf_color_island_normal, R.drawable.shape_shelf_color_island_highlight),
    //收银台
    CASHIER("00", "收银台", R.drawable.shape_shelf_color_cashier_normal, R.drawable.shape_shelf_color_cashier_highlight),
    //边场货架
    SIDE_SHELF("01", "边场货架", R.drawable.shape_shelf_color_side_normal, R.drawable.shape_shelf_color_side_highlight),
    //太空箱
    SPACE_BOX_SHELF("A01", "太空箱", R.drawable.shape_shelf_color_spacebox_normal, R.drawable.shape_shelf_color_spacebox_normal),
    //非陈列场景
    OTHER_DISPLAY_SECEN("A02", "非陈列场景", R.drawable.shape_shelf_color_none_diplay_normal, R.drawable.shape_shelf_color_none_diplay_normal),
    //边场橱柜
    SHOW_WINDOW_SHELF("158", "边场橱柜", R.drawable.shape_show_window_shelf_color_normal, R.drawable.shape_show_window_shelf_color_highlight),
    //箭头
    ARROW("A03", "箭头", 0, 0);

    /**
     * For SPACE_BOX_SHELF and OTHER_DISPLAY_SECEN this equals highLightDrawable, so switching to
     * the highlight drawable yields the same resource; ARROW holds 0 in both fields.
     */
    public int normalDrawable;//正常绘制
    public int highLightDrawable;//高亮绘制
    public String shelfCode;//货架编码
    public String shelfName;//货架名称

    ShelfColorEnum(String shelfCode, String shelfName, int normal, int highLight) {
        this.shelfCode = shelfCode;
        this.shelfName = shelfName;
        this.normalDrawable = normal;
        this.highLightDrawable = highLight;
    }


    /**
     * 根据货架编码获取颜色
     *
     * @param shelfCode 货架编码
     */
    public static ShelfColorEnum getShelfColorEnum(String shelfCode) {
        // An empty code skips all matching and yields DEFAULT, which is why DEFAULT's own empty
        // code is never compared. Otherwise the code is compared with each constant's code using
        // equals: "02" gives CENTRAL_ISLAND_SHELF and "A03" gives ARROW, while an unlisted code
        // such as "03" falls through to DEFAULT.
        if (!StringUtils.isEmpty(shelfCode)) {
            if (shelfCode.equals(END_FRAME.shelfCode)) {
                return END_FRAME;
            } else if (shelfCode.equals(CENTRAL_ISLAND_SHELF.shelfCode)) {
                return CENTRAL_ISLAND_SHELF;
            } else if (shelfCode.equals(CASHIER.shelfCode)) {
                return CASHIER;
            } else if (shelfCode.equals(SIDE_SHELF.shelfCode)) {
                return SIDE_SHELF;
            } else if (shelfCode.equals(SPACE_BOX_SHELF.shelfCode)) {
                return SPACE_BOX_SHELF;
            } else if (shelfCode.equals(OTHER_DISPLAY_SECEN.shelfCode)) {
                return OTHER_DISPLAY_SECEN;
            } else if (shelfCode.equals(ARROW.shelfCode)) {
                return ARROW;
            } else if (shelfCode.equals(SHOW_WINDOW_SHELF.shelfCode)) {
                return SHOW_WINDOW_SHELF;
            }
        }
        return DEFAULT;
    }

    /**
     * Compares the constant by identity and returns its resource color. ARROW and a null argument
     * both reach the final branch and get the same color as DEFAULT. The context must be non-null,
     * because every branch reads its resources.
     */
    public static int getShelfTextColor(Context context, ShelfColorEnum shelfColorEnum) {
        if (shelfColorEnum == ShelfColorEnum.DEFAULT) {
            return context.getResources().getColor(R.color.cl_039273);
        } else if (shelfColorEnum == ShelfColorEnum.SIDE_SHELF) {
            return context.getResources().getColor(R.color.cl_0c5a9f);
        } else if (shelfColorEnum == ShelfColorEnum.CASHIER) {
            return context.getResources().getColor(R.color.cl_c37702);
        } else if (shelfColorEnum == ShelfColorEnum.CENTRAL_ISLAND_SHELF) {
            return context.getResources().getColor(R.color.cl_cb4c50);
        } else if (shelfColorEnum == ShelfColorEnum.END_FRAME) {
            return context.getResources().getColor(R.color.cl_6551b6);
        } else if (shelfColorEnum == ShelfColorEnum.SHOW_WINDOW_SHELF) {
            return context.getResources().getColor(R.color.cl_992099);
        } else if (shelfColorEnum == ShelfColorEnum.SPACE_BOX_SHELF){
            return context.getResources().getColor(R.color.cl_6E8498);
        }else if (shelfColorEnum == ShelfColorEnum.OTHER_DISPLAY_SECEN){
            return context.getResources().getColor(R.color.cl_666666);
        }
        else {
            return context.getResources().getColor(R.color.cl_039273);
        }
    }
}
