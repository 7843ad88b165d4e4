/*
 * Describes one item placed on a floor of a display plan, such as a shelf, a cashier or an arrow.
 * It carries grid size, orientation, coordinates, display categories, images, an IP link and
 * change-tracking flags. Plain getters and setters carry most of the data; getDisplayDetailMap
 * indexes the display categories by code, clone makes a copy through a JSON round trip, and the
 * static search filters a list by shelf name. Several status fields are public and have no
 * accessors.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Class: 货架（一个陈列单里某层的一个货架、收银台或箭头）
 */
public class ShelfInfoBean implements Serializable, Cloneable {
    /**
     * Created fresh for every constructed instance; there is no setter, so only construction or
     * deserialization sets it.
     */
    private String uuid = UUID.randomUUID().toString();
    private String shelfDetailListId;
    private String shelfCode;//货架类型编码
    private String shelfName;
    private int type;//货架种类 3:特殊陈列
    /**
     * Boxed, so it can be null when unset; getShelfDefaultTypeEnum hands it to
     * ShelfDefaultTypeEnum.getEnum as it is.
     */
    private Integer shelfType;//默认货架类型 ShelfDefaultTypeEnum
    private int floor;
    /**
     * length and width are doubles, so a size may be a fractional number of cells.
     */
    private double length;//长（单位：格）
    private double width;
    private int direction;//0 横向 1 纵向
    private String angle;
    /**
     * These two are public and also have getters and setters, so callers can read or write them
     * either way.
     */
    public int xCoordinate;
    public int yCoordinate;
    private String relatedPointX;//箭头关联的点
    private String relatedPointY;
    /**
     * Distinct from xCoordinate and yCoordinate above; ShelfLocationBean holds both pixel and cell
     * positions on the panel.
     */
    private ShelfLocationBean shelfLocationBean;
    private List<DisplayCategoryBean> displayDetailList;
    private List<DisplayCategoryBean> secondShelfList;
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
    private String remark;
    private String shelfDetailRemark;
    /**
     * Kept as a string defaulting to "1"; the class offers a getter but no setter for it.
     */
    private String shelfTypeFactor = "1";//货架系数
    public String displayPicList;//陈列图片，以|分隔
    public List<CalibrationBean> calibrationList;
    public String calibrationDate;//细类定标数据更新时间
    public int compareStatus;//0 合适 1 过小 2 过大 3 过大和过小
    public int shelfStatus;//0 未变 1 新增 2 删除 3 新增后删除
    public int shelfDeleted;
    public int isEditing;
    public int isEdit;

    /**
     * Returns the public field itself, which can be null; there is no matching setter.
     */
    public List<CalibrationBean> getCalibrationList() {
        return calibrationList;
    }

    public String getUuid() {
        return uuid;
    }

    public void setShelfDetailListId(String shelfDetailListId) {
        this.shelfDetailListId = shelfDetailListId;
    }

    public String getShelfDetailListId() {
        return shelfDetailListId;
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

    /**
     * Recomputed on every call from the current shelfType, so a change through setShelfType shows
     * up at once.
     */
    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum() {
        return ShelfDefaultTypeEnum.getEnum(shelfType);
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

    /**
     * Returns the stored list itself; getDisplayDetailMap is built from the same list on each
     * call.
     */
    public List<DisplayCategoryBean> getDisplayDetailList() {
        return displayDetailList;
    }

    public void setDisplayDetailList(List<DisplayCategoryBean> displayDetailList) {
        this.displayDetailList = displayDetailList;
    }

    /**
     * 陈列类编码 → 陈列类
     */
    public Map<String, DisplayCategoryBean> getDisplayDetailMap() {
        // LinkedHashMap keeps the list's order. A repeated display code keeps its first position
        // but maps to the last bean with that code: codes A, B, A give A mapped to the third bean,
        // then B. A null or empty list yields an empty map, and a new map is built on every call.
        Map<String, DisplayCategoryBean> map = new LinkedHashMap<>();
        if (!ListUtils.isEmptyList(displayDetailList)) {
            for (DisplayCategoryBean bean : displayDetailList) {
                map.put(bean.getDisplayCode(), bean);
            }
        }
        return map;
    }

    public List<DisplayCategoryBean> getSecondShelfList() {
        return secondShelfList;
    }

    public void setSecondShelfList(List<DisplayCategoryBean> secondShelfList) {
        this.secondShelfList = secondShelfList;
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

    /**
     * pictureUrl has only a getter, unlike displayPicUrl and picUrl.
     */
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

    /**
     * remark, like pictureUrl, has no setter in this class.
     */
    public String getRemark() {
        return remark;
    }

    public String getShelfDetailRemark() {
        return shelfDetailRemark;
    }

    public void setShelfDetailRemark(String shelfDetailRemark) {
        this.shelfDetailRemark = shelfDetailRemark;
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

    /**
     * 深拷贝（JSON 往返），列表不共享；uuid 保持不变
     */
    @Override
    public ShelfInfoBean clone() {
        // Bypasses super.clone(), so the result holds only what the JSON round trip carries, and
        // any field the serializer skips is not copied.
        return GsonUtil.getGsonObject(GsonUtil.getJson(this), ShelfInfoBean.class);
    }

    /**
     * 按货架名称模糊搜索
     */
    public static List<ShelfInfoBean> search(String keyword, List<ShelfInfoBean> data) {
        // Same filter as ShelfIPBean.search, applied to shelf names: a new list in input order,
        // empty for null or empty data.
        List<ShelfInfoBean> filterList = new ArrayList<>();
        if (!ListUtils.isEmptyList(data)) {
            for (ShelfInfoBean bean : data) {
                // Case-sensitive substring test; unnamed shelves are skipped, and a null keyword
                // throws from contains once a named shelf is reached.
                if (bean.getShelfName() != null && bean.getShelfName().contains(keyword)) {
                    filterList.add(bean);
                }
            }
        }
        return filterList;
    }
}
