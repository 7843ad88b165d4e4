/*
 * Searches stores by code or name, then loads the subclass feedback list of a chosen result, and
 * keeps a search history persisted in shared preferences. querySubclassByCon fills searchList, and
 * querySubclassByCode reads a position from it, so the search must finish first. On success the
 * lookup replaces searchList with the feedback rows. History is loaded once in the constructor,
 * and every change is written back under the same preference key.
 */
package com.valvatro.intelligentplatform.subclass.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListReqBean;
import com.valvatro.intelligentplatform.subclass.iview.ISearchSubclassView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SearchSubclassPresenter extends SPBasePresenter {

    private ISearchSubclassView iView;
    private List<SubclassFeedbackListBean.DataBean> historyList;
    private List<SubclassFeedbackListBean.DataBean> searchList;
    /**
     * page and count never change, so each code lookup asks for page 1 with 20 rows.
     */
    private int page = 1;
    private int count = 20;

    public SearchSubclassPresenter(ISearchSubclassView iView) {
        this.iView = iView;
        // May be null when nothing is stored; saveSearchHistory then creates the list on first
        // use.
        historyList = SharedPreferUtil.getList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY", SubclassFeedbackListBean.DataBean.class);
    }

    public void querySubclassByCon(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeCodeOrName", code);
        enqueue(((API) mApi).getSubclassStoreBySearch(makeRequestBody(map)), new INetworkCallBack<BaseResponse<List<SubclassFeedbackListBean.DataBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<SubclassFeedbackListBean.DataBean>> data, Response response) {
                // Replaces the previous results; the view reads them through getSearchList.
                searchList = data.getData();
                iView.queryStoreBySearchRes(true);
            }

            @Override
            public void onFail(Throwable e) {
                iView.queryStoreBySearchRes(false);
            }
        });
    }

    /**
     * The position indexes the current searchList; an empty or null list reports failure at once,
     * without a request.
     */
    public void querySubclassByCode(int position) {

        if (!ListUtils.isEmptyList(searchList)) {

            SubclassFeedbackListBean.DataBean bean = searchList.get(position);

            SubclassFeedbackListReqBean requestBean = new SubclassFeedbackListReqBean();
            requestBean.setPageNum(page);
            requestBean.setPageSize(count);
            requestBean.setStoreCode(bean.getStoreCode());
            enqueue(((API) mApi).getSubclassList(makeRequestBody(requestBean)), new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
                @Override
                public void onSucceed(BaseResponse<SubclassFeedbackListBean> data, Response response) {
                    LogUtils.d("获取细类反馈列表-成功:" + String.valueOf(data.getData()));

                    // The code is trimmed before the match, so " 200" also counts as success.
                    if ("200".equals(data.getCode().trim())) {

                        // From here getSearchList returns feedback rows, not search results, so a
                        // later position refers to these rows.
                        searchList = data.getData().getList();

                        iView.queryApprovalByCode(true);

                    } else {
                        iView.queryApprovalByCode(false);
                    }

                }

                @Override
                public void onFail(Throwable e) {
                    LogUtils.d("--------获取细类反馈列表-失败----------");
                    LogUtils.d(e.getMessage());
                    iView.queryApprovalByCode(false);
                }
            });

        } else {
            iView.queryApprovalByCode(false);
        }
    }

    public void saveSearchHistory(String name) {
        // Empty names are ignored, and a name already present as a store name returns without
        // writing; for example, with history A, saving A changes nothing and saving B gives A, B.
        if (!StringUtils.isEmpty(name)) {

            if (historyList == null) {
                historyList = new ArrayList<>();
            }

            //重复的
            for (SubclassFeedbackListBean.DataBean bean : historyList) {
                if (name.equals(bean.getStoreName())) {
                    return;
                }
            }

            SubclassFeedbackListBean.DataBean bean = new SubclassFeedbackListBean.DataBean();
            bean.setStoreName(name);

            // New names go at the end, and the whole list is rewritten each time.
            historyList.add(bean);
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY", historyList);
        }
    }

    /**
     * Returns null when the history is empty or the entry is null.
     */
    public String getQueryByHistory(int position) {

        String name = null;

        if (!ListUtils.isEmptyList(historyList)) {

            SubclassFeedbackListBean.DataBean bean = historyList.get(position);
            if (bean != null) {
                name = bean.getStoreName();
            }
        }
        return name;
    }

    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {

            // An out-of-range position throws IndexOutOfBoundsException before anything is
            // persisted.
            historyList.remove(position);

            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY", historyList);
        }
    }

    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            // Clears memory and removes the key rather than writing an empty list; an already
            // empty history is left alone.
            historyList.clear();

            SharedPreferUtil.removeKey("SP_MINISO", "KEY_SEARCH_SUBCLASS_HISTORY");

        }
    }

    public List<SubclassFeedbackListBean.DataBean> getHistoryList() {
        return historyList;
    }

    public List<SubclassFeedbackListBean.DataBean> getSearchList() {
        return searchList;
    }

}
