/*
 * Shows a stock comparison table with a fixed left column of display classes and a right-hand
 * block of figures, filtered and sorted on the client. refreshData merges the incoming rows,
 * builds the big-category map from the host activity's shared ViewModel and rebuilds the filter
 * choices. After that, onFilter and the column-header clicks only change the stored selections or
 * sortType and call showList. showList filters and sorts the held rows and hands the same list to
 * both recycler views. Horizontal scrolling of header and body is mirrored through scrollListener,
 * and vertical scrolling of the two lists is tied together in initView.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfDataBeanUtils;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.InventoryComparisonPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils;
import com.valvatro.intelligentplatform.view.CustomUpDownFilterView;
import com.valvatro.intelligentplatform.view.FilterLayout;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 库存对比
 */
public class InventoryComparisonFragment extends SPLazyBaseFragment<InventoryComparisonPresenter> implements FilterLayout.OnFilterListener {

    /**
     * Latest selections from the filter layout, kept so that a re-sort or new data reapplies them;
     * they stay null until onFilter first runs.
     */
    List<MultipleChoicePopup.ResultItem> bigCategorySelectResult;
    List<MultipleChoicePopup.ResultItem> displaySelectResult;
    List<MultipleChoicePopup.ResultItem> shelvesSelectResult;

    ScrollListenerHorizontalScrollView
            hsvw_header,
            hsvw_right_list;

    InventoryComparisonRecycleView rcv_list;
    InventoryComLeftRecycleView rcv_left_list;

    private FilterLayout mFilterLayout;

    private TextView mTvwDisplayClass;

    private ScrollListenerHorizontalScrollView mHsvwHeader;

    private ScrollListenerHorizontalScrollView mHsvwRightList;

    private InventoryComLeftRecycleView mRcvLeftList;
    private InventoryComparisonRecycleView mRcvList;

    private View mViewLine;

    /**
     * Rows after filter() merging; every showList call works from this list.
     */
    private List<StockCompareBean> mStockCompareList;
    /**
     * Big-category entries built from the ViewModel's category list and the merged rows; they feed
     * both the category filter choices and the filtering in showList.
     */
    private ArrayMap<String, BigCategoryStockCompareBean> bigCategoryMap;

