/*
 * Contract for a shelf info screen, with callbacks for display data keyed by place id and cache
 * key, for shelf, display, IP and sales loads, and for category refresh, plus isEditProportion,
 * which returns a flag to the caller.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;

import java.util.List;

public interface ISetShelfInfoView {
    void getDisplayData(int displayPlaceId, String cacheKey);

    void getShelfList(boolean isRefresh);

    void getDisplayList(boolean isLoadMore, boolean isShowContent);

    boolean isEditProportion();

    void refreshDisplayClass(List<DisplayCategoryBean> classifyList);

    void getShelfIpList(boolean isRefresh);

    void getDisplaySaleInfo();
}
