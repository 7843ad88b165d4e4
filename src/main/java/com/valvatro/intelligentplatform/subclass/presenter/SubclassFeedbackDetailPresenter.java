/*
 * Fetches the editable detail of one subclass feedback and sends it back as a save or a commit.
 * getDetailList passes the response to the view, which may keep it with setSourceData.
 * SaveOrCommit flattens the three category lists of that bean into a request and reports the
 * outcome with the same action type. pageNum is only stored here for the caller, and no request in
 * this class reads it.
 */
package com.valvatro.intelligentplatform.subclass.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.subclass.bean.CommitOrSaveSubclassFeedbackDetailBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SubclassFeedbackDetailPresenter extends SPBasePresenter {
    /**
     * Held for the view; nothing here fills it except setSourceData.
     */
    private SubclassFeedbackDetailListBean sourceData;
    private ISubclassFeedbackDetailView iSubclassFeedbackDetailView;
    private int pageNum;

    public SubclassFeedbackDetailPresenter(ISubclassFeedbackDetailView iSubclassFeedbackDetailView) {
        this.iSubclassFeedbackDetailView = iSubclassFeedbackDetailView;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void getDetailList(String scFeedbackId) {
        // The id is passed straight to the API call rather than into a JSON body.
        enqueue(((API) mApi).getSubclassDetailList(scFeedbackId), new INetworkCallBack<BaseResponse<SubclassFeedbackDetailListBean>>() {
            @Override
            public void onSucceed(BaseResponse<SubclassFeedbackDetailListBean> data, Response response) {
                LogUtils.d("细类反馈详情编辑列表-成功:" + String.valueOf(data.getData()));
                // Only a "200" code reaches the view, and onFail below only logs, so on failure
                // the view gets no callback.
                if ("200".equals(data.getCode())) {
                    iSubclassFeedbackDetailView.getDetailList(data.getData());
                }
            }

            @Override
            public void onFail(Throwable e) {
                LogUtils.d("--------细类反馈详情编辑列表-失败----------");
                LogUtils.d(e.getMessage());
            }
        });
    }

    public SubclassFeedbackDetailListBean getSourceData() {
        return sourceData;
    }

    public void setSourceData(SubclassFeedbackDetailListBean sourceData) {
        this.sourceData = sourceData;
    }


    /**
     * Each of the three source lists is copied item by item into its request list, keeping code,
     * name and status; the three loops differ only in their source and target lists.
     */
    public void SaveOrCommit(final int actionType, SubclassFeedbackDetailListBean bean) {

        CommitOrSaveSubclassFeedbackDetailBean saveBean = new CommitOrSaveSubclassFeedbackDetailBean();
        saveBean.setActionType(actionType);
        saveBean.setScFeedbackId(bean.getScFeedbackId());

        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> needList = new ArrayList<>();
        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> unneedList = new ArrayList<>();
        List<CommitOrSaveSubclassFeedbackDetailBean.DataBean> unneedFutureList = new ArrayList<>();

        // Expects all three lists of the bean to be non-null, since each is iterated directly.
        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScNeedList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();

            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            // For actionType 1, status 0 is raised to 1 on the caller's own bean before copying,
            // so the change stays in the view's data even if the request fails. For example,
            // status 0 is sent as "1" and status 2 stays "2", while with any other actionType 0
            // goes out as "0".
            if ((actionType == 1) && (listBean.getCategoryListStatus() == 0)) {
                listBean.setCategoryListStatus(1);
            }
            // The status is sent as text, built by string concatenation.
            dataBean.categoryListStatus = listBean.getCategoryListStatus() + "";
            needList.add(dataBean);
        }

        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScUnNeedList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();

            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            if ((actionType == 1) && (listBean.getCategoryListStatus() == 0)) {
                listBean.setCategoryListStatus(1);
            }
            dataBean.categoryListStatus = listBean.getCategoryListStatus() + "";
            unneedList.add(dataBean);
        }

        for (SubclassFeedbackDetailListBean.ListBean listBean : bean.getScUnNeedFutureList()) {
            CommitOrSaveSubclassFeedbackDetailBean.DataBean dataBean = new CommitOrSaveSubclassFeedbackDetailBean.DataBean();

            dataBean.setSmallCategoryCode(listBean.getSmallCategoryCode());
            dataBean.setSmallCategoryName(listBean.getSmallCategoryName());
            if ((actionType == 1) && (listBean.getCategoryListStatus() == 0)) {
                listBean.setCategoryListStatus(1);
            }
            dataBean.categoryListStatus = listBean.getCategoryListStatus() + "";
            unneedFutureList.add(dataBean);
        }

        saveBean.setScNeedList(needList);
        saveBean.setScUnNeedList(unneedList);
        saveBean.setScUnNeedFutureList(unneedFutureList);

        // One request carries all three lists together with the action type and the feedback id.
        enqueue(((API) mApi).saveOrCommitSubclass(makeRequestBody(saveBean)), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse data, Response response) {
                LogUtils.d("--------保存/提交细类反馈-成功----------");

                // SPBasePresenter.handleResponse sends any other code to onFail below.
                if ("200".equals(data.getCode())) {
                    iSubclassFeedbackDetailView.saveOrCommitResult(actionType, true);
                }
            }

            @Override
            public void onFail(Throwable e) {
                LogUtils.d("--------保存/提交细类反馈-失败----------");
                LogUtils.d(e.getMessage());
                // Failure passes back the same action type, so the view can tell which action
                // failed.
                iSubclassFeedbackDetailView.saveOrCommitResult(actionType, false);
            }
        });

    }
}
