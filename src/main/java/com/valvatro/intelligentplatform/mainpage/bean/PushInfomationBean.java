/*
 * Carries push counts, a device token and display category update records, with getters for the
 * scalar fields and no setters.
 */
package com.valvatro.intelligentplatform.mainpage.bean;

import java.util.List;

public class PushInfomationBean {
    private int count;

    private String devToken;

    private int calibrationCount;

    private int shelfCount;
    private int proposalCount;
    /**
     * This is the only public field of the outer class, read directly and null until assigned.
     */
    public List<DisplayCategoryUpdateRecordDto> displayCategoryUpdateRecords;

    public int getCount() {
        return count;
    }

    public String getDevToken() {
        return devToken;
    }

    public int getCalibrationCount() {
        return calibrationCount;
    }

    public int getShelfCount() {
        return shelfCount;
    }

    public int getProposalCount() {
        return proposalCount;
    }

    public static class DisplayCategoryUpdateRecordDto {
        public String createTime;
        public String displayCode;
        public String displayName;
        /**
         * The boxed id and type may be null, unlike the outer class's primitive counts, which
         * default to zero.
         */
        public Long id;
        public Integer type;
    }
}
