/*
 * Paged response wrapper in which data holds three pages, one per category list. Each page pairs a
 * last-page flag with entries of the detail list's entry type, so callers can tell whether more
 * pages remain.
 */
package com.valvatro.intelligentplatform.subclass.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

public class FeedBackPageResp extends BaseBean {

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, as is its nested DataBean, so each instance is tied to an enclosing
     * object; only getters are provided for the three pages.
     */
    public class ListBean {

        private DataBean scNeedList;//必要清单
        private DataBean scUnNeedFutureList;//暂不必要清单，未来一个月可投放
        private DataBean scUnNeedList;//暂不必要清单，暂不考虑引入

        public DataBean getScNeedList() {
            return scNeedList;
        }

        public DataBean getScUnNeedFutureList() {
            return scUnNeedFutureList;
        }

        public DataBean getScUnNeedList() {
            return scUnNeedList;
        }

        public class DataBean {
            private boolean isLastPage;
            private List<SubclassFeedbackDetailListBean.ListBean> list;

            public boolean isLastPage() {
                return isLastPage;
            }

            public void setLastPage(boolean lastPage) {
                isLastPage = lastPage;
            }

            public List<SubclassFeedbackDetailListBean.ListBean> getList() {
                return list;
            }

        }
    }
}
