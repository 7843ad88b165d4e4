/*
 * Keeps a search history of store names and persists it through SharedPreferUtil in the SP_MINISO
 * store, under a key built from the caller's key. The list is loaded once in the constructor, and
 * each change writes the whole list back. The newest query sits at index 0, so positions given to
 * the lookup and delete methods follow that order.
 */
package com.valvatro.intelligentplatform.storeloss.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCommonPresenter extends SPBasePresenter {
    private ISearchApprovalView iView;

    private List<SearchApprovalBean> historyList;
    private List<SearchApprovalBean> searchList;

    private static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY";
    private String historyKey;


    public SearchCommonPresenter(ISearchApprovalView iView, String key) {
        StringBuilder historyKeyBuilder = new StringBuilder(KEY_SEARCH_HISTORY);
        historyKeyBuilder.append(key);
        // For example, key "shelf" gives "KEY_SEARCH_HISTORYshelf", so each caller key has its own
        // separate history.
        historyKey = historyKeyBuilder.toString();
        this.iView = iView;

        // A null result is tolerated, because saveSearchHistory creates the list on first use.
        historyList = SharedPreferUtil.getList("SP_MINISO", historyKey, SearchApprovalBean.class);
    }


    public void saveSearchHistory(String query) {
        if (StringUtils.isEmpty(query)) {
            return;
        }

        if (this.historyList == null) {
            this.historyList = new ArrayList<>();
        }

        // An existing entry is moved to the front instead of being duplicated
        for (SearchApprovalBean item : historyList) {
            if (query.equals(item.getStoreName())) {
                // Removing inside the for-each only works because the method returns right after.
                // Letting the loop continue would throw ConcurrentModificationException.
                historyList.remove(item);
                historyList.add(0, item);
                SharedPreferUtil.setList("SP_MINISO", historyKey, historyList);
                return;
            }
        }
        // Exactly ten entries triggers dropping the last and oldest one, so a full list of 10 is
        // still 10 after the new query is put first.
        if (historyList.size() == 10) {
            historyList.remove(historyList.size() - 1);
        }

        SearchApprovalBean addBean = new SearchApprovalBean();
        addBean.setStoreName(query);
        this.historyList.add(0, addBean);
        SharedPreferUtil.setList("SP_MINISO", historyKey, historyList);
    }

    public String getQueryByHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            // The position must be a valid index, because an out-of-range value throws instead of
            // returning null.
            SearchApprovalBean item = historyList.get(position);
            if (item != null) {
                return item.getStoreName();
            }
        }
        return null;
    }

    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.remove(position);
            SharedPreferUtil.setList("SP_MINISO", historyKey, historyList);
        }
    }

    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            // The stored key is removed rather than saving an empty list, so the next load finds
            // nothing stored.
            SharedPreferUtil.removeKey("SP_MINISO", historyKey);
        }
    }


    public List<SearchApprovalBean> getHistoryList() {
        // Returns the live list, so caller changes affect what the next save persists.
        return historyList;
    }

    public List<SearchApprovalBean> getSearchList(){return searchList;}
}
