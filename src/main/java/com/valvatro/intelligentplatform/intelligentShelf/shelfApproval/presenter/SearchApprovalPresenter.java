/*
 * Drives the store search screen. A text search fills searchList, and picking a result by index
 * replaces searchList with that store's approvals. Outcomes reach the view only as success flags,
 * and the view then reads getSearchList or getHistoryList. Search history is kept
 * most-recent-first, up to 10 entries, and is persisted in shared preferences under a fixed key
 * after each change.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SearchApprovalPresenter extends SPBasePresenter {

    private ISearchApprovalView iView;

    private List<SearchApprovalBean> historyList;
    private List<SearchApprovalBean> searchList;

    public SearchApprovalPresenter(ISearchApprovalView iView) {
        this.iView = iView;

        // The history is read once here and may be null; saveSearchHistory creates it on demand,
        // and the other history methods treat null as empty.
        this.historyList = SharedPreferUtil.getList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", SearchApprovalBean.class);
    }

    /**
     * The text is sent as storeCodeOrName; on success the payload is stored even when it is null.
     */
    public void queryApprovalByCon(String search) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeCodeOrName", search);

        enqueue(((API) mApi).queryStoreBySearch(makeRequestBody(params)),
                new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<SearchApprovalBean>> data, Response response) {
                        searchList = data.getData();
                        iView.queryStoreBySearchRes(true);
                    }

                    @Override
                    public void onFail(Throwable error) {
                        iView.queryStoreBySearchRes(false);
                    }
                });
    }

    /**
     * position indexes the current searchList, and an out-of-range index throws. On success
     * searchList is replaced by the store's approvals, so later positions refer to the new list.
     * An empty or null list reports failure without sending a request.
     */
    public void queryApprovalByCode(int position) {
        if (!ListUtils.isEmptyList(searchList)) {
            SearchApprovalBean bean = searchList.get(position);
            enqueue(((API) mApi).queryApprovalByStoreCode(bean.getStoreCode()),
                    new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
                        @Override
                        public void onSucceed(BaseResponse<List<SearchApprovalBean>> data, Response response) {
                            searchList = data.getData();
                            iView.queryApprovalByCode(true);
                        }

                        @Override
                        public void onFail(Throwable error) {
                            iView.queryApprovalByCode(false);
                        }
                    });
        } else {
            iView.queryApprovalByCode(false);
        }
    }

    public void saveSearchHistory(String search) {
        if (!StringUtils.isEmpty(search)) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }

            // an existing entry is moved to the front instead of being added again
            for (SearchApprovalBean bean : historyList) {
                // Returning right after moving the entry keeps the for-each loop from continuing
                // over the modified list; the list is persisted before that return.
                if (search.equals(bean.getStoreName())) {
                    historyList.remove(bean);
                    historyList.add(0, bean);

                    SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", historyList);
                    return;
                }
            }

            // With exactly 10 entries the oldest, at the end, is dropped first, so adding keeps
            // the size at 10.
            if (historyList.size() == 10) {
                historyList.remove(historyList.size() - 1);
            }

            // New history entries carry only the search text, stored as the store name.
            SearchApprovalBean bean = new SearchApprovalBean();
            bean.setStoreName(search);

            historyList.add(0, bean);
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", historyList);
        }
    }

    /**
     * Returns null for an empty history or a null entry; an out-of-range position throws.
     */
    public String getQueryByHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            SearchApprovalBean bean = historyList.get(position);
            if (bean != null) {
                return bean.getStoreName();
            }
        }

        return null;
    }

    /**
     * Removes by index and then persists the whole remaining list.
     */
    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.remove(position);
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", historyList);
        }
    }

    /**
     * Clears the list in memory and removes the key rather than saving an empty list; it does
     * nothing when the history is already empty or null.
     */
    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY");
        }
    }

    public List<SearchApprovalBean> getHistoryList() {
        return historyList;
    }

    public List<SearchApprovalBean> getSearchList() {
        return searchList;
    }
}
