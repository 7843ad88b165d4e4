/*
 * Holds where a shelf sits on the plan panel, both in pixels and in grid cells, plus a flag for a
 * copied position not yet moved. position2Bean derives both from a cell index.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * Class: 货架在面板上的位置：x/y 为像素，xCoordinate/yCoordinate 为格子坐标
 */
public class ShelfLocationBean implements Serializable {
    private int x;
    private int y;
    private int xCoordinate;
    private int yCoordinate;
    private boolean cropLocation;//复制出来、尚未移动过的位置

    public ShelfLocationBean() {
    }

    /**
     * 面板网格（每行 wNum 格，每格 unit 像素）中第 position 格的位置
     */
    public static ShelfLocationBean position2Bean(int position, int wNum, int unit) {
        ShelfLocationBean bean = new ShelfLocationBean();
        // Cells are numbered row by row. For example, position 7 with wNum 5 and unit 20 gives
        // cell (2, 1) and pixels (40, 20); wNum 0 makes the division throw ArithmeticException.
        bean.setxCoordinate(position % wNum);
        bean.setyCoordinate(position / wNum);
        // Pixels are computed from the cell values just set, so they always fall on cell
        // boundaries.
        bean.setX(bean.getxCoordinate() * unit);
        bean.setY(bean.getyCoordinate() * unit);
        return bean;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public boolean isCropLocation() {
        return cropLocation;
    }

    public void setCropLocation(boolean cropLocation) {
        this.cropLocation = cropLocation;
    }
}
