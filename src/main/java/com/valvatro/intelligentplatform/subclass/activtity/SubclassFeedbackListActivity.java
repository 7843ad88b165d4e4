/*
 * Lists subclass feedback items for the current user and lets users above shop level narrow them
 * to one store. The main list is paged through the presenter's page counter; each page arrives in
 * getListSuccessfully and feeds listAdapter. Choosing a store goes through StoreSelectVM: a tap on
 * the store layer asks the view model for stores, its store-list LiveData launches
 * ShelfStoreSelectActivity, and the picker's result is written into the selected-store LiveData.
 * That observer shows a second, separately paged list driven by presenter.searchPage and
 * presenter.searchData. Tapping a row in either list opens the detail screen or the feedback page,
 * depending on its edit status.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfStoreSelectActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackListView;
import com.valvatro.intelligentplatform.subclass.presenter.SubclassFeedbackListPresenter;
import com.valvatro.intelligentplatform.subclass.viewmodel.StoreSelectVM;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubclassFeedbackListActivity extends SPToolbarBaseActivity<SubclassFeedbackListPresenter> implements ISubclassFeedbackListView {

    public ClassCalibrationRecycleView recycleView;
    public SmartRefreshLayout smartRefreshLayout;
    TextView tvw_title;
    ImageView ivw_right;
    ImageView iv_clear;
    TextView tv_select_store;
    Layer layer_store;
    /**
     * Owned by this activity through ViewModelProvider, so its LiveData outlives a configuration
     * change.
     */
    private StoreSelectVM storeSelectVM;
    RecyclerView rv_search_result;
    SmartRefreshLayout refresh_layout_search;
    /**
     * Backs the unfiltered list in recycleView, while mSearchAdapter backs the store-filtered list
     * in rv_search_result.
     */
    private SubclassListAdapter listAdapter;
    private SubclassListAdapter mSearchAdapter;
    /**
     * Set just before the store picker is launched and cleared in its result callback, so
     * onRestart can tell a return from the picker apart from any other return.
     */
    private boolean goStoreSelectActivity = false;

    @Override
    protected SubclassFeedbackListPresenter getPresenter() {
        return new SubclassFeedbackListPresenter(this);
    }

    /**
     * Must run before any other setup, because initView and onCreate use these fields straight
     * away.
     */
    private void bindView() {
        recycleView = this.findViewById(R.id.subclass_list_rv);
        smartRefreshLayout = this.findViewById(R.id.refresh_layout);
        tvw_title = this.findViewById(R.id.tvw_title);
        ivw_right = this.findViewById(R.id.view_img_right);
        iv_clear = this.findViewById(R.id.iv_clear);
        tv_select_store = this.findViewById(R.id.tv_select_store);
        layer_store = this.findViewById(R.id.layer_store);
        rv_search_result = this.findViewById(R.id.rv_search_result);
        refresh_layout_search = this.findViewById(R.id.refresh_layout_search);
        this.findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_back_onClick();
            }
        });
        this.findViewById(R.id.view_img_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_img_right_onClick();
            }
        });
    }

    /**
     * Receives the store picker's result. It is registered in onCreate because
     * ActivityResultLauncher instances must be registered before the activity reaches the started
     * state.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        storeSelectVM = new ViewModelProvider(this).get(StoreSelectVM.class);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Cleared on every result, including a cancelled one, so the next ordinary restart
            // reloads the list again.
            goStoreSelectActivity = false;
            if (result.getResultCode() == Activity.RESULT_OK) {
                // setValue delivers synchronously to the selected-store observer, which at once
                // starts a page-1 search for this store.
                storeSelectVM.getSelectStoreData().setValue((StoreBean) result.getData().getSerializableExtra("DATA_SELECT"));
            }
        });
        tvw_title.getPaint().setFakeBoldText(true);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        // The loading indicator stays up until getListSuccessfully hides it.
        showLoading();
        // Asks for the presenter's current page, produced by getPresenter, before initView has
        // created listAdapter. This assumes the answer arrives after initView has finished.
        presenter.getSubclassList(); //加载列表
        initView();
        // Reports a page-view tracking event tagged with the logged-in user's name and login name.
        postReportEvent(new EventTrackBean("细类需求反馈", "细类需求反馈", "移动工作台", "",
                ConfigComponent.getInstance().getUserName(), ConfigComponent.getInstance().getUserInfo().getLoginName()));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_list;
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    private void initView() {
        // The search icon is hidden even though view_img_right still has its click handler, so
        // SearchSubclassActivity cannot be reached from this screen.
        ivw_right.setVisibility(View.GONE);
        ivw_right.setImageResource(R.drawable.ic_search_black);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting null routes through the selected-store observer, which resets the label
                // and hides the search list.
                storeSelectVM.getSelectStoreData().postValue(null);
            }
        });
        listAdapter = new SubclassListAdapter(R.layout.item_subclass_feedback, new ArrayList<>());

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(listAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more on the main list stays off until getListSuccessfully enables it from
        // presenter.isEndPage.
        smartRefreshLayout.setEnableLoadMore(false);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubclassFeedbackListBean.DataBean itemData = (SubclassFeedbackListBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", itemData);
                // Items with edit status 4 open FeedbackPageActivity and every other status opens
                // SubclassFeedbackDetailActivity. In both cases the row is passed as a
                // Serializable under "itemData".
                if (itemData.getEditStatus() != 4) {
                    new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
                } else {
                    new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(FeedbackPageActivity.class, bundle);
                }
            }
        });

        // Store picker is only offered to roles above shop level
        if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_ASSISTANT) {
            layer_store.setVisibility(View.GONE);
        } else {
            layer_store.setVisibility(View.VISIBLE);
        }
        layer_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a store-list request only. Navigation waits for the getStoreListBeanData
                // observer.
                storeSelectVM.getStoreList();
            }
        });

        // The search list only pages forward. Pull-to-refresh is off, because a new search always
        // restarts from the selected-store observer.
        refresh_layout_search.setEnableLoadMore(true);
        refresh_layout_search.setEnableRefresh(false);
        refresh_layout_search.setVisibility(View.GONE);
        mSearchAdapter = new SubclassListAdapter(R.layout.item_subclass_feedback, new ArrayList<>());
        mSearchAdapter.bindToRecyclerView(rv_search_result);
        // Only the search list gets an empty view, so a store with no items shows the empty
        // layout.
        mSearchAdapter.setEmptyView(R.layout.view_shelf_approval_empty);
        // Uses the same routing by edit status as the main list's click handler.
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            SubclassFeedbackListBean.DataBean itemData = (SubclassFeedbackListBean.DataBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemData", itemData);
            if (itemData.getEditStatus() != 4) {
                new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
            } else {
                new NavigationComponent(SubclassFeedbackListActivity.this).readyGo(FeedbackPageActivity.class, bundle);
            }
        });

        refresh_layout_search.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is only reachable while refresh_layout_search is visible, and it is
                // visible only while a store is selected. That is why requireNonNull is expected
                // to pass here.
                presenter.searchPage++;
                presenter.querySubclassByCode(Objects.requireNonNull(storeSelectVM.getSelectStoreData().getValue()).getStoreCode());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        storeSelectVM.isLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Mirrors the view model's request state onto the activity's loading indicator.
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });

        storeSelectVM.getStoreListBeanData().observe(this, new Observer<StoreListBean>() {
            @Override
            public void onChanged(StoreListBean storeListBean) {
                // A null answer or one without first-level areas shows a toast and leaves the
                // picker closed, so goStoreSelectActivity stays false.
                if (storeListBean == null || ListUtils.isEmptyList(storeListBean.getFirstAreaList())) {
                    ToastUtils.showShort("没有门店数据");
                    return;
                }
                goStoreSelectActivity = true;
                // Passes the current selection, which may be null, so the picker can mark the
                // store already chosen.
                ShelfStoreSelectActivity.Companion.startActivityByShelf(SubclassFeedbackListActivity.this, launcher,
                        storeListBean, ShelfStoreSelectActivity.FROM_SUB_CLASS_FEED_BACK, storeSelectVM.getSelectStoreData().getValue());
            }
        });

        storeSelectVM.getSelectStoreData().observe(this, new Observer<StoreBean>() {
            @Override
            public void onChanged(StoreBean storeBean) {
                if (storeBean == null) { //清空
                    tv_select_store.setText(R.string.no_select_store);
                    iv_clear.setVisibility(View.GONE);
                    refresh_layout_search.setVisibility(View.GONE);

                } else { //选择门店
                    iv_clear.setVisibility(View.VISIBLE);
                    // The label joins the code and name with no separator. For example, code "A01"
                    // and name "North" produce "A01North".
                    tv_select_store.setText(storeBean.getStoreCode() + storeBean.getFirstName());
                    refresh_layout_search.setVisibility(View.VISIBLE);
                    showLoading();
                    // Any new store restarts paging at page 1, so the searchData observer replaces
                    // the list rather than appending to it.
                    presenter.searchPage = 1;
                    presenter.querySubclassByCode(Objects.requireNonNull(storeBean).getStoreCode());
                }
            }
        });

        presenter.searchData.observe(this, new Observer<SubclassFeedbackListBean>() {
            @Override
            public void onChanged(SubclassFeedbackListBean data) {
                hideLoading();
                // Runs before the null check, so the load-more spinner stops even when the request
                // fails.
                refresh_layout_search.finishLoadMore();
                // A failed search or a non-200 answer posts null: nothing to show.
                if (data == null) return;
                // For example, with hasNextPage false on page 3, the footer is disabled and no
                // further onLoadMore calls happen.
                refresh_layout_search.setEnableLoadMore(data.getHasNextPage());
                // Page 1 replaces the rows and later pages append. This relies on searchPage still
                // holding the page that was requested.
                if (presenter.searchPage == 1) mSearchAdapter.setNewData(data.getList());
                else mSearchAdapter.addData(data.getList());
            }
        });
    }

    /**
     * Drives the main list. Load-more advances the presenter's page by one, while refresh resets
     * it to 1 so getListSuccessfully replaces the rows.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getSubclassList();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            presenter.setPage(1);
            presenter.getSubclassList();
        }
    };

    /**
     * Binds one feedback row: title, action date and a status badge styled from the item's edit
     * status.
     */
    public class SubclassListAdapter extends BaseQuickAdapter<SubclassFeedbackListBean.DataBean, BaseViewHolder> {

        private SubclassListAdapter(int layoutResId, @Nullable List<SubclassFeedbackListBean.DataBean> data) {
            super(layoutResId, data);
        }

        public SubclassListAdapter(@Nullable List<SubclassFeedbackListBean.DataBean> data) {
            super(data);
        }

        public SubclassListAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * A given edit status always gets the same badge. Values outside 0 to 6 match no case, so
         * a recycled row keeps the badge it last showed.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, SubclassFeedbackListBean.DataBean item) {
            // Each case below sets background, text colour and label together. This matters
            // because rows are recycled and every field must be overwritten.
            TextView textView = helper.getView(R.id.feedback_state_tv);
            helper.setText(R.id.tilte_tvw, item.getTitle());
            helper.setText(R.id.feedback_time_tv, item.getActionDate());
            switch (item.getEditStatus()) {
                case 0:
                    //未提报
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_999999));
                    textView.setText("未提报");
                    break;
                case 1:
                    //已过期
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_efefef_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_999999));
                    textView.setText("已过期");
                    break;
                case 2:
                    //已保存
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffedca_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_f07302));
                    textView.setText("已保存");
                    break;
                case 3:
                    //已提报x次
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    textView.setText("已提报1次");
                    break;
                case 4:
                    //已反馈
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_ffdcdb_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_cc2821));
                    textView.setText("已反馈");
                    break;
                case 5:
                    //已提报2次
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    textView.setText("已提报2次");
                    break;
                case 6:
                    //已提报3次
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_bg_d6ebfe_round));
                    textView.setTextColor(getResources().getColor(R.color.cl_2078f0));
                    textView.setText("已提报3次");
                    break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from any screen other than the store picker reloads page 1, so edits made in
        // the detail or feedback pages show up. Returning from the picker skips this, and its
        // result callback handles the update instead.
        if (!goStoreSelectActivity) {
            presenter.setPage(1);
            presenter.getSubclassList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void view_back_onClick() {
        finish();
    }

    /**
     * Reached only through view_img_right, which initView hides.
     */
    public void view_img_right_onClick() {
        LogUtils.d("-------搜索---------");
        new NavigationComponent(this).readyGo(SearchSubclassActivity.class);
    }

    /**
     * Called by the presenter with each page of the main list. Rows are applied only when clear is
     * true, and page 1 replaces them while later pages append. For example, with getPage() at 2
     * the rows go through addData.
     */
    @Override
    public void getListSuccessfully(boolean clear, List<SubclassFeedbackListBean.DataBean> data) {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The "no data" toast appears only while the store search list is visible, even though it
        // reports on the main list's data.
        if (ListUtils.isEmptyList(data) && refresh_layout_search.getVisibility() == View.VISIBLE) ToastUtils.showShort("暂无数据");
        if (clear) {
            // Resets any earlier "no more data" footer state, then enables load-more unless the
            // presenter reports the last page.
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.setEnableLoadMore(!presenter.isEndPage);
            if (presenter.getPage() == 1) listAdapter.setNewData(data);
            else listAdapter.addData(data);
        }
    }

    @Override
    public String getTitleName() {
        return "细类需求反馈";
    }

    @Override
    public String currentPage() {
        // Page name and route come from PageInfoBean.Requirements and identify this screen in
        // tracking and routing.
        return PageInfoBean.Requirements.getPageName();
    }

    @Override
    public String pageRoute() {
        return PageInfoBean.Requirements.getRoutePath();
    }
}
