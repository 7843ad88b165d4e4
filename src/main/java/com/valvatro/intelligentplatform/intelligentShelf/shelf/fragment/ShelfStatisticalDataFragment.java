/*
 * Shows shelf statistics in a table with a fixed left column and a right part that scrolls
 * sideways, plus a filter bar with three option lists. refreshData pulls rows from the presenter,
 * merges duplicate rows, stores them back in the presenter, builds the big-category map from the
 * activity-scoped view model, and rebuilds the filter options. onFilter narrows the presenter's
 * stored list and pushes the result to both lists. refreshData and onFilter both touch views that
 * are only assigned during view creation, so they must run after onViewCreated.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryStatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CategoryInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.utils.ShelfDataBeanUtils;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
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
import java.util.Map;

/**
 * The presenter owns the statistical list and the big-category map. This fragment only reads them,
 * writes the merged list, and renders what it gets back.
 */
public class ShelfStatisticalDataFragment extends SPLazyBaseFragment2<StatisticalDataPresenter> implements FilterLayout.OnFilterListener {

    private StatisticalLeftRecycleView mRcvLeftList;
    private ScrollListenerHorizontalScrollView mHsvwRightList;
    private StatisticalDataRecycleView mRcvList;
    private TextView mTvwDisplayClass;
    private ScrollListenerHorizontalScrollView mHsvwHeader;
    private View mViewLine;
    private TextView mTvwShelf;
    private TextView mTvwIdMeters;
    private TextView mTvwNum;
    private TextView mTvwIpLabel;
    private FilterLayout mFilterLayout;

    @Override
    protected StatisticalDataPresenter getPresenter() {
        // The presenter is created with this fragment as its view. The casts to
        // StatisticalDataPresenter below rely on this being the concrete type.
        return new StatisticalDataPresenter(this);
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView(mView);
        // The header and the right list share one listener, which tells them apart by view id.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Registered after initView, because initView is what assigns mFilterLayout.
        mFilterLayout.setListener(this);
    }

    /**
     * A second set of references to the same four view ids that initView looks up. bindView fills
     * these in onFragmentCreateView so the scroll listener can be attached early. The scroll
     * listener and onFilter use only these.
     */
    private ScrollListenerHorizontalScrollView hsvw_header;
    private ScrollListenerHorizontalScrollView hsvw_right_list;
    private StatisticalLeftRecycleView rcv_left_list;
    private StatisticalDataRecycleView rcv_list;

