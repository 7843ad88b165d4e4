/*
 * Shows shelf statistics as a table split into a fixed left column (rcv_left_list) and a
 * horizontally scrolling right part (rcv_list) under a header that scrolls with it. refreshData
 * merges rows that share shelf, display and IP codes, stores them in the presenter and shows them
 * in both lists. It then builds the big-category map from the activity's shared category list,
 * waiting for that list if it is empty, and refills the three filter slots. onFilter narrows the
 * stored rows by the chosen items and shows only the result. Tapping a left row asks
 * ShelfApprovalDetailActivity to locate that display code on the plan.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.CollectionUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfDataBeanUtils;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.StatisticalDataPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.intelligentplatform.utils.RecyclerViewUtils;
import com.valvatro.intelligentplatform.view.FilterLayout;
import com.valvatro.intelligentplatform.view.ScrollListenerHorizontalScrollView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StatisticalDataFragment extends SPLazyBaseFragment<StatisticalDataPresenter> implements FilterLayout.OnFilterListener {

    ScrollListenerHorizontalScrollView hsvw_right_list, hsvw_header;
    StatisticalDataRecycleView rcv_list;
    StatisticalLeftRecycleView rcv_left_list;

    /**
     * These are filled by initView; several of them reference the same views as the fields filled
     * by bindView.
     */
    private TextView mTvwDisplayClass;
    private ScrollListenerHorizontalScrollView mHsvwHeader;
    private View mViewLine;
    private TextView mTvwShelf;
    private TextView mTvwIdMeters;
    private TextView mTvwNum;
    private FilterLayout mFilterLayout;
    private StatisticalLeftRecycleView mRcvLeftList;
    private ScrollListenerHorizontalScrollView mHsvwRightList;
    private StatisticalDataRecycleView mRcvList;
    private TextView mTvwIpLabel;

    @Override
    protected StatisticalDataPresenter getPresenter() {
        return new StatisticalDataPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView();
        // Both scroll views share one listener, so scrolling either one moves the other to the
        // same offset. This needs bindView to have run first.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // mFilterLayout is first assigned inside initView, so refreshData and the filter callback
        // depend on this having run.
        mFilterLayout.setListener(this);
    }

    private void bindView() {
        hsvw_right_list = findViewById(R.id.hsvw_right_list);
        hsvw_header = findViewById(R.id.hsvw_header);
        rcv_list = findViewById(R.id.rcv_list);
        rcv_left_list = findViewById(R.id.rcv_left_list);
    }

    @Override
    protected void lazyLoad() {
        // Only the right-hand list is refilled here; the left column is filled by refreshData.
        rcv_list.refreshData(presenter.getStatisticalList());
    }

    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The view id tells which one moved: the header moves the right list, and anything
            // else moves the header.
            if (v.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(scrollX, scrollY);
            } else {
                hsvw_header.scrollTo(scrollX, scrollY);
            }
        }
    };

    public void refreshData(List<StatisticalBean> statisticalList) {
        // Rows are merged before they are stored, so the presenter, both lists and the filter
        // items all see the merged rows.
        presenter.setStatisticalList(filter(statisticalList));
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so the category list is the one the
            // activity holds; the getActivity check comes before requireActivity.
            AllShelfInfoActivityViewModel mActivityViewModel = new ViewModelProvider(requireActivity()).get(AllShelfInfoActivityViewModel.class);
            List<CategoryInfoBean> categoryList = mActivityViewModel.getCategoryListData().getValue();
            if (!CollectionUtils.isEmpty(categoryList)) {
                // The big-category map is built from the categories and the merged rows, and
                // filter slot 3 is filled from it below.
                presenter.setBigCategoryMap(ShelfDataBeanUtils.INSTANCE.filterGetBigCategoryMap(categoryList, presenter.getStatisticalList()));
            } else {
                // When categories are not loaded yet, waits for the first non-empty value, reruns
                // refreshData with the merged list and then detaches, so the map is built once.
                // The merged rows hold no two of a key, so the rerun sums nothing again.
                mActivityViewModel.getCategoryListData().observe(getViewLifecycleOwner(), new Observer<List<CategoryInfoBean>>() {

                    @Override
                    public void onChanged(List<CategoryInfoBean> data) {
                        if (!CollectionUtils.isEmpty(data)) {
                            refreshData(presenter.getStatisticalList());
                            mActivityViewModel.getCategoryListData().removeObserver(this);
                        }
                    }
                });
            }
        }
        //刷新筛选框数据
        mFilterLayout.cleanData();
        // Slots 1 to 3 hold display class, shelf and big category, matching the item loops below.
        mFilterLayout.setHint(1, "选择陈列类");
        mFilterLayout.setHint(2, "选择货架");
        mFilterLayout.setHint(3, "选择大类");
        ArrayMap<String, StatisticalBean> displayMap = new ArrayMap<>();
        ArrayMap<String, StatisticalBean> shelfMap = new ArrayMap<>();
        for (StatisticalBean statisticalBean : presenter.getStatisticalList()) {
            // The maps are keyed by code, so each code becomes one item, named after its first
            // row. For example, rows with display codes D1, D1 and D2 add two items.
            if (displayMap.get(statisticalBean.getDisplayCode()) == null) {
                displayMap.put(statisticalBean.getDisplayCode(), statisticalBean);
                mFilterLayout.addItem(1, false, statisticalBean.getDisplayName(), statisticalBean.getDisplayCode());
            }
            if (shelfMap.get(statisticalBean.getShelfCode()) == null) {
                shelfMap.put(statisticalBean.getShelfCode(), statisticalBean);
                mFilterLayout.addItem(2, false, statisticalBean.getShelfName(), statisticalBean.getShelfCode());
            }
        }

        // Slot 3 is filled only when the map is already built; when categories are still loading,
        // the observer's rerun fills it.
        if (presenter.getBigCategoryMap() != null && !presenter.getBigCategoryMap().isEmpty()) {
            for (BigCategoryStatisticalBean bigCategoryStatisticalBean : presenter.getBigCategoryMap().values()) {
                mFilterLayout.addItem(3, false, bigCategoryStatisticalBean.getBigCategoryName(), bigCategoryStatisticalBean.getBigCategoryCode());
            }
        }
    }

    private List<StatisticalBean> filter(List<StatisticalBean> statisticalList) {
        List<StatisticalBean> list = new ArrayList<>();
        // Null or empty input is returned as it is, not as a new list.
        if (ListUtils.isEmptyList(statisticalList)) return statisticalList;
        //返回聚合后的数据
        for (StatisticalBean statisticalBean : statisticalList) {
            // The first row is kept as it is.
            if (list.isEmpty()) {
                list.add(statisticalBean);
            } else {
                boolean flag = false;
                // The row is compared with every kept row. Kept rows never share a key, so at most
                // one of them matches.
                for (StatisticalBean statisticalBean1 : list) {
                    //货架、陈列类和IP都相同的数据，占比累加
                    if (statisticalBean1.getShelfCode().equals(statisticalBean.getShelfCode())
                            && statisticalBean1.getDisplayCode().equals(statisticalBean.getDisplayCode()) && statisticalBean1.getIpCode().equals(statisticalBean.getIpCode())) {
                        flag = true;
                        // BigDecimal adds the decimal forms of the doubles, so 0.1 + 0.2 gives
                        // 0.3, not 0.30000000000000004. The kept row is the caller's own bean, so
                        // it is changed in place. For example, rows (S1,D1,IP1,0.1),
                        // (S1,D1,IP1,0.2) and (S2,D1,IP1,0.4) merge into two rows, 0.3 and 0.4.
                        statisticalBean1.setUpdateProportion(BigDecimal.valueOf(statisticalBean1.getUpdateProportion())
                                .add(BigDecimal.valueOf(statisticalBean.getUpdateProportion())).doubleValue());
                        statisticalBean1.setProportion(BigDecimal.valueOf(statisticalBean1.getProportion())
                                .add(BigDecimal.valueOf(statisticalBean.getProportion())).doubleValue());
                    }
                }
                if (!flag) {
                    list.add(statisticalBean);
                }
            }
        }

        return list;
    }

    private void initView() {
        mFilterLayout = (FilterLayout) findViewById(R.id.display_goods_shelves_filter_layout);
        mFilterLayout.isVisibleAcceptReject(true);
        mFilterLayout.isVisibleInventoryStatus(false);
        mFilterLayout.needResetButton = true;
        mTvwDisplayClass = (TextView)findViewById(R.id.tvw_display_class);
        mHsvwHeader = (ScrollListenerHorizontalScrollView)findViewById(R.id.hsvw_header);
        mViewLine = (View)findViewById(R.id.view_line);
        mTvwShelf = (TextView)findViewById(R.id.tvw_shelf);
        mTvwIdMeters = (TextView)findViewById(R.id.tvw_id_meters);
        mTvwNum = (TextView)findViewById(R.id.tvw_num);
        mTvwIpLabel = findViewById(R.id.tvw_ip_label);
        mRcvLeftList = (StatisticalLeftRecycleView)findViewById(R.id.rcv_left_list);
        mHsvwRightList = (ScrollListenerHorizontalScrollView)findViewById(R.id.hsvw_right_list);
        mRcvList = (StatisticalDataRecycleView)findViewById(R.id.rcv_list);
        // A left-row tap forwards the display code only when the host is
        // ShelfApprovalDetailActivity; under any other host it does nothing.
        mRcvLeftList.mCallback = new InventoryComLeftRecycleView.Callback() {
            @Override
            public void onClick(String displayCode) {
                if (getActivity() instanceof ShelfApprovalDetailActivity) {
                    ((ShelfApprovalDetailActivity) getActivity()).findDisplayClass(displayCode);
                }

            }

        };
        // Keeps the vertical scroll of the left column and the right list in step.
        RecyclerViewUtils.Companion.scrollSync(mRcvLeftList, mRcvList);
    }

    @Override
    public void onFilter(List<MultipleChoicePopup.ResultItem> selectedItemsOne, List<MultipleChoicePopup.ResultItem> selectedItemsTwo, List<MultipleChoicePopup.ResultItem> selectedItemsThree, List<MultipleChoicePopup.ResultItem> selectedItemsFour) {
        // Only the first three selections are used and the fourth is ignored. The result is shown
        // but not stored, so each filter starts again from the full merged rows.
        List<StatisticalBean> resultList = ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(presenter.getStatisticalList(),
                selectedItemsOne,
                selectedItemsTwo,
                selectedItemsThree,
                presenter.getBigCategoryMap());
        rcv_list.refreshData(resultList);
        rcv_left_list.refreshData(resultList);
    }
}
