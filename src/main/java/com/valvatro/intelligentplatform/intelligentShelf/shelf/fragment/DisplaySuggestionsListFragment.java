/*
 * Shows a list of display suggestions that the server filters by status and the search box filters
 * locally. A fetch through DisplaySuggestionPresenter starts from lazyLoad, pull-to-refresh, every
 * onResume, and from autoRefresh when a status is newly selected, and each one passes the shared
 * mStatus code list. The presenter answers through getDisplayProposalProposalPage, which caches
 * the non-null bean in mDisplaySuggestionBean. The search TextWatcher then filters that cached
 * records list on every text change without sending another request.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IDisplaySuggestionView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.DisplaySuggestionPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySuggestionListView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 陈列建议列表
 */
public class DisplaySuggestionsListFragment extends SPLazyBaseFragment<DisplaySuggestionPresenter> implements MultipleChoicePopup.OnResultListener, IDisplaySuggestionView, OnRefreshLoadMoreListener, TextWatcher {
    private LinearLayout mLlStatus;
    private TextView mTvStatus;
    private EditText mEtSearch;
    private ImageView mIvClean;
    private DisplaySuggestionListView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mLlParent;
    private TextView mTvEmpty;
    private ImageView mIvStatusArrow;

    /**
     * Last non-null server response; while it is still null, clearing the search shows the empty
     * text instead of the list.
     */
    private DisplaySuggestionBean mDisplaySuggestionBean;
    /**
     * Popup items with their selection flags; replaced by each onResult and pushed back into the
     * popup before it is shown again.
     */
    private List<MultipleChoicePopup.ResultItem> mResult;
    private MultipleChoicePopup mMultipleChoicePopup;
    /**
     * Status codes of the selected popup items; the same instance is cleared and refilled in
     * onResult and passed to every fetch, and it is empty until a status is chosen.
     */
    private List<Integer> mStatus = new ArrayList<>();

    @Override
    protected int getResLayout() {
        return R.layout.fragment_display_suggestions;
    }

    @Override
    protected DisplaySuggestionPresenter getPresenter() {
        return new DisplaySuggestionPresenter(this);
    }

