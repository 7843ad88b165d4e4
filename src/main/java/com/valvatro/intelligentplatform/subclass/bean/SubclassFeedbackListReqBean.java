package com.valvatro.intelligentplatform.subclass.bean;

/**
 * Query of the feedback task list: a page, optionally of one store and a date range.
 */
public class SubclassFeedbackListReqBean {
    /**
     * Only setters exist. Unset ints stay 0 and unset strings stay null.
     */
    private int pageNum;
    private int pageSize;
    private String storeCode;
    /**
     * The date range is optional; either end may be left null.
     */
    private String startPostDate;
    private String endPostDate;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStartPostDate(String startPostDate) {
        this.startPostDate = startPostDate;
    }

    public void setEndPostDate(String endPostDate) {
        this.endPostDate = endPostDate;
    }
}
