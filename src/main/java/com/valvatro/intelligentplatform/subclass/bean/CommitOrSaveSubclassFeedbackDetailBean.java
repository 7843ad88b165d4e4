/*
 * Request payload that carries a feedback id, an action type and three lists of small-category
 * entries. Each entry holds a code, a name and a string status flag that starts at "0". The class
 * and its nested entry type are Serializable, and the class only stores and returns what it is
 * given, with no checks.
 */
package com.valvatro.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

public class CommitOrSaveSubclassFeedbackDetailBean implements Serializable {
    private  String  scFeedbackId;
    private List<DataBean> scNeedList;
    private List<DataBean> scUnNeedList;
    /**
     * Third list alongside the need and un-need lists; like them it stays null until its setter is
     * called.
     */
    private List<DataBean> scUnNeedFutureList;
    private  int actionType;


    public List<DataBean> getScUnNeedFutureList() {
        return scUnNeedFutureList;
    }

    public void setScUnNeedFutureList(List<DataBean> scUnNeedFutureList) {
        this.scUnNeedFutureList = scUnNeedFutureList;
    }

    public String getScFeedbackId() {
        return scFeedbackId;
    }

    public void setScFeedbackId(String scFeedbackId) {
        this.scFeedbackId = scFeedbackId;
    }


    public List<DataBean> getScNeedList() {
        return scNeedList;
    }

    public void setScNeedList(List<DataBean> scNeedList) {
        this.scNeedList = scNeedList;
    }

    public List<DataBean> getScUnNeedList() {
        return scUnNeedList;
    }

    public void setScUnNeedList(List<DataBean> scUnNeedList) {
        this.scUnNeedList = scUnNeedList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public static class DataBean implements Serializable {

        private String smallCategoryCode;
        private String smallCategoryName;

        /**
         * Public and preset to "0", so a new entry counts as an add until a caller overwrites the
         * field directly, since it has no accessor.
         */
        public String categoryListStatus = "0";//0----add，1----modify，2---delete
        public String getSmallCategoryCode() {
            return smallCategoryCode;
        }

        public String getSmallCategoryName() {
            return smallCategoryName;
        }

        public void setSmallCategoryCode(String smallCategoryCode) {
            this.smallCategoryCode = smallCategoryCode;
        }

        public void setSmallCategoryName(String smallCategoryName) {
            this.smallCategoryName = smallCategoryName;
        }
    }

}
