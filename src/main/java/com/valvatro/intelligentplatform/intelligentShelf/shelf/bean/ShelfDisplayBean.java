/*
 * Holds one store's shelf display record: store identity, dates, action and approval codes, floor
 * and shelf counts, dimensions, copy origin, the per-shelf detail list, a list of picture URLs,
 * stock comparisons and the proposal rows tied to this display. Most fields are private and
 * reached through a getter and setter that only read or assign them; displayProposalMeterList is
 * public and is read directly. The class extends BaseObservable for data binding, but only
 * getShelfDetailList is marked @Bindable and no setter raises a change notification, so bound
 * views see new values only when their bindings are evaluated again.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class ShelfDisplayBean extends BaseObservable implements Serializable {

    private String actionDate;
    private int actionType;//1.店内货架位程表 2.陈列商品表 3打卡记录表
    private int approvalStatus; //审核成功与否  0.待审核,1.已审核,2.未通过
    private String storeCode;
    private String storeName;
    private String title;
    private int floorNum;
    private int cabinetShelfNum;
    private int maxFloor;
    private double length;
    private double width;
    private double sideShelfHeight;
    private int spaceBoxNum;
    private int sideShelfNum;

    private int isCopy;//是否为复制的陈列 0 否  1是
    private List<ShelfInfoBean> shelfDetailList;
    private String calibrationDate;
    /**
     * Kept as a boxed Integer so it can stay null, and getShelfDefaultTypeEnum passes that null on
     * as a null result rather than a default brand.
     */
    private Integer defaultType;
    private List<String> flatPicUrlList;
    //标记该陈列单单品具体在跟升单位处于哪个陈列提案
    public List<DisplaySuggestionDetailBean.DataBean> displayProposalMeterList;

    /**
     * String keys kept as shared constants; this class never reads them itself. The value of
     * KEY_DISPLAY_PROPOSAL_METER_LIST is used exactly as written, so code that stores and reads
     * under it must use this constant rather than retyping the string.
     */
    public static final String KEY_DISPLAY_PROPOSAL_METER_LIST = "KEY_SHELF_APPROVAL_DETAIL_BEAN";
    public static final String KEY_SHELFDISPLAYBEAN = "key_ShelfDisplayBean";
    public static final String KEY_SOURCE_SHELFDISPLAYBEAN = "key_Source_ShelfDisplayBean";

    /**
     * Starts null, like the other object fields, and no accessor substitutes an empty list, so
     * callers that read it before any set get null.
     */
    private List<StockCompareBean> stockCompareList;

    public Integer getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(Integer defaultType) {
        this.defaultType = defaultType;
    }

    /**
     * Resolves defaultType on each call without caching: null gives null, 1 to 3 give their
     * constants, and any other number gives TYPE_MINISO, so a value of 5 reads as MINISO.
     */
    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum(){
        return ShelfDefaultTypeEnum.getEnum(defaultType);
    }

    public String getActionDate() {
        return actionDate;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public void setStockCompareList(List<StockCompareBean> stockCompareList) {
        this.stockCompareList = stockCompareList;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }


    public void setLength(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }

    /**
     * Assigns the caller's list reference without copying, so later edits to that list are visible
     * through getShelfDetailList.
     */
    public void setShelfDetailList(List<ShelfInfoBean> shelfDetailList) {
        this.shelfDetailList = shelfDetailList;
    }

    @Bindable
    public List<ShelfInfoBean> getShelfDetailList() {
        return shelfDetailList;
    }


    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    private String shelfDisplayId;

    public void setSideShelfHeight(double sideShelfHeight) {
        this.sideShelfHeight = sideShelfHeight;
    }

    public double getSideShelfHeight() {
        return sideShelfHeight;
    }

    public void setSpaceBoxNum(int spaceBoxNum) {
        this.spaceBoxNum = spaceBoxNum;
    }

    public int getSpaceBoxNum() {
        return spaceBoxNum;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(int maxFloor) {
        this.maxFloor = maxFloor;
    }

    public int getCabinetShelfNum() {
        return cabinetShelfNum;
    }

    public void setCabinetShelfNum(int cabinetShelfNum) {
        this.cabinetShelfNum = cabinetShelfNum;
    }

    public int getIsCopy() {
        return isCopy;
    }

    /**
     * Nothing here ties isCopy to parentId; setting one neither sets nor clears the other.
     */
    public void setIsCopy(int isCopy) {
        this.isCopy = isCopy;
    }

    /**
     * 复制的陈列来源陈列ID
     */
    private String parentId;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSideShelfNum() {
        return sideShelfNum;
    }

    public void setSideShelfNum(int sideShelfNum) {
        this.sideShelfNum = sideShelfNum;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public void setCalibrationDate(String calibrationDate) {
        this.calibrationDate = calibrationDate;
    }

    public List<String> getFlatPicUrlList() {
        return flatPicUrlList;
    }

    public void setFlatPicUrlList(List<String> flatPicUrlList) {
        this.flatPicUrlList = flatPicUrlList;
    }
}
