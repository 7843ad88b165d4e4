/*
 * Shape of the answer for one page of channel-guide notices. data.pageInfo holds the notices and
 * flags telling whether this page is the first or the last. Each getter returns null when the
 * answer lacks that level.
 */
package com.valvatro.intelligentplatform.channalGuide.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

/**
 * A page of channel-guide notices.
 */
public class GuideListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }
    }

    public static class PageInfoBean {
        private boolean isFirstPage;
        /**
         * True when this page is the last one.
         */
        private boolean isLastPage;
        private List<GuideBean> list;

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<GuideBean> getList() {
            return list;
        }
    }
}
