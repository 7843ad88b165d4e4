/*
 * Callbacks that a presenter uses to hand the approval list screen its store list, the outcome of
 * each paged list request and the store-code search results.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;

import java.util.List;

public interface IApprovalListView {

    void getStoreList(StoreListBean bean);

    void getApprovalListRes(boolean isSuccess);

    void onSearchResult(List<SearchApprovalBean> data);
}
