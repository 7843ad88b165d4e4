/*
 * Holds a store's location, area codes, shelf figures and dates for data binding, and builds two
 * joined display strings from them. getCodeAName joins storeCode and storeName. getCPC joins
 * country, province and city in that order. Both skip any part that StringUtils.isEmpty rejects
 * and add no separator. Only the setters of those five source fields call notifyPropertyChanged;
 * all other setters assign without notifying, so views bound to those other values update only
 * when their bindings are evaluated again.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.Serializable;

public class StoreInfoBean extends BaseObservable implements Serializable {

    private String city;
    private String country;
    private String createdDate;
    private String firstArea;
    private int isDelete;
    private String province;
    private String secondArea;
    /**
     * A double with default 0.0; spaceBoxNum, isDelete and maxFloor likewise start at 0 until set.
     */
    private double sideShelfHeight;
    private int spaceBoxNum;
    private String storeCode;
    private String storeName;
    private String updatedDate;
    private int maxFloor;

    public void setCity(String city) {
        this.city = city;
        // city, country and province all pass the same numeric id 5, so a listener on that id is
        // told about a change to any of the three.
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getCreatedDate() {
        return createdDate;
    }

    public void setFirstArea(String firstArea) {
        this.firstArea = firstArea;
    }

    @Bindable
    public String getFirstArea() {
        return firstArea;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Bindable
    public int getIsDelete() {
        return isDelete;
    }

    public void setProvince(String province) {
        this.province = province;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getProvince() {
        return province;
    }

    public void setSecondArea(String secondArea) {
        this.secondArea = secondArea;
    }

    @Bindable
    public String getSecondArea() {
        return secondArea;
    }

    public void setSideShelfHeight(double sideShelfHeight) {
        this.sideShelfHeight = sideShelfHeight;
    }

    @Bindable
    public double getSideShelfHeight() {
        return sideShelfHeight;
    }

    public void setSpaceBoxNum(int spaceBoxNum) {
        this.spaceBoxNum = spaceBoxNum;
    }

    @Bindable
    public int getSpaceBoxNum() {
        return spaceBoxNum;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        // storeCode and storeName share id 10, separate from the location id 5 above.
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getStoreName() {
        return storeName;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Bindable
    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(int maxFloor) {
        this.maxFloor = maxFloor;
    }

    @Bindable
    public String getCodeAName() {
        // The code comes first, then the name. For example, code "A01" with name "Main" gives
        // "A01Main", and if both are empty the result is "".
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(storeCode))
            stringBuilder.append(storeCode);
        if (!StringUtils.isEmpty(storeName))
            stringBuilder.append(storeName);
        return stringBuilder.toString();
    }

    @Bindable
    public String getCPC() {
        // Parts are appended in the order country, province, city. For example, country "C", a
        // null province and city "X" give "CX", and if all three are empty the result is "".
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(country))
            stringBuilder.append(country);
        if (!StringUtils.isEmpty(province))
            stringBuilder.append(province);
        if (!StringUtils.isEmpty(city))
            stringBuilder.append(city);
        return stringBuilder.toString();
    }
}
