/*
 * Loads one feedback record's subclass lists page by page and keeps them in three lists that the
 * view reads back after each callback. The record comes from the activity's "itemData" extra at
 * construction. getFeedbackList posts that record with the current page and query type, and merges
 * the response into the lists chosen by its flag. The caller drives paging through setPageNum and
 * isLastPage and sets the query type with setActionType before loading; the presenter never
 * advances the page itself.
 */
package com.valvatro.intelligentplatform.subclass.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.subclass.bean.FeedBackPageResp;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FeedbackPagePresenter extends SPBasePresenter {

    private IFeedbackPageView iView;
    //必须
    private List<SubclassFeedbackDetailListBean.ListBean> sourceList;
    //暂时不必
    private List<SubclassFeedbackDetailListBean.ListBean> temperaryUnnecessraryList;

    //未来不必
    private List<SubclassFeedbackDetailListBean.ListBean> futureUnnecessraryList;

    /**
     * Starts at 1; on page 1 the target list is cleared before rows are added, and later pages
     * append.
     */
    private int pageNum;
    /**
     * Updated only when a necessary-list page comes back non-empty, so an empty page keeps the
     * previous value.
     */
    private boolean isLastPage;
    private SubclassFeedbackListBean.DataBean sourceData;
    /**
     * Sent as queryType; it stays 0 until setActionType is called.
     */
    private int actionType;

    /**
     * Flag values used by getFeedbackList: 1 refreshes both unneeded lists, 2 and 3 refresh one
     * each, and anything else refreshes the necessary list.
     */
    public final int NECESSARY_CLASS_FLAG = 0; //必须细类
    public final int BOTH_UNNECESSARY_CLASS_FLAG = 1; //两个都不是细类
    public final int TEMPERARY_UNNECESSARY_CLASS_FLAG = 2; //暂时不必细类
    public final int FUTURE_UNNECESSARY_CLASS_FLAG = 3; //未来不必细类

    public FeedbackPagePresenter(Activity activity, IFeedbackPageView iView) {
        this.iView = iView;
        pageNum = 1;

        // With no extras, sourceData stays null, and getFeedbackList then sends nothing and never
        // calls the view.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            sourceData = (SubclassFeedbackListBean.DataBean) bundle.getSerializable("itemData");
        }

        sourceList = new ArrayList<>();

        temperaryUnnecessraryList = new ArrayList<>();

        futureUnnecessraryList = new ArrayList<>();

    }

    public void getFeedbackList(final int flag) {
        if (sourceData != null) {

            Map<String, Object> map = new HashMap<>();
            map.put("scFeedbackId", sourceData.getScFeedbackId());
            map.put("queryType", actionType);
            map.put("pageNum", pageNum);
            // Fixed page size of 10 rows per request.
            map.put("pageSize", 10);

            enqueue(((API) mApi).getFeedbackList(makeRequestBody(map)), new INetworkCallBack<FeedBackPageResp>() {
                @Override
                public void onSucceed(FeedBackPageResp data, Response response) {
                    if (data.getData() != null) {
                        // Flag 1 merges both unneeded lists from the same response; for example,
                        // page 1 with 3 and 2 rows leaves the lists at 3 and 2, and page 2 appends
                        // to them.
                        if (flag == 1) {

                            if (pageNum == 1) {
                                temperaryUnnecessraryList.clear();
                                futureUnnecessraryList.clear();
                            }

                            if (!ListUtils.isEmptyList(data.getData().getScUnNeedList().getList())) {
                                temperaryUnnecessraryList.addAll(data.getData().getScUnNeedList().getList());
                            }

                            if (!ListUtils.isEmptyList(data.getData().getScUnNeedFutureList().getList())) {
                                futureUnnecessraryList.addAll(data.getData().getScUnNeedFutureList().getList());
                            }

                        } else if (flag == 2) {
                            if (pageNum == 1) {
                                temperaryUnnecessraryList.clear();
                            }

                            if (!ListUtils.isEmptyList(data.getData().getScUnNeedList().getList())) {
                                temperaryUnnecessraryList.addAll(data.getData().getScUnNeedList().getList());
                            }
                        } else if (flag == 3) {
                            if (pageNum == 1) {
                                futureUnnecessraryList.clear();
                            }

                            if (!ListUtils.isEmptyList(data.getData().getScUnNeedFutureList().getList())) {
                                futureUnnecessraryList.addAll(data.getData().getScUnNeedFutureList().getList());
                            }
                        } else {
                            // Any flag other than 1 to 3, including 0, lands here.
                            if (pageNum == 1) {
                                sourceList.clear();
                            }

                            if (!ListUtils.isEmptyList(data.getData().getScNeedList().getList())) {
                                sourceList.addAll(data.getData().getScNeedList().getList());
                                isLastPage = data.getData().getScNeedList().isLastPage();
                            }
                        }
                        // The view is told of success only after the lists are updated, so it can
                        // read them at once.
                        iView.getFeedbackList(true, flag);

                    } else {
                        iView.getFeedbackList(false, flag);
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    iView.getFeedbackList(false, flag);
                }
            });
        }
    }

    /**
     * Needs the itemData extra; an empty or missing date yields just the label.
     */
    public String getActionDateStr() {
        String date = sourceData.getActionDate();
        return "数据更新时间：" + (StringUtils.isEmpty(date) ? "" : date);
    }


    public void setActionType(int actionType) {
        this.actionType = actionType;
    }


    public int getPageNum() {
        return pageNum;
    }

    /**
     * The caller sets the next page before calling getFeedbackList; setting 1 makes the next
     * response replace the list rather than append to it.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Returns the live list, so later loads change what the caller holds.
     */
    public List<SubclassFeedbackDetailListBean.ListBean> getSourceList() {
        return sourceList;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getTemperaryUnnecessraryList() {
        return temperaryUnnecessraryList;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getFutureUnnecessraryList() {
        return futureUnnecessraryList;
    }
}
