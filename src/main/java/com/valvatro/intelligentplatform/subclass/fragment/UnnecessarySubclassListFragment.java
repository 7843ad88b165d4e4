/*
 * Shows two unnecessary subclass lists, a temporary one and a future one, each in its own refresh
 * layout and recycler view, over one presenter with action type 0. The first lazy load asks for
 * both lists at once; after that, each layout's refresh and load-more asks only for its own list
 * type. Every answer comes back through getFeedbackList, which uses the list type to choose which
 * layouts to finish and which views to fill from the presenter's temporary and future lists. Both
 * layouts' listeners move the same presenter page number.
 */
package com.valvatro.intelligentplatform.subclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.intelligentplatform.subclass.presenter.FeedbackPagePresenter;
import com.valvatro.intelligentplatform.subclass.view.UnnecessarySubclassRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UnnecessarySubclassListFragment extends SPLazyBaseFragment<FeedbackPagePresenter> implements IFeedbackPageView {

    SmartRefreshLayout refresh_layout;
    SmartRefreshLayout future_refresh_layout;
    UnnecessarySubclassRecycleView rcv_unnecessaryClass;
    UnnecessarySubclassRecycleView rcv_futureUnnecessaryClass;
    TextView tvw_actionDate;
    /**
     * Section titles: the temporary one follows whether its list is empty, and the future one is
     * hidden on each callback.
     */
    TextView temporary_unnecessaryClass_title;

    TextView future_unnecessaryClass_title;

    @Override
    protected FeedbackPagePresenter getPresenter() {
        return new FeedbackPagePresenter(getActivity(),this);
    }


    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindView();
        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        future_refresh_layout.setOnRefreshLoadMoreListener(onFutureRefreshLoadMoreListener);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_unnecessary_subclass_list;
    }

    private void bindView() {
        temporary_unnecessaryClass_title = (TextView) findViewById(R.id.temporary_unnecessaryClass_title_tvw);
        future_unnecessaryClass_title = (TextView) findViewById(R.id.future_unnecessaryClass_title_tvw);

        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        rcv_unnecessaryClass = (UnnecessarySubclassRecycleView) findViewById(R.id.rcv_unnecessaryClass);
        future_refresh_layout = (SmartRefreshLayout) findViewById(R.id.future_refresh_layout);
        rcv_futureUnnecessaryClass = (UnnecessarySubclassRecycleView) findViewById(R.id.rcv_futureUnnecessaryClass);
        tvw_actionDate = (TextView) findViewById(R.id.tvw_actionDate);
    }

    @Override
    protected void lazyLoad() {
        tvw_actionDate.setText(presenter.getActionDateStr());
        presenter.setActionType(0);
        showLoading();
        // 1: both unnecessary lists, 2: temporary only, 3: future only
        presenter.getFeedbackList(1);
    }

    @Override
    public void getFeedbackList(boolean isSuccess,int listType) {

        // Checked on every callback, success or not, so the temporary title shows only while the
        // presenter holds at least one temporary item.
        if (ListUtils.isEmptyList(presenter.getTemperaryUnnecessraryList())){
            temporary_unnecessaryClass_title.setVisibility(View.GONE);
        }else {
            temporary_unnecessaryClass_title.setVisibility(View.VISIBLE);
        }
        // Future title, list and layout are hidden on each callback whatever the outcome, so the
        // future section stays off screen after any response.
        future_unnecessaryClass_title.setVisibility(View.GONE);
        rcv_futureUnnecessaryClass.setVisibility(View.GONE);
        future_refresh_layout.setVisibility(View.GONE);
        hideLoading();
        // On failure both layouts are finished too, so no spinner keeps running.
        if (isSuccess){
            // Type 1 answers the first load, so both layouts are finished and both views refilled.
            // Types 2 and 3 touch only their own layout and view, leaving the other list as it
            // was.
            if (listType==1){
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                future_refresh_layout.finishRefresh();
                future_refresh_layout.finishLoadMore();
                rcv_unnecessaryClass.refreshData(presenter.getTemperaryUnnecessraryList());
                rcv_futureUnnecessaryClass.refreshData(presenter.getFutureUnnecessraryList());
            }else if (listType==2){
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                rcv_unnecessaryClass.refreshData(presenter.getTemperaryUnnecessraryList());
            }else if (listType==3){
                future_refresh_layout.finishRefresh();
                future_refresh_layout.finishLoadMore();
                rcv_futureUnnecessaryClass.refreshData(presenter.getFutureUnnecessraryList());
            }
            // After any success both layouts get load-more re-enabled and no-more-data cleared,
            // since no last-page flag is consulted here.
            refresh_layout.setEnableLoadMore(true);
            refresh_layout.setNoMoreData(false);
            future_refresh_layout.setEnableLoadMore(true);
            future_refresh_layout.setNoMoreData(false);
        }else {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            future_refresh_layout.finishRefresh();
            future_refresh_layout.finishLoadMore();
            // A failed load-more steps the page back, so the next one asks for that page again.
            if (presenter.getPageNum() > 1) {
                // The guard keeps the page from going below 1: a failed refresh leaves it at 1,
                // while a failed load-more from page 1 to 2 returns it to 1.
                presenter.setPageNum(presenter.getPageNum()-1);
            }
        }

    }

    /**
     * Drives the temporary list (type 2): refresh restarts at page 1, and load-more asks for the
     * next page. The future listener moves the same counter, so after the future list reaches page
     * 3 the next temporary load-more asks for page 4.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.setPageNum(presenter.getPageNum()+1);
            presenter.getFeedbackList(2);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            presenter.getFeedbackList(2);

        }
    };


    /**
     * Same steps for the future list (type 3), sharing the presenter's single page number with the
     * temporary listener.
     */
    private OnRefreshLoadMoreListener onFutureRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.setPageNum(presenter.getPageNum()+1);
            presenter.getFeedbackList(3);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            presenter.getFeedbackList(3);
        }
    };
}
