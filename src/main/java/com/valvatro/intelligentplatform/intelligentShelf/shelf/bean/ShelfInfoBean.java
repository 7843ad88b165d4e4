package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One shelf of a store's shelf plan: kind (shelfCode), size in grid units (length x width, turned
 * by direction 0..3), grid position (xCoordinate, yCoordinate), floor, and the display classes
 * placed on it.
 */
public class ShelfInfoBean implements Serializable, Cloneable {
    private String shelfCode;
    private String shelfName;
    /** 0 normal, 1 IP, 2 special, 3 hole-plate shelf. */
    private int type;
    /** Brand of the shelf (ShelfDefaultTypeEnum). */
    private Integer shelfType;
    private int floor;
    private double length;
    private double width;
    /** 0 up, 1 right, 2 down, 3 left. */
    private int direction;
    private String angle;
    public int xCoordinate;
    public int yCoordinate;
    private String relatedPointX;
    private String relatedPointY;
    private ShelfLocationBean shelfLocationBean;
    private List<DisplayCategoryBean> displayDetailList;
    private List<DisplayCategoryBean> secondShelfList;
    private List<CalibrationBean> calibrationList;
    private String calibrationDate;
    private String displayPicUrl;
    private String picUrl;
    private String pictureUrl;
    private String ipCode;
    private String ipName;
    private int hasIpCategory;
    private int editProportion;
    private boolean preEditProportionStatus;
    private int isAddArrow;
    private int isFixed;
    private int isHighlight;
    private int isSpot;
    private String uuid = UUID.randomUUID().toString();
    private String remark;
    private String shelfDetailRemark;
    private String shelfDetailListId;
    private String shelfTypeFactor;
    /** Pictures of the display, joined by "|". */
    public String displayPicList;
    /** 0 none, 1 too small, 2 too large, 3 both. */
    public int compareStatus;
    public int isEdit;
    public int isEditing;
    public int shelfDeleted;
    /** 0 unchanged, 1 changed, 2 deleted, 3 changed then deleted. */
    public int shelfStatus;

    /**
     * The shelves whose name matches keyword (a regular expression).
     */
    public static List<ShelfInfoBean> search(String keyword, List<ShelfInfoBean> data) {
        List<ShelfInfoBean> filterList = new ArrayList<>();
        if (!ListUtils.isEmptyList(data)) {
            Pattern p = Pattern.compile(keyword);
            for (ShelfInfoBean bean : data) {
                Matcher mc = p.matcher(bean.getShelfName() == null ? "" : bean.getShelfName());
                if (mc.find()) {
                    filterList.add(bean);
                }
            }
        }
        return filterList;
    }

    /**
     * A full copy (lists included) with the same uuid.
     */
    @Override
    public ShelfInfoBean clone() {
        return GsonUtil.getGsonObject(GsonUtil.getJson(this), ShelfInfoBean.class);
    }

    /** The display classes by display code. */
    public Map<String, DisplayCategoryBean> getDisplayDetailMap() {
        Map<String, DisplayCategoryBean> map = new LinkedHashMap<>();
        if (displayDetailList != null) {
            for (DisplayCategoryBean bean : displayDetailList) {
                map.put(bean.getDisplayCode(), bean);
            }
        }
        return map;
    }

    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum() {
        return ShelfDefaultTypeEnum.getEnum(shelfType);
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getShelfType() {
        return shelfType;
    }

    public void setShelfType(Integer shelfType) {
        this.shelfType = shelfType;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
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

    public String getRelatedPointX() {
        return relatedPointX;
    }

    public void setRelatedPointX(String relatedPointX) {
        this.relatedPointX = relatedPointX;
    }

    public String getRelatedPointY() {
        return relatedPointY;
    }

    public void setRelatedPointY(String relatedPointY) {
        this.relatedPointY = relatedPointY;
    }

    public ShelfLocationBean getShelfLocationBean() {
        return shelfLocationBean;
    }

    public void setShelfLocationBean(ShelfLocationBean shelfLocationBean) {
        this.shelfLocationBean = shelfLocationBean;
    }

    public List<DisplayCategoryBean> getDisplayDetailList() {
        return displayDetailList;
    }

    public void setDisplayDetailList(List<DisplayCategoryBean> displayDetailList) {
        this.displayDetailList = displayDetailList;
    }

    public List<DisplayCategoryBean> getSecondShelfList() {
        return secondShelfList;
    }

    public void setSecondShelfList(List<DisplayCategoryBean> secondShelfList) {
        this.secondShelfList = secondShelfList;
    }

    public List<CalibrationBean> getCalibrationList() {
        return calibrationList;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getHasIpCategory() {
        return hasIpCategory;
    }

    public void setHasIpCategory(int hasIpCategory) {
        this.hasIpCategory = hasIpCategory;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public boolean getPreEditProportionStatus() {
        return preEditProportionStatus;
    }

    public void setPreEditProportionStatus(boolean preEditProportionStatus) {
        this.preEditProportionStatus = preEditProportionStatus;
    }

    public int getIsAddArrow() {
        return isAddArrow;
    }

    public void setIsAddArrow(int isAddArrow) {
        this.isAddArrow = isAddArrow;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public int getIsSpot() {
        return isSpot;
    }

    public void setIsSpot(int isSpot) {
        this.isSpot = isSpot;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRemark() {
        return remark;
    }

    public String getShelfDetailRemark() {
        return shelfDetailRemark;
    }

    public void setShelfDetailRemark(String shelfDetailRemark) {
        this.shelfDetailRemark = shelfDetailRemark;
    }

    public void setShelfDetailListId(String shelfDetailListId) {
        this.shelfDetailListId = shelfDetailListId;
    }

    public String getShelfTypeFactor() {
        return shelfTypeFactor;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }
}
