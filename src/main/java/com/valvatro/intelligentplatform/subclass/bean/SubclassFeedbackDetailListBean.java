/*
 * Holds a feedback record: its id, title, action type, per-list maximum counts and three lists of
 * small-category entries. Each entry keeps an int status in which 2 marks a deleted item. The two
 * valid-sum methods count entries with any other status, so deleted items stay in the list but
 * drop out of the count. Entries also carry string distribution and calibration figures exposed
 * through getters.
 */
package com.valvatro.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

public class SubclassFeedbackDetailListBean implements Serializable {
    /**
     * Maximum counts for the need, un-need and future lists; of the three, only the first two have
     * setters here.
     */
    private int needMaxCount;
    private int unNeedMaxCount;
    private int unNeedFutureMaxCount;
    private int actionType;

    private String title;//清单标题
    private List<ListBean> scNeedList;
    private List<ListBean> scUnNeedList;
    private List<ListBean> scUnNeedFutureList;
    private String scFeedbackId;

    public int getNeedMaxCount() {
        return needMaxCount;
    }

    public int getUnNeedMaxCount() {
        return unNeedMaxCount;
    }

    public int getUnNeedFutureMaxCount() {
        return unNeedFutureMaxCount;
    }

    public String getScFeedbackId() {
        return scFeedbackId;
    }

    public void setScFeedbackId(String scFeedbackId) {
        this.scFeedbackId = scFeedbackId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedMaxCount(int needMaxCount) {
        this.needMaxCount = needMaxCount;
    }

    public void setUnNeedMaxCount(int unNeedMaxCount) {
        this.unNeedMaxCount = unNeedMaxCount;
    }

    public String getTitle() {
        return title;
    }

    public List<ListBean> getScNeedList() {
        return scNeedList;
    }


    /**
     * Walks scNeedList and counts every entry whose status is not 2, so statuses 0, 2, 1 give 2
     * and an empty list gives 0. The list must be non-null, since it is iterated without a check.
     */
    public int getValidScNeedListSum(){
        int length=0;
        for (ListBean temp:scNeedList
             ) {
            if (temp.getCategoryListStatus()!=2)
                length+=1;
        }
        return length;
    }

    public void setScNeedList(List<ListBean> scNeedList) {
        this.scNeedList = scNeedList;
    }

    public List<ListBean> getScUnNeedList() {
        return scUnNeedList;
    }

    /**
     * Same rule applied to scUnNeedList: entries with status 2 are skipped and the rest counted,
     * so a list holding only deleted items yields 0.
     */
    public int getValidScUnNeedListSum(){
        int length=0;
        for (ListBean temp:scUnNeedList
        ) {
            if (temp.getCategoryListStatus()!=2)
                length+=1;
        }
        return length;
    }


    public void setScUnNeedList(List<ListBean> scUnNeedList) {
        this.scUnNeedList = scUnNeedList;
    }

    public List<ListBean> getScUnNeedFutureList() {
        return scUnNeedFutureList;
    }

    public void setScUnNeedFutureList(List<ListBean> scUnNeedFutureList) {
        this.scUnNeedFutureList = scUnNeedFutureList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Fields are public with getters beside them, so they can be read either way; only the status
     * has a setter.
     */
    public static class ListBean implements Serializable {
        private int categoryListStatus = 0;//0---默认，1----modify修改象，2---delete 删除项
        public String smallCategoryCode;
        public String smallCategoryName;
        public String distributionQuantity;
        public String calibrationSku;
        public String calibrationPcs;

        public String getCalibrationPcs() {
            return calibrationPcs;
        }

        public String getCalibrationSku() {
            return calibrationSku;
        }

        public String getDistributionQuantity() {
            return distributionQuantity;
        }

        public String getSmallCategoryCode() {
            return smallCategoryCode;
        }

        public String getSmallCategoryName() {
            return smallCategoryName;
        }

        public int getCategoryListStatus() {
            return categoryListStatus;
        }

        public void setCategoryListStatus(int categoryListStatus) {
            this.categoryListStatus = categoryListStatus;
        }
    }

}