    @Override
    protected InventoryComparisonPresenter getPresenter() {
        return new InventoryComparisonPresenter();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView();
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_inventory_comparison;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Keeps header and body aligned: a scroll of the header moves the body to the same x and y,
     * and a scroll reported by any other view (the body) moves the header.
     */
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int l, int t, int oldLeft, int oldTop) {
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(l, t);
            } else {
                hsvw_header.scrollTo(l, t);
            }
        }
    };

    private void bindView() {
        hsvw_right_list = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_right_list);
        hsvw_header = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_header);
        rcv_list = (InventoryComparisonRecycleView) findViewById(R.id.rcv_list);
        rcv_left_list = (InventoryComLeftRecycleView) findViewById(R.id.rcv_left_list);
    }

    /**
     * The filter listener can only be set after initView has assigned mFilterLayout.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView();
        mFilterLayout.setListener(this);
    }

    /**
     * Filters mStockCompareList by the stored display, shelf and big-category selections, sorts
     * the result by sortType, and gives the same list to the left and right recycler views so
     * their rows line up.
     */
    public void showList(List<StockCompareBean> list) {
        List<StockCompareBean> tmpList = ShelfDataBeanUtils.INSTANCE.filterStockCompareBean(mStockCompareList, this.displaySelectResult, this.shelvesSelectResult, this.bigCategorySelectResult, this.bigCategoryMap);
        ShelfConvertHandle.sortList(this.sortType, tmpList);
        rcv_left_list.refreshData(tmpList);
        rcv_list.refreshData(tmpList);
    }

    public void refreshData(List<StockCompareBean> list) {
        // Merging runs before the category map is built, so the map is derived from the merged
        // rows.
        mStockCompareList = filter(list);
        // The ViewModel is scoped to the host activity; with no attached activity, or before the
        // category list has a value, bigCategoryMap keeps its earlier value or stays null.
        if (getActivity() != null) {
            AllShelfInfoActivityViewModel viewModel = (new ViewModelProvider(requireActivity())).get(AllShelfInfoActivityViewModel.class);
            List<CategoryInfoBean> bigCategoryList = viewModel.getCategoryListData().getValue();
            if (bigCategoryList != null) {
                bigCategoryMap = ShelfDataBeanUtils.INSTANCE.filterGetBigCategoryStockCompareMap(bigCategoryList, mStockCompareList);
            }
        }
        showList(list);
        // Filter choices are rebuilt from scratch for each new data set; group 1 holds display
        // classes and group 2 holds big categories.
        mFilterLayout.cleanData();
        mFilterLayout.setHint(1, "选择陈列类");
        mFilterLayout.setHint(2, "选择大类");
        ArrayMap<String, StockCompareBean> mulMap = new ArrayMap<>();
        // mulMap keeps the first bean per display code, so each display class appears once as a
        // choice, in first-seen order, even when its code recurs in non-adjacent rows.
        for (StockCompareBean bean : mStockCompareList) {
            if (mulMap.get(bean.getDisplayCode()) == null) {
                mulMap.put(bean.getDisplayCode(), bean);
                mFilterLayout.addItem(1, false, bean.getDisplayName(), bean.getDisplayCode());
            }
        }
        if (this.bigCategoryMap != null && !this.bigCategoryMap.isEmpty()) {
            for (BigCategoryStockCompareBean bean : this.bigCategoryMap.values()) {
                mFilterLayout.addItem(2, false, bean.getBigCategoryName(), bean.getBigCategoryCode());
            }
        }
    }

    /**
     * 去掉没有陈列类编码的项，并把相邻的同一陈列类的米数和数量累加合并
     */
    private List<StockCompareBean> filter(List<StockCompareBean> list) {
        // Only a row whose display code matches the previously kept row is merged; for codes A, A,
        // B, A the result is A (the sum of two rows), B, A.
        List<StockCompareBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StockCompareBean stockCompareBean = list.get(i);
            if (TextUtils.isEmpty(stockCompareBean.getDisplayCode())) {
                continue;
            } else {
                if (result.isEmpty()) {
                    result.add(stockCompareBean);
                } else {
                    StockCompareBean lastStockCompareBean = result.get(result.size() - 1);
                    String displayCode = TextUtils.isEmpty(lastStockCompareBean.getDisplayCode()) ? "" : lastStockCompareBean.getDisplayCode();
                    if (displayCode.equals(stockCompareBean.getDisplayCode())) {
                        // Sums are written into the first kept bean in place, using BigDecimal so
                        // decimal text adds exactly: submitMeter "1.5" and "2.25" give "3.75".
                        // Each summed field must be numeric text, because BigDecimal's string
                        // constructor throws on null or on any other text.
                        lastStockCompareBean.submitMeter = new BigDecimal(lastStockCompareBean.submitMeter).add(new BigDecimal(stockCompareBean.submitMeter)).toString();
                        lastStockCompareBean.stockMeter = new BigDecimal(lastStockCompareBean.stockMeter).add(new BigDecimal(stockCompareBean.stockMeter)).toString();
                        lastStockCompareBean.stockQuantity = new BigDecimal(lastStockCompareBean.stockQuantity).add(new BigDecimal(stockCompareBean.stockQuantity)).toString();
                    } else {
                        result.add(stockCompareBean);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Stores three of the four selections and redraws from the held rows; the inventory-status
     * group is hidden in initView.
     */
    @Override
    public void onFilter(List<MultipleChoicePopup.ResultItem> displaySelectResult, List<MultipleChoicePopup.ResultItem> shelvesSelectResult, List<MultipleChoicePopup.ResultItem> bigCategorySelectResult, List<MultipleChoicePopup.ResultItem> inventoryStatusSelectResult) {
        this.displaySelectResult = displaySelectResult;
        this.shelvesSelectResult = shelvesSelectResult;
        this.bigCategorySelectResult = bigCategorySelectResult;
        showList(mStockCompareList);
    }

    private CustomUpDownFilterView udfv_compare_tip;
    private CustomUpDownFilterView udfv_arrival_quantity_7d;
    private CustomUpDownFilterView udfv_sale_amt_14d;
    private CustomUpDownFilterView udfv_turnover_days;
    private CustomUpDownFilterView udfv_stock_num_on_way;
    private CustomUpDownFilterView udfv_stock_meters_on_way;
    private CustomUpDownFilterView udfv_available_inventory_num;
    private CustomUpDownFilterView udfv_available_inventory_meter;

    private void initView() {
        // The accept/reject and inventory-status groups are hidden, leaving the groups whose
        // selections onFilter keeps.
        mFilterLayout = (FilterLayout) findViewById(R.id.display_goods_shelves_filter_layout);
        mFilterLayout.isVisibleAcceptReject(false);
        mFilterLayout.isVisibleInventoryStatus(false);
        mFilterLayout.needResetButton = true;
        mTvwDisplayClass = (TextView) findViewById(R.id.tvw_display_class);
        mHsvwHeader = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_header);
        mViewLine = findViewById(R.id.view_line);
        mRcvLeftList = (InventoryComLeftRecycleView) findViewById(R.id.rcv_left_list);
        mHsvwRightList = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_right_list);
        mRcvList = (InventoryComparisonRecycleView) findViewById(R.id.rcv_list);
        // Ties vertical scrolling of the left and right lists together, alongside the horizontal
        // mirroring done by scrollListener.
        RecyclerViewUtils.Companion.scrollSync(mRcvLeftList, mRcvList);
        initSortView();
        // Tapping a display class in the left list forwards it to
        // ShelfApprovalDetailActivity.findDisplayClass; under any other host activity the tap does
        // nothing.
        this.mRcvLeftList.mCallback = new InventoryComLeftRecycleView.Callback() {
            @Override
            public void onClick(String displayClass) {
                if (InventoryComparisonFragment.this.getActivity() instanceof ShelfApprovalDetailActivity) {
                    ((ShelfApprovalDetailActivity) InventoryComparisonFragment.this.getActivity()).findDisplayClass(displayClass);
                }
            }
        };
    }

    private void initSortView() {
        udfv_display_class = (CustomUpDownFilterView) findViewById(R.id.udfv_display_class);
        udfv_tag = (CustomUpDownFilterView) findViewById(R.id.udfv_tag);
        udfv_fill_meter = (CustomUpDownFilterView) findViewById(R.id.udfv_fill_meter);
        udfv_available_inventory_meter = (CustomUpDownFilterView) findViewById(R.id.udfv_available_inventory_meter);
        udfv_available_inventory_num = (CustomUpDownFilterView) findViewById(R.id.udfv_available_inventory_num);
        udfv_stock_meters_on_way = (CustomUpDownFilterView) findViewById(R.id.udfv_stock_meters_on_way);
        udfv_stock_num_on_way = (CustomUpDownFilterView) findViewById(R.id.udfv_stock_num_on_way);
        udfv_compare_tip = (CustomUpDownFilterView) findViewById(R.id.udfv_compare_tip);
        udfv_turnover_days = (CustomUpDownFilterView) findViewById(R.id.udfv_turnover_days);
        udfv_arrival_quantity_7d = (CustomUpDownFilterView) findViewById(R.id.udfv_arrival_quantity_7d);
        udfv_sale_amt_14d = (CustomUpDownFilterView) findViewById(R.id.udfv_sale_amt_14d);
        // Runs only after every sort view above is bound, since it touches each one; with the
        // initial sortType of -1, every view receives a negative offset.
        updateSortView();
        // Each header owns two consecutive sortType values starting at a base: display class 0,
        // tag 2, 14-day sale 4, fill meter 6, 7-day arrival 8, available meters 10, available
        // count 12, meters on way 14, count on way 16, compare tip 18, turnover days 20. A click
        // yields base plus (getFilterType()+1)%2, which flips the parity: with a tag filter type
        // of 0 the click gives 3, and with 1 it gives 2.
        mTvwDisplayClass.setOnClickListener(v -> {
            doSort((udfv_display_class.getFilterType() +
                    1) % 2);
        });
        findViewById(R.id.tv_tag).setOnClickListener(v -> {
            doSort((udfv_tag.getFilterType() +
                    1) % 2 + 2);
        });
        findViewById(R.id.tvw_fill_meter).setOnClickListener(v -> {
            doSort((udfv_fill_meter.getFilterType() +
                    1) % 2 + 6);
        });
        findViewById(R.id.tv_available_inventory_meter).setOnClickListener(v -> {
            doSort((udfv_available_inventory_meter.getFilterType() +
                    1) % 2 + 10);
        });
        findViewById(R.id.tvw_available_inventory_num).setOnClickListener(v -> {
            doSort((udfv_available_inventory_num.getFilterType() +
                    1) % 2 + 12);
        });
        findViewById(R.id.tv_stock_meters_on_way).setOnClickListener(v -> {
            doSort((udfv_stock_meters_on_way.getFilterType() +
                    1) % 2 + 14);
        });
        findViewById(R.id.tv_stock_num_on_way).setOnClickListener(v -> {
            doSort((udfv_stock_num_on_way.getFilterType() +
                    1) % 2 + 16);
        });
        findViewById(R.id.tvw_4).setOnClickListener(v -> {
            doSort((udfv_compare_tip.getFilterType() +
                    1) % 2 + 18);
        });
        findViewById(R.id.tv_turnover_days).setOnClickListener(v -> {
            doSort((udfv_turnover_days.getFilterType() +
                    1) % 2 + 20);
        });
        findViewById(R.id.tvw_arrival_quantity_7d).setOnClickListener(v -> {
            doSort((udfv_arrival_quantity_7d.getFilterType() +
                    1) % 2 + 8);
        });
        findViewById(R.id.tvw_sale_amt_14d).setOnClickListener(v -> {
            doSort((udfv_sale_amt_14d.getFilterType() +
                    1) % 2 + 4);
        });
    }

    /**
     * Repeating the current sortType returns early without redrawing; otherwise the indicators are
     * updated before the list is re-sorted.
     */
    private void doSort(int sortType) {
        if (sortType == this.sortType) {
            return;
        }
        this.sortType = sortType;
        updateSortView();
        showList(mStockCompareList);
    }

    /**
     * Passed to ShelfConvertHandle.sortList on every showList call, including while it is still -1
     * before any header click.
     */
    public int sortType = -1;
    private CustomUpDownFilterView udfv_display_class;
    private CustomUpDownFilterView udfv_tag;
    private CustomUpDownFilterView udfv_fill_meter;

    /**
     * Each view gets sortType minus its own base, so only the active column sees 0 or 1. With
     * sortType 3, udfv_tag gets 1, while udfv_display_class gets 3 and udfv_sale_amt_14d gets -1.
     */
    public void updateSortView() {
        udfv_display_class.setUpOrDown(this.sortType);
        udfv_tag.setUpOrDown(this.sortType - 2);
        udfv_fill_meter.setUpOrDown(this.sortType - 6);
        udfv_available_inventory_meter.setUpOrDown(this.sortType - 10);
        udfv_available_inventory_num.setUpOrDown(this.sortType - 12);
        udfv_stock_meters_on_way.setUpOrDown(this.sortType - 14);
        udfv_stock_num_on_way.setUpOrDown(this.sortType - 16);
        udfv_compare_tip.setUpOrDown(this.sortType - 18);
        udfv_turnover_days.setUpOrDown(this.sortType - 20);
        udfv_arrival_quantity_7d.setUpOrDown(this.sortType - 8);
        udfv_sale_amt_14d.setUpOrDown(this.sortType - 4);
    }

}
