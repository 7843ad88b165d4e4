/*
 * Holds one page of the feedback task list: the paging flags hasNextPage and isLastPage, and the
 * rows as DataBean. DataBean is Serializable so a row can travel in an Intent, as
 * SubclassFeedbackDetailActivity reads it from the "itemData" extra; the page class itself is not.
 */
package com.valvatro.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of sub-category feedback tasks of the stores.
 */
public class SubclassFeedbackListBean {
    private boolean hasNextPage;
    private boolean isLastPage;
    private List<DataBean> list;

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * One feedback task of a store. editStatus: 0 not reported, 1 expired, 2 saved, 3/5/6
     * reported 1/2/3 times, 4 answered.
     */
    public static class DataBean implements Serializable {
        private String scFeedbackId;
        private String title;
        private String dateTitle;
        private String storeTitle;
        private String actionDate;
        /**
         * SubclassFeedbackDetailActivity treats 1 as read-only and hides its editing controls.
         */
        private int editStatus;
        private String storeCode;
        private String storeName;

        public String getScFeedbackId() {
            return scFeedbackId;
        }

        public String getTitle() {
            return title;
        }

        public String getDateTitle() {
            return dateTitle;
        }

        public String getStoreTitle() {
            return storeTitle;
        }

        public String getActionDate() {
            return actionDate;
        }

        public int getEditStatus() {
            return editStatus;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * storeName is the only field with a setter; the rest are only read.
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
