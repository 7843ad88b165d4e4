package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * A place on the shelf-plan grid: grid cell (xCoordinate, yCoordinate) and its position in px
 * (x, y). cropLocation marks a place taken by a cropped-out area.
 */
public class ShelfLocationBean implements Serializable {
    private int x;
    private int y;
    private int xCoordinate;
    private int yCoordinate;
    private boolean cropLocation;

    /**
     * The place of grid cell number position, counted row by row in a grid wNum cells wide, each
     * cell unit px.
     */
    public static ShelfLocationBean position2Bean(int position, int wNum, int unit) {
        ShelfLocationBean bean = new ShelfLocationBean();
        bean.setxCoordinate(position % wNum);
        bean.setyCoordinate(position / wNum);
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
