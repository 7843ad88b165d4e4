/*
 * Shows a stock comparison table with a fixed left column of display classes and a right part that
 * scrolls sideways, with header and rows kept in step both ways. refreshData takes the raw rows
 * and merges consecutive rows that share a display code. It then builds a big-category map from
 * the activity's shared view model and refills the two filter option groups. onFilter stores the
 * chosen filters, and header clicks change sortType. Both paths end in showList, which filters and
 * sorts the merged rows and hands the same list to both recycler views. The views must be bound in
 * onFragmentCreateView and onViewCreated before refreshData or showList run.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfDataBeanUtils;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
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

public class ShelfInventoryComparisonFragment extends SPLazyBaseFragment2<InventoryComparisonPresenter> implements FilterLayout.OnFilterListener {

    /**
     * Set by bindView; initView looks up the same ids again into the m-prefixed fields.
     */
    ScrollListenerHorizontalScrollView hsvw_header;
    ScrollListenerHorizontalScrollView hsvw_right_list;
    InventoryComparisonRecycleView rcv_list;
    InventoryComLeftRecycleView rcv_left_list;

    /**
     * Current filter selections from onFilter. They stay null until the first onFilter call and
     * are passed as they are to filterStockCompareBean.
     */
    List<MultipleChoicePopup.ResultItem> displaySelectResult;
    List<MultipleChoicePopup.ResultItem> shelvesSelectResult;
    List<MultipleChoicePopup.ResultItem> bigCategorySelectResult;

    /**
     * Keeps the header and the right-hand list at the same horizontal offset: whichever one
     * scrolls, the other is moved to its l and t.
     */
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(l, t);
            } else {
                hsvw_header.scrollTo(l, t);
            }
        }
    };
    /**
     * Big-category grouping built in refreshData. It is replaced only when the view model has
     * category data, so otherwise it keeps its earlier value (null at first).
     */
    private ArrayMap<String, BigCategoryStockCompareBean> bigCategoryMap;


    @Override
    protected InventoryComparisonPresenter getPresenter() {
        return new InventoryComparisonPresenter();
    }


    @Override
    protected void onFragmentCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the listeners are attached, because the scroll view fields are
        // null until bindView runs.
        bindView(mView);

        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    private void bindView(View view) {
        hsvw_header = view.findViewById(R.id.hsvw_header);
        hsvw_right_list = view.findViewById(R.id.hsvw_right_list);
        rcv_list = view.findViewById(R.id.rcv_list);
        rcv_left_list = view.findViewById(R.id.rcv_left_list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before the listener is set, because it assigns mFilterLayout.
        super.onViewCreated(view, savedInstanceState);
        initView();
        mFilterLayout.setListener(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_inventory_comparison;
    }


    /**
     * Nothing loads here; rows arrive only through refreshData.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Needs onViewCreated to have run, since it uses mFilterLayout. Without a host activity, or
     * with no category data, bigCategoryMap is left unchanged.
     */
    public void refreshData(List<StockCompareBean> data) {
        mStockCompareList = filter(data);
        if (getActivity() != null) {
            AllShelfInfoActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(AllShelfInfoActivityViewModel.class);
            List<CategoryInfoBean> categoryInfoListBeanList = viewModel.getCategoryListData().getValue();
            if (categoryInfoListBeanList != null) {
                bigCategoryMap = ShelfDataBeanUtils.INSTANCE.filterGetBigCategoryStockCompareMap(categoryInfoListBeanList, mStockCompareList);
            }

        }
        // Old options are cleared first so repeated refreshes don't pile up. Group 1 holds display
        // classes and group 2 holds big categories.
        mFilterLayout.cleanData();
        mFilterLayout.setHint(1, "选择陈列类");
        mFilterLayout.setHint(2, "选择大类");
        // Merging only joins neighbouring rows, so the same code can still appear more than once.
        // The map keeps one option per code, named after its first row: codes A, B, A give options
        // A and B.
        ArrayMap<String, StockCompareBean> shopMap = new ArrayMap<>();
        for (StockCompareBean bean : mStockCompareList) {
            //商品陈列类筛选数据
            if (shopMap.get(bean.getDisplayCode()) == null) {
                shopMap.put(bean.getDisplayCode(), bean);
                mFilterLayout.addItem(1, false, bean.getDisplayName(), bean.getDisplayCode());
            }
        }
        // Big-category options are added only when the map exists and has entries.
        if (bigCategoryMap != null && !bigCategoryMap.isEmpty()) {
            for (BigCategoryStockCompareBean bean : bigCategoryMap.values()) {
                //大类类筛选数据
                mFilterLayout.addItem(2, false, bean.getBigCategoryName(), bean.getBigCategoryCode());
            }
        }
        mFilterLayout.syncOldData();
    }

    /**
     * Drops rows with an empty display code and folds each run of consecutive rows with the same
     * code into the run's first row. submitMeter, stockMeter and stockQuantity are summed as
     * BigDecimal and stored back as strings, e.g. "1.5" + "2" gives "3.5". Only neighbours merge,
     * so A, A, B, A becomes A, B, A. The first row of each run is changed in place, and the other
     * fields of later rows are dropped. A non-numeric amount makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    private List<StockCompareBean> filter(List<StockCompareBean> mStockCompareList) {
        List<StockCompareBean> list = new ArrayList<>();
        for (int i = 0; i < mStockCompareList.size(); i++) {
            StockCompareBean bean = mStockCompareList.get(i);
            if (TextUtils.isEmpty(bean.getDisplayCode())) {
                continue;
            }
            if (list.isEmpty()) {
                list.add(bean);
            } else {
                StockCompareBean lastBean = list.get(list.size() - 1);
                String displayCode = TextUtils.isEmpty(lastBean.getDisplayCode()) ? "" : lastBean.getDisplayCode();
                if (displayCode.equals(bean.getDisplayCode())) {
                    //可以合并
                    BigDecimal lastSubmitMeter = new BigDecimal(lastBean.submitMeter);
                    BigDecimal submitMeter = new BigDecimal(bean.submitMeter);
                    lastBean.submitMeter = lastSubmitMeter.add(submitMeter).toString();
                    BigDecimal lastStockMeter = new BigDecimal(lastBean.stockMeter);
                    BigDecimal stockMeter = new BigDecimal(bean.stockMeter);
                    lastBean.stockMeter = lastStockMeter.add(stockMeter).toString();

                    BigDecimal lastStockQuantity = new BigDecimal(lastBean.stockQuantity);
                    BigDecimal stockQuantity = new BigDecimal(bean.stockQuantity);
                    lastBean.stockQuantity = lastStockQuantity.add(stockQuantity).toString();
                } else {
                    //不能合并
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * The first three selections are stored, and the list is redrawn with them and the current
     * sortType.
     */
    @Override
    public void onFilter(List<MultipleChoicePopup.ResultItem> displaySelectResult, List<MultipleChoicePopup.ResultItem> shelvesSelectResult, List<MultipleChoicePopup.ResultItem> list, List<MultipleChoicePopup.ResultItem> list2) {
        this.displaySelectResult = displaySelectResult;
        this.shelvesSelectResult = shelvesSelectResult;
        this.bigCategorySelectResult = list;
        showList();
    }

    /**
     * Needs refreshData to have set mStockCompareList. Both recycler views get the same filtered,
     * sorted list, so left and right rows line up by index.
     */
    public void showList() {

        List<StockCompareBean> filterList = ShelfDataBeanUtils.INSTANCE.filterStockCompareBean(mStockCompareList, displaySelectResult, shelvesSelectResult, bigCategorySelectResult, bigCategoryMap);
        //根据选中排序列表
        ShelfConvertHandle.sortList(sortType, filterList);
        rcv_left_list.refreshData(filterList);
        rcv_list.refreshData(filterList);
    }

    /**
     * Merged rows from refreshData. They are kept unfiltered so that each showList starts again
     * from the full set.
     */
    private List<StockCompareBean> mStockCompareList;

    private FilterLayout mFilterLayout;

    private TextView mTvwDisplayClass;
    private ScrollListenerHorizontalScrollView mHsvwHeader;
    private InventoryComLeftRecycleView mRcvLeftList;
    private ScrollListenerHorizontalScrollView mHsvwRightList;
    private InventoryComparisonRecycleView mRcvList;
    private View mViewLine;

    private void initView() {
        mFilterLayout = (FilterLayout) findViewById(R.id.display_goods_shelves_filter_layout);
        // Hides the accept/reject and inventory-status filters, which this table does not use, and
        // turns on the reset button.
        mFilterLayout.isVisibleAcceptReject(false);
        mFilterLayout.isVisibleInventoryStatus(false);
        mFilterLayout.needResetButton = true;
        mTvwDisplayClass = (TextView) findViewById(R.id.tvw_display_class);
        mHsvwHeader = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_header);
        mViewLine = findViewById(R.id.view_line);
        mRcvLeftList = (InventoryComLeftRecycleView) findViewById(R.id.rcv_left_list);
        mHsvwRightList = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_right_list);
        mRcvList = (InventoryComparisonRecycleView) findViewById(R.id.rcv_list);

        // Ties the vertical scrolling of the left and right lists together so each row stays next
        // to its own columns.
        RecyclerViewUtils.Companion.scrollSync(mRcvLeftList, mRcvList);
        initSortView();
        // Clicking a display class in the left column is passed on only when the host is
        // ShelfBuildActivity; otherwise nothing happens.
        mRcvLeftList.mCallback = new InventoryComLeftRecycleView.Callback() {
            @Override
            public void onClick(@NonNull String displayClass) {
                if (getActivity() instanceof ShelfBuildActivity) {
                    ((ShelfBuildActivity) getActivity()).findDisplayClass(displayClass);
                }
            }
        };
    }

    private CustomUpDownFilterView udfv_display_class;
    private CustomUpDownFilterView udfv_tag;
    private CustomUpDownFilterView udfv_fill_meter;
    private CustomUpDownFilterView udfv_available_inventory_meter;
    private CustomUpDownFilterView udfv_available_inventory_num;
    private CustomUpDownFilterView udfv_stock_meters_on_way;
    private CustomUpDownFilterView udfv_stock_num_on_way;
    private CustomUpDownFilterView udfv_compare_tip;
    private CustomUpDownFilterView udfv_turnover_days;
    private CustomUpDownFilterView udfv_arrival_quantity_7d;
    private CustomUpDownFilterView udfv_sale_amt_14d;
    /**
     * Sort code; -1 means no sort. Each column owns a pair base and base+1 for its two directions:
     * display class 0, tag 2, 14-day sale 4, fill meter 6, 7-day arrival 8, available meter 10,
     * available count 12, meters on way 14, count on way 16, compare tip 18, turnover days 20.
     */
    private int sortType = -1;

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

        // Sets every header from the starting sortType before any click.
        updateSortView();
        // Each click flips the column's current filter type and adds the column base: for tag,
        // type 0 gives (0+1)%2+2 = 3 and type 1 gives 2.
        mTvwDisplayClass.setOnClickListener(view -> doSort(((udfv_display_class.getFilterType() + 1) % 2)));
        findViewById(R.id.tv_tag).setOnClickListener(view -> doSort(((udfv_tag.getFilterType() + 1) % 2) + 2));
        findViewById(R.id.tvw_fill_meter).setOnClickListener(view -> doSort(((udfv_fill_meter.getFilterType() + 1) % 2) + 6));
        findViewById(R.id.tv_available_inventory_meter).setOnClickListener(view -> doSort(((udfv_available_inventory_meter.getFilterType() + 1) % 2) + 10));
        findViewById(R.id.tvw_available_inventory_num).setOnClickListener(view -> doSort(((udfv_available_inventory_num.getFilterType() + 1) % 2) + 12));

        findViewById(R.id.tv_stock_meters_on_way).setOnClickListener(view -> doSort(((udfv_stock_meters_on_way.getFilterType() + 1) % 2) + 14));
        findViewById(R.id.tv_stock_num_on_way).setOnClickListener(view -> doSort(((udfv_stock_num_on_way.getFilterType() + 1) % 2) + 16));
        findViewById(R.id.tvw_4).setOnClickListener(view -> doSort(((udfv_compare_tip.getFilterType() + 1) % 2) + 18));
        findViewById(R.id.tv_turnover_days).setOnClickListener(view -> doSort(((udfv_turnover_days.getFilterType() + 1) % 2) + 20));

        findViewById(R.id.tvw_arrival_quantity_7d).setOnClickListener(view -> doSort(((udfv_arrival_quantity_7d.getFilterType() + 1) % 2) + 8));
        findViewById(R.id.tvw_sale_amt_14d).setOnClickListener(view -> doSort(((udfv_sale_amt_14d.getFilterType() + 1) % 2) + 4));
    }

    /**
     * A repeated code is ignored, so the list is not re-sorted for nothing. Otherwise the headers
     * are updated before the list is redrawn.
     */
    private void doSort(int type) {
        if (type == sortType) {
            return;
        }
        sortType = type;
        updateSortView();
        showList();
    }

    /**
     * Each header gets sortType minus its own base, so only the active column sees 0 or 1. For
     * example, sortType 11 gives available meter 1, tag 9 and display class 11, and -1 gives
     * negative values to all.
     */
    public void updateSortView() {
        udfv_display_class.setUpOrDown(sortType);
        udfv_tag.setUpOrDown(sortType - 2);
        udfv_fill_meter.setUpOrDown(sortType - 6);
        udfv_available_inventory_meter.setUpOrDown(sortType - 10);
        udfv_available_inventory_num.setUpOrDown(sortType - 12);
        udfv_stock_meters_on_way.setUpOrDown(sortType - 14);
        udfv_stock_num_on_way.setUpOrDown(sortType - 16);
        udfv_compare_tip.setUpOrDown(sortType - 18);
        udfv_turnover_days.setUpOrDown(sortType - 20);
        udfv_arrival_quantity_7d.setUpOrDown(sortType - 8);
        udfv_sale_amt_14d.setUpOrDown(sortType - 4);
    }
}