    /**
     * Mirrors horizontal scrolling between header and body. For example, dragging the body to
     * l=120 calls hsvw_header.scrollTo(120, t). The echoed callback then asks the body to scroll
     * to where it already is, and View.scrollTo does nothing when the position is unchanged, so
     * the loop stops.
     */
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener(){

        @Override
        public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {

            int id = scrollView.getId();

            if(id == R.id.hsvw_header){
                hsvw_right_list.scrollTo(l,t);
            }else{
                //标题栏滚动
                hsvw_header.scrollTo(l,t);
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }

    /**
     * Builds the row list in one of two ways. With a shelf display source, the presenter counts
     * meters of each shelf against that source's detail list. Without one, rows come from the
     * presenter's shelf map and are then sorted.
     */
    public void refreshData(List<ShelfInfoBean> shelfInfoList) {
        ShelfDisplayBean shelfDisplaySource = presenter.getShelfDisplaySource();

        List<StatisticalBean> statisticalBeans;
        if (shelfDisplaySource != null) {
            statisticalBeans = ((StatisticalDataPresenter) presenter).countMeters(shelfInfoList, shelfDisplaySource.getShelfDetailList());
        } else {
            Map temMap = ((StatisticalDataPresenter) presenter).initShelfMap(shelfInfoList);
            // The map's values are copied into a new list so they can be sorted and stored without
            // touching the map.
            List categoryStatisticalList = new ArrayList<>(temMap.values());
            ((StatisticalDataPresenter) presenter).sortList(categoryStatisticalList);
            statisticalBeans = categoryStatisticalList;
        }
        ((StatisticalDataPresenter) presenter).setStatisticalList(filter(statisticalBeans));

        // Skipped while the fragment is detached. If the view model has no category list yet, the
        // presenter keeps whatever big-category map it already had.
        if (getActivity() != null) {
            // Scoped to the activity, so this reads the same category data the host activity
            // holds.
            AllShelfInfoActivityViewModel viewModel = new ViewModelProvider(requireActivity()).get(AllShelfInfoActivityViewModel.class);
            List<CategoryInfoBean> categoryInfoBeans = viewModel.getCategoryListData().getValue();
            if (categoryInfoBeans != null) {
                ((StatisticalDataPresenter) presenter).setBigCategoryMap(ShelfDataBeanUtils.INSTANCE.filterGetBigCategoryMap(categoryInfoBeans, ((StatisticalDataPresenter) presenter).getStatisticalList()));
            }
        }

        // 筛选数据
        mFilterLayout.cleanData();
        // Slot 1 lists display classes, slot 2 lists shelves, and slot 3 lists big categories.
        mFilterLayout.setHint(1, "选择陈列类");
        mFilterLayout.setHint(2, "选择货架");
        mFilterLayout.setHint(3, "选择大类");
        // These maps serve only as "seen" sets keyed by code, so each display class and each shelf
        // appears once under the name of its first row. For example, rows (D1,S1) and (D1,S2)
        // yield options D1 in slot 1 and S1, S2 in slot 2.
        Map<String, StatisticalBean> dataMap = new ArrayMap<>();
        Map<String, StatisticalBean> shelfMap = new ArrayMap<>();
        for (StatisticalBean statisticalBean : ((StatisticalDataPresenter) presenter).getStatisticalList()) {
            if (dataMap.get(statisticalBean.getDisplayCode()) == null) {
                dataMap.put(statisticalBean.getDisplayCode(), statisticalBean);
                mFilterLayout.addItem(1, false, statisticalBean.getDisplayName(), statisticalBean.getDisplayCode());
            }
            if (shelfMap.get(statisticalBean.getShelfCode()) == null) {
                shelfMap.put(statisticalBean.getShelfCode(), statisticalBean);
                mFilterLayout.addItem(2, false, statisticalBean.getShelfName(), statisticalBean.getShelfCode());
            }
        }
        // Big-category options are added only when the map is present and non-empty.
        if (((StatisticalDataPresenter) presenter).getBigCategoryMap() != null && !((StatisticalDataPresenter) presenter).getBigCategoryMap().isEmpty()) {
            for (BigCategoryStatisticalBean item : ((StatisticalDataPresenter) presenter).getBigCategoryMap().values()) {
                mFilterLayout.addItem(3, false, item.getBigCategoryName(), item.getBigCategoryCode());
            }
        }
        mFilterLayout.syncOldData();
    }

    /**
     * Merges rows that share shelfCode, displayCode and ipCode into the first such row, summing
     * updateProportion and proportion. For example, two rows (S1,D1,IP1) with proportions 0.1 and
     * 0.2 become one row with 0.3. A null or empty input is returned unchanged. The three codes
     * must be non-null. The kept bean is modified in place.
     */
    private List<StatisticalBean> filter(List<StatisticalBean> statisticalBeans) {
        List<StatisticalBean> beans = new ArrayList<>();
        if (ListUtils.isEmptyList(statisticalBeans)) {
            return statisticalBeans;
        }
        for (StatisticalBean bean : statisticalBeans) {
            // The first row has nothing to compare against, so it is kept as is.
            if (beans.isEmpty()) {
                beans.add(bean);
            } else {
                boolean hasBean = false;
                // The loop does not break, but because beans never holds two rows with the same
                // key, at most one row matches.
                for (StatisticalBean temBean : beans) {
                    if (temBean.getShelfCode().equals(bean.getShelfCode()) && temBean.getDisplayCode().equals(bean.getDisplayCode()) && temBean.getIpCode().equals(bean.getIpCode())) {
                        hasBean = true;
                        double temUpdateProportion = temBean.getUpdateProportion();
                        double tem2UpdateProportion = bean.getUpdateProportion();
                        // BigDecimal.valueOf works from the double's decimal form, so 0.1 + 0.2
                        // gives exactly 0.3 instead of 0.30000000000000004.
                        BigDecimal number1 = BigDecimal.valueOf(temUpdateProportion);
                        BigDecimal number2 = BigDecimal.valueOf(tem2UpdateProportion);
                        BigDecimal sumNumber = number1.add(number2);
                        temBean.setUpdateProportion(sumNumber.doubleValue());

                        double temProportion = temBean.getProportion();
                        double tem2Proportion = bean.getProportion();
                        BigDecimal temP1 = BigDecimal.valueOf(temProportion);
                        BigDecimal sumP1 = temP1.add(BigDecimal.valueOf(tem2Proportion));
                        temBean.setProportion(sumP1.doubleValue());
                    }
                }
                if (!hasBean) {
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    /**
     * Returns the merged list as stored, not the subset narrowed by the current filter choices.
     */
    public List<StatisticalBean> getStatisticalList() {
        return ((StatisticalDataPresenter) presenter).getStatisticalList();
    }

    /**
     * 设置筛选栏：接受、拒绝可见，盘点状态不可见，显示重置按钮
     */
    private void initView() {
        // Every view field with the m prefix is assigned here, so it must run before mFilterLayout
        // or the other m fields are used.
        this.mFilterLayout = (FilterLayout) findViewById(R.id.display_goods_shelves_filter_layout);
        this.mFilterLayout.isVisibleAcceptReject(true);
        this.mFilterLayout.isVisibleInventoryStatus(false);
        this.mFilterLayout.needResetButton = true;
        this.mTvwDisplayClass = (TextView) findViewById(R.id.tvw_display_class);
        this.mHsvwHeader = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_header);
        this.mViewLine = (View) findViewById(R.id.view_line);
        this.mTvwShelf = (TextView) findViewById(R.id.tvw_shelf);
        this.mTvwIdMeters = (TextView) findViewById(R.id.tvw_id_meters);
        this.mTvwNum = (TextView) findViewById(R.id.tvw_num);
        this.mTvwIpLabel = (TextView) findViewById(R.id.tvw_ip_label);
        this.mRcvLeftList = (StatisticalLeftRecycleView) findViewById(R.id.rcv_left_list);
        this.mHsvwRightList = (ScrollListenerHorizontalScrollView) findViewById(R.id.hsvw_right_list);
        this.mRcvList = (StatisticalDataRecycleView) findViewById(R.id.rcv_list);
        // Tapping a left row sends its display class to the host. The host must be a
        // ShelfBuildActivity, or the cast throws.
        this.mRcvLeftList.mCallback = new InventoryComLeftRecycleView.Callback() {
            @Override
            public void onClick(String displayClass) {
                ((ShelfBuildActivity) getActivity()).findDisplayClass(displayClass);
            }
        };
        // Keeps the vertical scroll of the left and right lists in step.
        RecyclerViewUtils.Companion.scrollSync(mRcvLeftList, mRcvList);
    }

    /**
     * Filters from the presenter's full list and leaves that list unchanged, so clearing the
     * choices can bring every row back.
     */
    @Override
    public void onFilter(final List<MultipleChoicePopup.ResultItem> displayClassCodeList, final List<MultipleChoicePopup.ResultItem> selectShelfNameList, final List<MultipleChoicePopup.ResultItem> selectBigCategoryNameList, final List<MultipleChoicePopup.ResultItem> acceptRejectList) {
        final List<StatisticalBean> newStatisticalList = ShelfDataBeanUtils.INSTANCE.filterStatisticalBean(((StatisticalDataPresenter) presenter).getStatisticalList(), displayClassCodeList, selectShelfNameList, selectBigCategoryNameList, ((StatisticalDataPresenter) presenter).getBigCategoryMap());
        // Both refreshes are posted to the views' message queue and run after the current UI work.
        // Both lists receive the same list instance, so their rows stay aligned.
        rcv_left_list.post(new Runnable() {
            @Override
            public void run() {
                rcv_left_list.refreshData(newStatisticalList);
            }
        });
        rcv_list.post(new Runnable() {
            @Override
            public void run() {
                rcv_list.refreshData(newStatisticalList);
            }
        });
    }



    /**
     * Resolves the four views needed for scroll syncing and filtering from the root passed in.
     */
    private void bindView(View rootView){
        hsvw_right_list = rootView.findViewById(R.id.hsvw_right_list);
        hsvw_header = rootView.findViewById(R.id.hsvw_header);
        rcv_list = rootView.findViewById(R.id.rcv_list);
        rcv_left_list = rootView.findViewById(R.id.rcv_left_list);
    }
}
