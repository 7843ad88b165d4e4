/*
 * Callbacks for a store shelf application screen: display info reloads, save results with a
 * message, and a commit dialog listing stock comparison entries.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.List;

public interface IStoreShelfApply {
    void getShelfDisplayInfo(boolean isRefresh);
    void saveShelfDsRes(boolean isRefresh, String message);
    void showCommitDialog(List<StockCompareBean> stockInfoList);
}
