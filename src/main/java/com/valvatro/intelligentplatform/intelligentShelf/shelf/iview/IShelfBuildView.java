/*
 * Callbacks for building a shelf: a spreadsheet export URL, two loading indicators and save
 * results with revert and refresh flags, plus a getter the caller uses to pull statistical rows.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.util.List;

public interface IShelfBuildView {
    void createShelfExcelRes(String url);
    void showLoading();
    void showUploadImageLoading(String cacheKey);
    void saveShelfDsRes(boolean isRevert, boolean isRefresh);
    List<StatisticalBean> getStatisticalList();
}
