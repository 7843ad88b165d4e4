/*
 * Holds a paged list response of display proposals: data carries page-position counters and flags
 * together with the records for the current page, and each record carries one proposal's cycle,
 * name, status, update time, completion percentage, expiry flag and rejection code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DisplaySuggestionBean extends BaseBean implements Serializable {

    public DataBean data;


    public static class DataBean implements Serializable {

        public int total;
        public int size;
        public int pageNum;
        public int pageSize;
        public int startRow;
        public int endRow;

        public int pages;
        public boolean isFirstPage;
        public int prePage;
        public int nextPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int lastPage;
        public int firstPage;
        public List<ListBean> records;
        public static class ListBean implements Serializable {

            /**
             * 状态 0：未发布（未执行）；1：已发布（待执行）；2：已执行（执行中）
             */

            public String proposalCycle;
            public String displayProposalName;
            public int status;
            public String updateTime;
            /**
             * Kept as a string and preset to "0", so a record built without a value reads "0"
             * rather than null.
             */
            public String adjustmentFinishPct = "0";
            public int isExpired;
            /*拒绝原因*/
            public int reasonRejection;
        }
    }
}