    /**
     * Left empty because the views are bound in onViewCreated instead.
     */
    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The search box starts empty, so the clear button starts hidden; afterTextChanged shows
        // or hides it from then on.
        mIvClean.setVisibility(View.GONE);
        // Setting empty text fires afterTextChanged, which restores the full cached records.
        mIvClean.setOnClickListener((view1) -> mEtSearch.setText(""));
        mEtSearch.addTextChangedListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is active; onLoadMore is empty, so no paging takes place.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        // The loading indicator is hidden again in getDisplayProposalProposalPage.
        showLoading();
        presenter.getDisplayProposalProposalPage(mStatus);
    }

    private void initView(View view) {
        mLlStatus = view.findViewById(R.id.ll_status);
        mTvStatus = view.findViewById(R.id.tv_status);
        mEtSearch = view.findViewById(R.id.et_search);
        mIvClean = view.findViewById(R.id.iv_clean);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mLlParent = view.findViewById(R.id.ll_parent);
        mIvStatusArrow = view.findViewById(R.id.iv_status_arrow);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mLlStatus.setOnClickListener((view1) -> showStatusPopup());
    }

    private void showStatusPopup() {
        // The selected flag of mTvStatus tracks whether the popup is open and drives the label
        // colour and the arrow icon; onResult flips it back.
        mTvStatus.setSelected(!mTvStatus.isSelected());
        mTvStatus.setTextColor(ColorUtils.getColor(mTvStatus.isSelected() ? R.color.colorPrimary : R.color.cl_333333));
        mIvStatusArrow.setImageResource(mTvStatus.isSelected() ? R.drawable.icon_up_arrow : R.drawable.icon_down_arrow);
        // The popup is built once and anchored to mLlParent, with four unselected status items
        // coded "4" down to "1".
        if (null == mMultipleChoicePopup) {
            mMultipleChoicePopup = (MultipleChoicePopup) new XPopup.Builder(getContext())
                    .atView(mLlParent)
                    .autoOpenSoftInput(false)
                    .asCustom(new MultipleChoicePopup(getContext(), false));
            mMultipleChoicePopup.setOnResultListener(this);
            mMultipleChoicePopup.addResultItem(false, "系统提交", "4");
            mMultipleChoicePopup.addResultItem(false, "已保存", "3");
            mMultipleChoicePopup.addResultItem(false, "已提交", "2");
            mMultipleChoicePopup.addResultItem(false, "未提交", "1");
            this.mResult = mMultipleChoicePopup.getDataList();
        }
        // Reapplies the last selection recorded by onResult so the popup reopens with the same
        // ticks.
        if (null != mResult) {
            mMultipleChoicePopup.updateData(mResult);
        }
        // Opens the popup if it is closed and closes it if it is open.
        mMultipleChoicePopup.toggle();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString();
        // Empty text restores the full cached records, or the empty view when no response has
        // arrived yet.
        if (TextUtils.isEmpty(key)) {
            mIvClean.setVisibility(View.GONE);
            if (null != mDisplaySuggestionBean) {
                mRecyclerView.refreshData(mDisplaySuggestionBean.data.records);
                mTvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // 监听到有内容变化才去过滤
            mIvClean.setVisibility(View.VISIBLE);
            // A name matches when it contains the lower-case or the upper-case form of the key;
            // for example the key "Ab" is checked as "ab" and "AB". updateTime is matched against
            // the key exactly as typed.
            String key1 = key.toLowerCase();
            String key2 = key.toUpperCase();
            // Filters the last server result when one has loaded, so each keystroke starts from
            // the full records; clearing the text restores the full records from
            // mDisplaySuggestionBean.
            List<DisplaySuggestionBean.DataBean.ListBean> allDataList = null != mDisplaySuggestionBean
                    ? mDisplaySuggestionBean.data.records : mRecyclerView.getDataList();
            List<DisplaySuggestionBean.DataBean.ListBean> filterData = new ArrayList<>();
            for (DisplaySuggestionBean.DataBean.ListBean bean : allDataList) {
                if (bean.displayProposalName.contains(key1) || bean.displayProposalName.contains(key2)
                    || bean.updateTime.contains(key)) {
                    filterData.add(bean);
                }
            }
            // When nothing matches, the empty text replaces the list rather than an empty list
            // being shown.
            if (!filterData.isEmpty()) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.GONE);
                mRecyclerView.refreshData(filterData);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearAll() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-fetches with the current mStatus; finishRefresh in the response handler ends the
        // refresh animation.
        presenter.getDisplayProposalProposalPage(mStatus);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-fetches, so the list reflects changes made on other screens.
        presenter.getDisplayProposalProposalPage(mStatus);
    }

    @Override
    public void getDisplayProposalProposalPage(DisplaySuggestionBean bean) {
        // Loading and refresh states end before the null check, so a null bean still stops the
        // spinners and leaves the previous list on screen.
        hideLoading();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (null != bean) {
            this.mDisplaySuggestionBean = bean;
            // The full records are shown whatever text is in the search box; the filter runs again
            // only on the next text change.
            mRecyclerView.refreshData(mDisplaySuggestionBean.data.records);
            mRecyclerView.setVisibility(ListUtils.isEmptyList(mDisplaySuggestionBean.data.records) ? View.GONE : View.VISIBLE);
            mTvEmpty.setVisibility(ListUtils.isEmptyList(mDisplaySuggestionBean.data.records) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResult(List<MultipleChoicePopup.ResultItem> allResult, boolean currentIsSelected) {
        this.mResult = allResult;
        StringBuilder sb = new StringBuilder();
        // mStatus is rebuilt from scratch from the selected items, so deselecting everything
        // leaves it empty.
        mStatus.clear();
        for (MultipleChoicePopup.ResultItem item : mResult) {
            if (item.isSelected) {
                // Each selected item's code string is parsed as an int, such as "2" to 2.
                mStatus.add(Integer.parseInt(item.codeString));
                // The separator goes only between labels, so two selected items give "A/B" in list
                // order.
                if (!TextUtils.isEmpty(sb.toString()))
                    sb.append("/");
                sb.append(item.des);
            }
        }

        // With no selection, the label goes back to its placeholder text.
        mTvStatus.setText(TextUtils.isEmpty(sb) ? "选择状态" : sb);
        // Flips the selected flag back after the toggle in showStatusPopup, which restores the
        // closed colour and the closed arrow.
        mTvStatus.setSelected(!mTvStatus.isSelected());
        mTvStatus.setTextColor(ColorUtils.getColor(mTvStatus.isSelected() ? R.color.colorPrimary : R.color.cl_333333));
        mIvStatusArrow.setImageResource(mTvStatus.isSelected() ? R.drawable.icon_up_arrow : R.drawable.icon_down_arrow);
        // A fetch runs only when the tapped item became selected; a deselection updates mStatus
        // but waits for the next refresh or resume.
        if (currentIsSelected) mRefreshLayout.autoRefresh();
    }
}
