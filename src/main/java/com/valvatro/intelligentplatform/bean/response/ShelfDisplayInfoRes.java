/*
 * Response wrapper whose data is one page of shelf display records, together with a flag marking
 * whether this page is the last.
 */
package com.valvatro.intelligentplatform.bean.response;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

public class ShelfDisplayInfoRes extends BaseBean {

    /**
     * data : {"isLastPage":true,"list":[{"classifyId":11,"classifyName":"3D硅胶毛毯","displayDate":1592294400,"id":3,"modeId":41,"modeName":"2021Q1空气模式","oldCat":"课间娱乐","oldSh":"3#","shName":"K10#"}]}
     */

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    /**
     * ListBean is a non-static inner class, so code that creates it with new needs an enclosing
     * ShelfDisplayInfoRes instance.
     */
    public class ListBean {
        /**
         * isLastPage : true
         * list : [{"classifyId":11,"classifyName":"3D硅胶毛毯","displayDate":1592294400,"id":3,"modeId":41,"modeName":"2021Q1空气模式","oldCat":"课间娱乐","oldSh":"3#","shName":"K10#"}]
         */

        private boolean isLastPage;
        private List<ShelfDisplayBean> list;

        public List<ShelfDisplayBean> getList() {
            return list;
        }

        public void setList(List<ShelfDisplayBean> list) {
            this.list = list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }
    }
}
