/*
 * View for a feedback list: shows and hides a loading state, then gets the loaded rows and whether
 * the load succeeded.
 */
package com.valvatro.intelligentplatform.subclass.iview;

import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;

import java.util.List;

public interface ISubclassFeedbackListView {
    void showLoading();

    void hideLoading();

    void getListSuccessfully(boolean isSuccess, List<SubclassFeedbackListBean.DataBean> list);
}
