/*
 * Combines everything for one approval detail: the current and source shelf displays, store info,
 * approval log, stock comparison, statistics, proposal groups and category data. The store, shelf
 * display, approval log and statistics getters are @Bindable. No setter raises a change event, so
 * bound views refresh only when their bindings are evaluated again. Each setter stores the
 * reference it is given, so later changes the caller makes to a passed list or bean show up here.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.List;

public class ShelfApprovalDetailBean extends BaseObservable {

    /**
     * These two displays are held independently; setting one never touches the other.
     */
    private ShelfDisplayBean shelfDisplay;
    private ShelfDisplayBean sourceShelfDisplay;
    private StoreInfoBean store;
    private List<ApprovalLogListBean> approvalLogList;
    private List<StockCompareBean> stockCompareList;
    private List<StatisticalBean> statisticsList;
    /**
     * A public field with no accessors, read and written directly and not bindable.
     */
    public List<DisplaySuggestionDetailBean.Group> displayProposalMeterList;

    /**
     * Exposed only through plain accessors below, like the source display and stock comparison
     * list.
     */
    private List<CategoryInfoBean> categoryDataDTOS;

    @Bindable
    public List<ApprovalLogListBean> getApprovalLogList() {
        return approvalLogList;
    }

    public void setApprovalLogList(List<ApprovalLogListBean> approvalLogList) {
        this.approvalLogList = approvalLogList;
    }

    @Bindable
    public List<StatisticalBean> getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(List<StatisticalBean> statisticsList) {
        this.statisticsList = statisticsList;
    }

    @Bindable
    public StoreInfoBean getStore() {
        return store;
    }

    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    @Bindable
    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }

    public void setShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.shelfDisplay = shelfDisplay;
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }

    /**
     * Despite the parameter name, this assigns sourceShelfDisplay and leaves shelfDisplay
     * unchanged.
     */
    public void setSourceShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.sourceShelfDisplay = shelfDisplay;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public void setStockCompareList(List<StockCompareBean> stockCompareList) {
        this.stockCompareList = stockCompareList;
    }

    public List<CategoryInfoBean> getCategoryDataDTOS() {
        return categoryDataDTOS;
    }

    public void setCategoryDataDTOS(List<CategoryInfoBean> categoryDataDTOS) {
        this.categoryDataDTOS = categoryDataDTOS;
    }
}
