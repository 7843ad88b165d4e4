/*
 * Shows the required subclass list (list type 0) with pull-to-refresh and load-more. On the first
 * lazy load it shows the action date, sets action type 1 and asks the presenter for the list. The
 * presenter answers through getFeedbackList, which stops the spinners, updates load-more state
 * from the presenter's last-page flag and hands the presenter's source list to the recycler view.
 * The presenter owns the page number, and isLoadingMore records whether the pending request came
 * from a load-more.
 */
package com.valvatro.intelligentplatform.subclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.intelligentplatform.subclass.presenter.FeedbackPagePresenter;
import com.valvatro.intelligentplatform.subclass.view.RequiredSubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RequiredSubclassListFragment extends SPLazyBaseFragment<FeedbackPagePresenter> implements IFeedbackPageView {

    SmartRefreshLayout refresh_layout;
    RequiredSubclassRecycleView rvw_requiredClass;
    TextView tvw_actionDate;
    private boolean isLoadingMore;
    @Override
    protected FeedbackPagePresenter getPresenter() {
        return new FeedbackPagePresenter(getActivity(),this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView();
        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_required_subclass_list;
    }

    private void bindView() {
        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        rvw_requiredClass = (RequiredSubclassRecycleView) findViewById(R.id.rvw_requiredClass);
        tvw_actionDate = (TextView) findViewById(R.id.tvw_actionDate);
    }

    @Override
    protected void lazyLoad() {
        tvw_actionDate.setText(presenter.getActionDateStr());
        presenter.setActionType(1);
        showLoading();
        // 0: required subclass list
        presenter.getFeedbackList(0);
    }

    @Override
    public void getFeedbackList(boolean isSuccess,int listType) {
        hideLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Read before clearing so the failure branch knows whether to roll the page back; after a
        // failed refresh the page stays at 1. Example: page 3 is shown, load-more asks for 4, it
        // fails, and the page returns to 3.
        boolean wasLoadingMore = isLoadingMore;
        isLoadingMore = false;
        if (isSuccess){
            // No-more-data is reset first and set again only when the presenter reports the last
            // page, so a refresh re-opens load-more.
            refresh_layout.setEnableLoadMore(true);
            refresh_layout.setNoMoreData(false);
            if(presenter.isLastPage()){
                refresh_layout.setNoMoreData(true);
            }
            rvw_requiredClass.refreshData(presenter.getSourceList());
        } else if (wasLoadingMore) {
            presenter.setPageNum(presenter.getPageNum()-1);
        }

    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page number is raised before the request; on failure it is rolled back, so
            // the next load-more asks for that page again.
            isLoadingMore = true;
            presenter.setPageNum(presenter.getPageNum()+1);
            presenter.getFeedbackList(0);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Cleared so that a failed refresh is not taken for a failed load-more.
            isLoadingMore = false;
            presenter.setPageNum(1);
            presenter.getFeedbackList(0);

        }
    };
}
