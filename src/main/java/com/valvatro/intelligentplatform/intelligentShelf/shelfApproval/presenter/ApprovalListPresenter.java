/*
 * Loads the approval list screen's data through the API and reports results back through
 * IApprovalListView. The store list is fetched once and then served from a cache. Selecting a
 * store starts an approval lookup by its store code, and the result list goes straight to the
 * view. The "all" and "to do" display list requests share pageNum and a page size of 10, and both
 * feed initDisplayList. initDisplayList resets the accumulated list on page 1 and appends each
 * later page. The caller sets pageNum, requests a page, and after getApprovalListRes(true) reads
 * getList, getTmpList and isLastPage.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.ShelfDisplayInfoRes;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.IApprovalListView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ApprovalListPresenter extends SPBasePresenter {

    private IApprovalListView iView;
    /**
     * Holds the first store list payload that was not null, so getStoreListBean answers later
     * calls without a request.
     */
    private StoreListBean storeListBean;
    private StoreBean selectStore;

    //当前页
    private int pageNum;
    //最后一页
    private boolean isLastPage;

    /**
     * tmpList is the most recent non-empty page as received, while list accumulates every page
     * since page 1.
     */
    private List<ShelfDisplayBean> tmpList;
    private List<ShelfDisplayBean> list;

    /**
     * pageNum starts at 1, so the first list response clears the list before appending; tmpList
     * stays null until a non-empty page arrives.
     */
    public ApprovalListPresenter(IApprovalListView iView) {
        this.iView = iView;
        this.pageNum = 1;
        this.list = new ArrayList<>();
    }

    /**
     * On failure the view gets null, the same value that setSelectStore sends when the selection
     * is cleared.
     */
    public void queryApprovalByCode(String storeCode) {
        enqueue(((API) mApi).queryApprovalByStoreCode(storeCode),
                new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<SearchApprovalBean>> data, Response response) {
                        iView.onSearchResult(data.getData());
                    }

                    @Override
                    public void onFail(Throwable error) {
                        iView.onSearchResult(null);
                    }
                });
    }

    /**
     * A null store clears the results on the view without any network call.
     */
    public void setSelectStore(StoreBean selectStore) {
        this.selectStore = selectStore;

        if (this.selectStore == null) {
            iView.onSearchResult(null);
        } else {
            queryApprovalByCode(this.selectStore.getStoreCode());
        }
    }

    public StoreBean getSelectStore() {
        return selectStore;
    }

    /**
     * Only a payload that is not null is cached; after a failure or a null payload, the next call
     * requests the list again.
     */
    public void getStoreListBean() {
        if (storeListBean != null) {
            iView.getStoreList(storeListBean);
        } else {
            enqueue(((API) mApi).getNotCloseStoreList("20"), new INetworkCallBack<BaseResponse<StoreListBean>>() {
                @Override
                public void onSucceed(BaseResponse<StoreListBean> data, Response response) {
                    storeListBean = data.getData();
                    iView.getStoreList(data.getData());
                }

                @Override
                public void onFail(Throwable error) {
                    iView.getStoreList(null);
                }
            });
        }
    }

    /**
     * 陈列图列表 (全部陈列图)
     */
    public void getShelfDisplayAllList() {
        // Example: with pageNum 2 the body sent is {pageNum: 2, pageSize: 10}.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);

        // Success goes through initDisplayList, which still reports failure when the body or its
        // data is null.
        enqueue(((API) mApi).getShelfDisplayList(makeRequestBody(params)), new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes data, Response response) {
                initDisplayList(data);
            }

            @Override
            public void onFail(Throwable error) {
                iView.getApprovalListRes(false);
            }
        });
    }

    /**
     * 陈列图列表 (待处理)
     */
    public void getShelfDisplayTodoList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);

        // The request body is the same as for the full list; only the endpoint differs.
        enqueue(((API) mApi).getShelfDisplayTodoList(makeRequestBody(params)),
                new INetworkCallBack<ShelfDisplayInfoRes>() {
                    @Override
                    public void onSucceed(ShelfDisplayInfoRes data, Response response) {
                        initDisplayList(data);
                    }

                    @Override
                    public void onFail(Throwable error) {
                        iView.getApprovalListRes(false);
                    }
                });
    }

    /**
     * On page 1 the list is cleared before the null check, so a failed first page still empties
     * it. Trace: page 1 with 10 items gives list 10; with pageNum 2 and 10 more items, list is 20
     * and tmpList holds the last 10.
     */
    private void initDisplayList(ShelfDisplayInfoRes res) {
        if (pageNum == 1) {
            if (list != null) {
                list.clear();
            }

            // This clears the previous response's own list object; list has its own copies via
            // addAll, so it is not affected.
            if (tmpList != null) {
                tmpList.clear();
            }
        }

        if (res == null || res.getData() == null) {
            iView.getApprovalListRes(false);
        } else {
            // isLastPage changes only when data is present; a failed response keeps the previous
            // value.
            isLastPage = res.getData().isLastPage();
            // An empty later page leaves tmpList pointing at the previous page and list unchanged,
            // but the view still gets true.
            if (!ListUtils.isEmptyList(res.getData().getList())) {
                tmpList = res.getData().getList();
                list.addAll(tmpList);
            }

            iView.getApprovalListRes(true);
        }
    }

    /**
     * Callers must set this before either list request; 1 means a fresh load that replaces the
     * accumulated list.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<ShelfDisplayBean> getList() {
        return list;
    }

    public List<ShelfDisplayBean> getTmpList() {
        return tmpList;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
