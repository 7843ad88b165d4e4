/*
 * Shows one display-suggestion record as two lists kept scrolled in step, plus a filter header and
 * an optional bottom button bar. The record arrives through the fragment arguments or later
 * through the presenter's getData callback, and setData renders it: it fills the status badge and
 * the four filter categories, then calls updateData. updateData flattens the groups into rows,
 * measures column widths and passes them to the header cells and both lists, whose columns must
 * line up. onFilter rebuilds each group's filterList from the chosen options and passes only
 * matching groups back through updateData. One shared scroll listener copies each list's scroll
 * offset onto the other.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.databinding.FragmentDisplaySuggestionDetailBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.VDisplaySuggestionDetail;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.PDisplaySuggestionDetail;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailDisplayList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionDetailList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.view.FilterLayout;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DisplaySuggestionDetailFragment extends SPLazyBaseFragment2<PDisplaySuggestionDetail> implements FilterLayout.OnFilterListener, VDisplaySuggestionDetail {

    private boolean isVisibleStatus = false;

    //item赋值过程中的最大值
    public float itemDisplayAreaWidth = 0, itemInventoryMetersWidth = 0;
    /**
     * Column widths in pixels, each at least its header title's width. measureItemTextMaxWidth
     * recomputes them on every updateData call and copies them into the header cells and both
     * lists.
     */
    public float itemAcceptRejectWidth = 0, itemDisplayMaxWidth = 0, itemGoodsShelvesMaxWidth = 0;
    public float itemComparisonResultsMaxWidth = 0, itemRecommendedMeterMaxWidth = 0, itemCurrentMeterMaxWidth = 0, itemNeedIncreaseDecreaseMeterMaxWidth = 0;

    /**
     * Current record. onViewCreated reads it from the arguments, and setData replaces it.
     * Filtering mutates its groups in place. getData reads proposalCycle from it before the new
     * result replaces it.
     */
    private DisplaySuggestionDetailBean mData;
    /**
     * Taken from the arguments. They decide whether the filter header and the bottom button bar
     * start visible.
     */
    private boolean mIsVisibleHeader, mIsVisibleBottom;
    /**
     * Fixed pixel height for the content area, or -1 when the caller wants the layout weight kept.
     */
    private int mListHeight;
    private FragmentDisplaySuggestionDetailBinding mViewBinding;

    /**
     * The bundle keys here must match the keys read back in onViewCreated. The bean goes in as a
     * Serializable, so DisplaySuggestionDetailBean and its groups must stay serializable.
     */
    public static DisplaySuggestionDetailFragment newInstance(DisplaySuggestionDetailBean data, boolean isVisibleHeader, boolean isVisibleBottom, int listHeight) {
        DisplaySuggestionDetailFragment fragment = new DisplaySuggestionDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putBoolean("isVisibleHeader", isVisibleHeader);
        args.putBoolean("isVisibleBottom", isVisibleBottom);
        args.putInt("listHeight", listHeight);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter gets this fragment as its view, so its results come back through getData and
     * updateProposalMeterStatus.
     */
    @Override
    protected PDisplaySuggestionDetail getPresenter() {
        return new PDisplaySuggestionDetail(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_display_suggestion_detail;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * True when the bottom button bar was visible at the last setData call. isVisibleBottomBtnView
     * changes the bar, but this flag and the lists' copies change only on the next setData.
     */
    public boolean isEditable = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, mData stays null and the setData call at the end returns at once.
        if (getArguments() != null) {
            mData = (DisplaySuggestionDetailBean) getArguments().getSerializable("data");
            mIsVisibleHeader = getArguments().getBoolean("isVisibleHeader");
            mIsVisibleBottom = getArguments().getBoolean("isVisibleBottom");
            // When the key is absent, the -1 default keeps the content area sized by its layout
            // weight.
            mListHeight = getArguments().getInt("listHeight", -1);
        }
        mViewBinding = FragmentDisplaySuggestionDetailBinding.bind(view);
        mViewBinding.llBottomBtn.setVisibility(mIsVisibleBottom ? View.VISIBLE : View.GONE);
        mViewBinding.filterLayout.setVisibility(mIsVisibleHeader ? View.VISIBLE : View.GONE);
        mViewBinding.filterLayout.setListener(this);
        mViewBinding.filterLayout.needResetButton = true;
        // Weight is set to 0 so the LinearLayout uses the fixed height instead of sharing the
        // leftover space by weight.
        if (mListHeight != -1) {
            LinearLayout.LayoutParams llContentLParams = (LinearLayout.LayoutParams) mViewBinding.llContent.getLayoutParams();
            llContentLParams.weight = 0.0f;
            llContentLParams.height = mListHeight;
        }
        // The same listener instance serves both lists. It tells them apart by their class, so
        // dragging either one scrolls the other.
        mViewBinding.listViewDisplay.addOnScrollListener(mOnScrollListener);
        mViewBinding.listView.addOnScrollListener(mOnScrollListener);
        // A selection made in the detail list changes group state that the display list also
        // draws, so the display list redraws in full.
        mViewBinding.listView.setOnSelectResult(group -> {
            mViewBinding.listViewDisplay.getAdapter().notifyDataSetChanged();
        });
        mViewBinding.include1.tvAcceptReject.setPadding(0, SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15));
        // Renders the bean read above. A null bean leaves the content as the layout inflated it.
        setData(mData);
    }

    /**
     * 判断是否有拒绝原因
     */
    private boolean checkReasonPass() {
        // Walks every item in every group's unfiltered respList, whatever filter is active. Any
        // item with isAccept other than 1 in a group whose reason is still TYPE_0 fails the check:
        // a toast is shown and false is returned at the first such item. Requires mData to be set.
        for (DisplaySuggestionDetailBean.Group group : mData.data) {
            for (DisplaySuggestionDetailBean.DataBean dataBean : group.respList) {
                if (dataBean.isAccept != 1) {
                    if (group.getReason() == DisplaySuggestionDetailBean.ReasonRejection.TYPE_0) {
                        //没有选择原因的组别
                        ToastUtils.showShort("存在没有选择拒绝原因的组别，请选择拒绝原因");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 隐藏陈列卡片列表，或隐藏陈列专区列
     */
    public void isIgnoreItem(boolean isIgnoreCard, boolean isIgnoreDisplayArea) {
        // Hiding the card part removes both the accept/reject header cell and the display list, so
        // the mirrored scrolling then only affects a hidden list.
        if (isIgnoreCard) {
            mViewBinding.include1.getRoot().setVisibility(View.GONE);
            mViewBinding.listViewDisplay.setVisibility(View.GONE);
        }
        // The header cell is hidden here, but the rows of the detail list draw that column
        // themselves. The flag plus a rebind drops it from every row.
        if (isIgnoreDisplayArea) {
            mViewBinding.include2.tvDisplayArea.setVisibility(View.GONE);
            mViewBinding.listView.isIgnoreDisplayArea = true;
            mViewBinding.listView.getAdapter().notifyDataSetChanged();
        }
    }

    // 更新数据
    public void updateData(List<DisplaySuggestionDetailBean.Group> data) {
        // Receives either all groups or only the groups that passed the filter. A group whose
        // filterList is empty shows its whole respList, so onFilter must leave out groups with no
        // matches rather than pass them with empty lists.
        if (data == null) return;
        List<DisplaySuggestionDetailBean.DataBean> list = new ArrayList<>();
        for (DisplaySuggestionDetailBean.Group group : data) {
            // Example: group A with an empty filterList and 3 respList items, then group B with 2
            // filtered items, gives 5 rows to measure.
            list.addAll(group.filterList.isEmpty() ? group.respList : group.filterList);
            // Only the first group passed in gets its isSelect flag, taken from whether its first
            // visible item is accepted. After filtering, this can be a different group than the
            // record's first group.
            if (data.indexOf(group) == 0) {
                List<DisplaySuggestionDetailBean.DataBean> tempList = group.filterList.isEmpty() ? group.respList : group.filterList;
                if (!tempList.isEmpty()) {
                    group.isSelect = tempList.get(0).isAccept == 1;
                }
            }
        }
        // Both lists get the same group list so their rows correspond one to one.
        mViewBinding.listViewDisplay.refreshData(data);
        mViewBinding.listView.refreshData(data);
        // Runs after refreshData, so the lists only pick up the new widths when the delayed notify
        // below rebinds them.
        measureItemTextMaxWidth(list);
        // Waits 100 ms so the card header has been laid out. The reject-reason width is then the
        // screen width minus that header's measured width. Both lists get the same value and are
        // rebound.
        mViewBinding.include1.getRoot().postDelayed(() -> {
            //修正拒绝理由的文字宽度
            mViewBinding.listView.itemReasonWidth = ScreenUtils.getAppScreenWidth() - mViewBinding.include1.getRoot().getMeasuredWidth();
            mViewBinding.listViewDisplay.itemReasonWidth = mViewBinding.listView.itemReasonWidth;
            mViewBinding.listView.getAdapter().notifyDataSetChanged();
            mViewBinding.listViewDisplay.getAdapter().notifyDataSetChanged();
        }, 100);
    }

    public void setData(DisplaySuggestionDetailBean data) {
        if (data == null)
            return;
        // The status badge starts hidden and only shows when the record has at least one group.
        mViewBinding.llContent.setVisibility(View.VISIBLE);
        mData = data;
        mViewBinding.tvStatus.setVisibility(View.GONE);

        mViewBinding.filterLayout.cleanData();
        if (!ListUtils.isEmptyList(mData.data)) {
            mViewBinding.tvStatus.setVisibility(View.VISIBLE);
            DisplaySuggestionDetailBean.Group group = mData.data.get(0);
            // The badge reads from the first group only. Its completion percentage is shown first,
            // then overridden below.
            mViewBinding.tvStatus.setText(group.adjustmentFinishPct + "%");
            mViewBinding.tvStatus.setTextColor(Color.parseColor("#ffffff"));
            mViewBinding.tvStatus.setBackgroundResource(R.color.colorAccent);
            boolean isFilterCall = true;
            // Value 4 of reasonRejection replaces the percentage with the non-pilot label. An
            // expired group is checked afterwards, so the expired label wins when both apply.
            // Either case leaves the adjustment-status filter with no options, and its empty hint
            // is shown instead.
            if (group.reasonRejection == 4) {
                mViewBinding.tvStatus.setText("非试点");
                mViewBinding.tvStatus.setBackgroundColor(Color.parseColor("#0606FF"));
                isFilterCall = false;
            }
            if (group.isExpired == 1) {
                mViewBinding.tvStatus.setText("已过期");
                mViewBinding.tvStatus.setBackgroundColor(Color.parseColor("#999999"));
                isFilterCall = false;
            }
            if (isFilterCall) {
                // Codes "1" and "0" are compared in onFilter against the group's isJustmentFinish,
                // not against single items.
                mViewBinding.filterLayout.addItem(3, false, "已调版", "1");
                mViewBinding.filterLayout.addItem(3, false, "未调版", "0");
            }
        }

        // Set before updateData so both lists already carry the flag when refreshData binds their
        // rows.
        isEditable = mViewBinding.llBottomBtn.getVisibility() == View.VISIBLE;
        mViewBinding.listViewDisplay.isEditable = isEditable;
        mViewBinding.listView.isEditable = isEditable;

        updateData(mData.data);
        // Filter categories are numbered 1 to 4: display class, shelf, adjustment status and shelf
        // brand. onFilter receives the selections in that order as list1 to list4.
        mViewBinding.filterLayout.setHint(1, "选择陈列类");
        mViewBinding.filterLayout.setHint(2, "选择货架");
        mViewBinding.filterLayout.setHint(3, "调版状态");
        mViewBinding.filterLayout.setEmptyHint(3, "无调版状态数据，不可筛选");
        mViewBinding.filterLayout.setHint(4, "货架品牌");
        // Brand options carry an empty code, so onFilter matches them by their display text
        // against each item's shelf brand name.
        mViewBinding.filterLayout.addItem(4, false, "MINISO", "");
        mViewBinding.filterLayout.addItem(4, false, "NOME", "");
        mViewBinding.filterLayout.addItem(4, false, "竞品NǑME", "");
        ArrayMap<String, DisplaySuggestionDetailBean.DataBean> displays = new ArrayMap<>();
        ArrayMap<String, DisplaySuggestionDetailBean.DataBean> shelves = new ArrayMap<>();
        ArrayMap<String, DisplaySuggestionDetailBean.DataBean> brands = new ArrayMap<>();
        // Options come from every group's unfiltered respList, so the choices stay complete
        // whatever filter is active. The maps keep one option per code: the first item seen for a
        // code supplies its name.
        for (DisplaySuggestionDetailBean.Group group : mData.data) {
            for (DisplaySuggestionDetailBean.DataBean datum : group.respList) {
                if (displays.get(datum.displayCode) == null) {
                    displays.put(datum.displayCode, datum);
                    mViewBinding.filterLayout.addItem(1, false, datum.displayName, datum.displayCode);
                }
                if (shelves.get(datum.shelfCode) == null) {
                    shelves.put(datum.shelfCode, datum);
                    mViewBinding.filterLayout.addItem(2, false, datum.shelfName, datum.shelfCode);
                }
            }
        }
    }

    /**
     * 隐藏或显示底部按钮
     *
     * @param isVisible
     */
    public void isVisibleBottomBtnView(boolean isVisible) {
        // The bar can also change after setData has run, but isEditable is not recomputed here.
        if (mViewBinding.llBottomBtn == null) return;
        mViewBinding.llBottomBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // 文字最大宽度
    private void measureItemTextMaxWidth(List<DisplaySuggestionDetailBean.DataBean> list) {
        // The text size here is fixed and does not come from the row TextViews. The widths are
        // estimates that include a 30 dp margin.
        Paint paint = new Paint();
        paint.setTextSize(SizeUtils.dp2px(16));
        int padding = SizeUtils.dp2px(30);      //最后统一增加宽高
        // Accept/reject, display area and inventory meters are sized from their header titles
        // only. The other columns can grow with the data below.
        itemAcceptRejectWidth = paint.measureText("未调版") + padding;
        itemDisplayAreaWidth = paint.measureText("陈列专区") + padding;
        itemInventoryMetersWidth = paint.measureText("库存米数") + padding;
        itemDisplayMaxWidth = paint.measureText("陈列类") + padding;
        itemGoodsShelvesMaxWidth = paint.measureText("货架") + padding;
        itemComparisonResultsMaxWidth = paint.measureText("对比结果") + padding;
        itemRecommendedMeterMaxWidth = paint.measureText("建议米数") + padding;
        itemCurrentMeterMaxWidth = paint.measureText("当前米数") + padding;
        itemNeedIncreaseDecreaseMeterMaxWidth = paint.measureText("需增减米数") + padding;
        float inventoryStatusMaxWidth = paint.measureText("库存") + padding;
        float shelfBrandMaxWidth = paint.measureText("货架品牌") + padding;
        // Each column keeps the widest value seen. Example: at 3 px per dp the padding is 90 px.
        // If the shelf title measures 32 px the column starts at 122 px, and a shelf name
        // measuring 200 px widens it to 290 px. The numeric fields are turned into strings before
        // they are measured.
        for (DisplaySuggestionDetailBean.DataBean datum : list) {
            if (paint.measureText(datum.displayName) + padding > itemDisplayMaxWidth) {
                itemDisplayMaxWidth = paint.measureText(datum.displayName) + padding;
            }
            if (paint.measureText(datum.shelfName) + padding > itemGoodsShelvesMaxWidth) {
                itemGoodsShelvesMaxWidth = paint.measureText(datum.shelfName) + padding;
            }
            if (paint.measureText(datum.contrastResult + "") + padding > itemComparisonResultsMaxWidth) {
                itemComparisonResultsMaxWidth = paint.measureText(datum.contrastResult + "") + padding;
            }
            if (paint.measureText(datum.recommendDisplayMeters + "") + padding > itemRecommendedMeterMaxWidth) {
                itemRecommendedMeterMaxWidth = paint.measureText(datum.recommendDisplayMeters + "") + padding;
            }
            if (paint.measureText(datum.currentDisplayMeter + "") + padding > itemCurrentMeterMaxWidth) {
                itemCurrentMeterMaxWidth = paint.measureText(datum.currentDisplayMeter + "") + padding;
            }
            if (paint.measureText(datum.upDownMeters + "") + padding > itemNeedIncreaseDecreaseMeterMaxWidth) {
                itemNeedIncreaseDecreaseMeterMaxWidth = paint.measureText(datum.upDownMeters + "") + padding;
            }
            if (paint.measureText("") + padding > shelfBrandMaxWidth) {
                shelfBrandMaxWidth = paint.measureText("") + padding;
            }

        }

        // The header cells get the same widths the rows use below, so header and row columns line
        // up. The casts to int drop any fractional pixel.
        mViewBinding.include2.tvShelfBrand.getLayoutParams().width = (int) (shelfBrandMaxWidth);
        mViewBinding.include2.tvDisplayArea.getLayoutParams().width = (int) (itemDisplayAreaWidth);
        mViewBinding.include2.tvDisName.getLayoutParams().width = (int) (itemDisplayMaxWidth);
        mViewBinding.include2.tvInventoryMeters.getLayoutParams().width = (int) (itemInventoryMetersWidth);
        mViewBinding.include1.tvAcceptReject.getLayoutParams().width = (int) (itemAcceptRejectWidth);
        mViewBinding.include2.tvGoodsShelves.getLayoutParams().width = (int) (itemGoodsShelvesMaxWidth);
        mViewBinding.include2.tvComparisonResults.getLayoutParams().width = (int) (itemComparisonResultsMaxWidth);
        mViewBinding.include2.tvRecommendedMeter.getLayoutParams().width = (int) (itemRecommendedMeterMaxWidth);
        mViewBinding.include2.tvCurrentMeter.getLayoutParams().width = (int) (itemCurrentMeterMaxWidth);
        mViewBinding.include2.tvIncDecMeter.getLayoutParams().width = (int) (itemNeedIncreaseDecreaseMeterMaxWidth);
        mViewBinding.include2.tvDisplayArea.requestLayout();
        mViewBinding.include2.tvDisName.requestLayout();
        mViewBinding.include2.tvInventoryMeters.requestLayout();

        mViewBinding.include1.tvAcceptReject.requestLayout();

        mViewBinding.include2.tvGoodsShelves.requestLayout();
        mViewBinding.include2.tvComparisonResults.requestLayout();
        mViewBinding.include2.tvRecommendedMeter.requestLayout();
        mViewBinding.include2.tvCurrentMeter.requestLayout();
        mViewBinding.include2.tvIncDecMeter.requestLayout();

        // Runs after the header has been measured. It makes the accept/reject header cell as tall
        // as the display-area header cell so both header parts line up.
        mViewBinding.include1.tvAcceptReject.postDelayed(() -> {
            mViewBinding.include1.tvAcceptReject.getLayoutParams().height = mViewBinding.include2.tvDisplayArea.getMeasuredHeight();
            mViewBinding.include1.getRoot().requestLayout();
        }, 100);

        // The lists keep these widths for their own row binding. The display list needs only its
        // own columns, and the detail list gets the rest.
        mViewBinding.listViewDisplay.itemAcceptRejectWidth = itemAcceptRejectWidth;
        mViewBinding.listViewDisplay.inventoryStatusMaxWidth = inventoryStatusMaxWidth;
        mViewBinding.listView.shelfBrandMaxWidth = shelfBrandMaxWidth;
        mViewBinding.listView.itemDisplayAreaWidth = itemDisplayAreaWidth;
        mViewBinding.listView.itemDisplayMaxWidth = itemDisplayMaxWidth;
        mViewBinding.listView.itemInventoryMetersWidth = itemInventoryMetersWidth;
        mViewBinding.listView.itemNeedIncreaseDecreaseMeterMaxWidth = itemNeedIncreaseDecreaseMeterMaxWidth;
        mViewBinding.listView.itemCurrentMeterMaxWidth = itemCurrentMeterMaxWidth;
        mViewBinding.listView.itemRecommendedMeterMaxWidth = itemRecommendedMeterMaxWidth;
        mViewBinding.listView.itemComparisonResultsMaxWidth = itemComparisonResultsMaxWidth;
        mViewBinding.listView.itemGoodsShelvesMaxWidth = itemGoodsShelvesMaxWidth;
    }

    @Override
    public void onFilter(List<MultipleChoicePopup.ResultItem> list1, List<MultipleChoicePopup.ResultItem> list2, List<MultipleChoicePopup.ResultItem> list3, List<MultipleChoicePopup.ResultItem> list4) {
        // Clearing every option empties each group's filterList, so updateData falls back to
        // respList and shows all groups again.
        if (list1.isEmpty() && list2.isEmpty() && list3.isEmpty() && list4.isEmpty()) {
            for (DisplaySuggestionDetailBean.Group group : mData.data) {
                group.filterList.clear();
            }
            updateData(mData.data);
            return;
        }
        // filterGroups is reused between calls, so it is cleared before it is filled again.
        mData.filterGroups.clear();
        for (DisplaySuggestionDetailBean.Group group : mData.data) {
            group.filterList.clear();
            for (DisplaySuggestionDetailBean.DataBean datum : group.respList) {
                // 条件非空且没有一项匹配时排除该条
                boolean result1 = false;
                // Within a category, one matching option keeps the item. Each option that doesn't
                // match sets the flag to true, and a match resets it to false and stops. An empty
                // option list leaves the flag false, so that category does not filter. Example:
                // options A and B with displayCode B sets true on A, then false on B, so the item
                // is kept.
                for (MultipleChoicePopup.ResultItem resultItem : list1) {
                    if (!TextUtils.isEmpty(resultItem.codeString) && resultItem.codeString.equals(datum.displayCode)) {
                        result1 = false;
                        break;
                    }
                    result1 = true;
                }
                if (result1) {
                    continue;
                }
                boolean result2 = false;
                // Across categories the conditions are ANDed: failing any one category skips the
                // item.
                for (MultipleChoicePopup.ResultItem resultItem : list2) {
                    if (!TextUtils.isEmpty(resultItem.codeString) && resultItem.codeString.equals(datum.shelfCode)) {
                        result2 = false;
                        break;
                    }
                    result2 = true;
                }
                if (result2) {
                    continue;
                }
                boolean result3 = false;
                for (MultipleChoicePopup.ResultItem resultItem : list3) {
                    // Adjustment status belongs to the group, so this category either keeps or
                    // drops all of a group's items at once.
                    if (!TextUtils.isEmpty(resultItem.codeString) && (("1".equals(resultItem.codeString) && group.isJustmentFinish == 1) || ("0".equals(resultItem.codeString) && group.isJustmentFinish == 0))) {
                        result3 = false;
                        break;
                    }
                    result3 = true;
                }
                if (result3) {
                    continue;
                }
                boolean result4 = false;
                for (MultipleChoicePopup.ResultItem resultItem : list4) {
                    if (!TextUtils.isEmpty(resultItem.des) && resultItem.des.equals(datum.getShelfBrandName())) {
                        result4 = false;
                        break;
                    }
                    result4 = true;
                }
                if (result4) {
                    continue;
                }
                group.filterList.add(datum);
            }
            // Groups with no matches are left out, so updateData never falls back to their full
            // respList.
            if (!group.filterList.isEmpty()) {
                mData.filterGroups.add(group);
            }
        }
        updateData(mData.filterGroups);
        // The lists have already been refreshed with the empty result, so they show no rows
        // alongside the toast.
        if (mData.filterGroups.isEmpty()) {
            ToastUtils.showShort("无数据");
        }
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // When the user starts dragging one list, the other list stops taking touches and its
            // fling is stopped, so two scroll sources never fight. It takes touches again once the
            // dragged list comes to rest.
            if (recyclerView instanceof DisplaySuggestionDetailDisplayList) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mViewBinding.listView.setReceiveTouch(false);
                    if (mViewBinding.listView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        mViewBinding.listView.stopScroll();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mViewBinding.listView.setReceiveTouch(true);
                }
            }
            if (recyclerView instanceof DisplaySuggestionDetailList) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mViewBinding.listViewDisplay.setReceiveTouch(false);
                    if (mViewBinding.listViewDisplay.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        mViewBinding.listViewDisplay.stopScroll();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mViewBinding.listViewDisplay.setReceiveTouch(true);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only a list moved by the user, by dragging or by a fling, forwards its offset. The
            // other list has been stopped and is idle, so its own onScrolled call from scrollBy
            // does not send the offset back.
            if ((recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)) {
                if (recyclerView instanceof DisplaySuggestionDetailDisplayList) {
                    mViewBinding.listView.scrollBy(dx, dy);
                }
                if (recyclerView instanceof DisplaySuggestionDetailList) {
                    mViewBinding.listViewDisplay.scrollBy(dx, dy);
                }
            }
            int firstVisibleItemPosition = ((LinearLayoutManager) mViewBinding.listViewDisplay.getLayoutManager()).findFirstVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 when no row is laid out. The check stops the
            // get call below from failing.
            if (firstVisibleItemPosition == -1) {
                return;
            }
            DisplaySuggestionDetailBean.Group group = mViewBinding.listViewDisplay.getDataList().get(firstVisibleItemPosition);

        }
    };

    @Override
    public void getData(DisplaySuggestionDetailBean result) {
        // setData replaces mData with the new result, so the proposal cycle is copied over first.
        // It is needed for the next reload request.
        result.proposalCycle = mData.proposalCycle;
        setData(result);
    }

    @Override
    public void updateProposalMeterStatus(String result) {
        hideLoading();
        // A result of "-1" stops here. Any other result asks the presenter to reload, and the new
        // data comes back through getData.
        if ("-1".equals(result)) {
            return;
        }
        presenter.getData(mData.proposalCycle);
    }
}
