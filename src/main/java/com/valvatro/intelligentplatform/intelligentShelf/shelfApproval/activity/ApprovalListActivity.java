/*
 * Shows a paged list of shelf-display approvals, filtered by a to-do/all tab, plus a store filter
 * that shows its own result list. The presenter holds the list, page number, last-page flag and
 * selected store. The activity asks the presenter for data, and the presenter answers through
 * getApprovalListRes, getStoreList or onSearchResult. A refresh or tab click resets to page 1 and
 * replaces the list, while load-more moves to the next page and appends. Users with role OTHER get
 * no tabs and only the full list. An ApprovalListEvent with status 0 triggers a refresh.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.databinding.ItemSearchApprovalProcessBinding;
import com.valvatro.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfStoreSelectActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.IApprovalListView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.ApprovalListPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalListActivity extends SPToolbarBaseActivity<ApprovalListPresenter> implements IApprovalListView {

/**
 * Registered in onCreate, as the activity result API requires before the activity starts.
 * getStoreList later uses it to open the store picker.
 */
private ActivityResultLauncher<Intent> launcher;
    @Override
    protected ApprovalListPresenter getPresenter() {
        return new ApprovalListPresenter(this);
    }

    ImageView view_img_right;
    ApprovalTopTabView tabView;
    SmartRefreshLayout refresh_layout;
    ShelfInfoRecycleView view_shelfInfo_list;
    LinearLayoutCompat ll_empty;
    ImageView iv_clear;
    TextView tv_select_store;
    Layer layer_store;
    RecyclerView rv_search_result;
    private SearchResultAdapter mSearchAdapter;
    /**
     * Must run right after super.onCreate, because every later step in onCreate uses these fields.
     * Both the search icon and layer_store lead to view_img_right_onClick, which opens the store
     * picker.
     */
    private void bindView() {
        view_img_right=(ImageView)findViewById(R.id.view_img_right);

        tabView=(ApprovalTopTabView)findViewById(R.id.view_tab);

        refresh_layout=(SmartRefreshLayout)findViewById(R.id.refresh_layout);

        view_shelfInfo_list=(ShelfInfoRecycleView)findViewById(R.id.view_shelfInfo_list);

        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        tv_select_store = (TextView) findViewById(R.id.tv_select_store);
        layer_store = (Layer) findViewById(R.id.layer_store);
        rv_search_result = (RecyclerView) findViewById(R.id.rv_search_result);

        findViewById(R.id.view_img_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_img_right_onClick();
            }
        });
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_approval_list;
    }

    @Override
    public String getTitleName() {
        // The title depends on the role. onCreate reuses it when reporting the page-start event.
        if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.OTHER) {
            return "货架陈列信息";
        } else {
            return "审批列表";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        // The order matters: userApi treats index 0 as the to-do list and any other index as the
        // full list.
        final List<String> TAB_EXPERT = new ArrayList<String>() {{
            add("待办");
            add("全部");
        }};
        // Only an OK result carries a chosen store in "DATA_SELECT". A cancelled picker leaves the
        // current selection unchanged.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            if(result.getResultCode()== Activity.RESULT_OK){
                showLoading();
                presenter.setSelectStore((StoreBean) result.getData().getSerializableExtra("DATA_SELECT"));
            }
        });
        // The search icon is hidden. The store filter is opened through layer_store instead, which
        // calls the same handler.
        view_line.setVisibility(View.GONE);
        view_img_right.setVisibility(View.GONE);
        view_img_right.setImageResource(R.drawable.ic_search_black);

        tabView.setItemType(1);
        tabView.refreshData(TAB_EXPERT);
        tabView.setViewHandleListener(tabListener);

        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more stays off until the first successful response enables it in
        // getApprovalListRes, so page 2 cannot be requested before page 1 arrives.
        refresh_layout.setEnableLoadMore(false);
        view_shelfInfo_list.setShelfInfoRecycleViewListener(recycleViewListener);
        showLoading();
        // Role OTHER starts on the full list with the tabs hidden. Every other role starts on
        // to-do, which matches tab 0.
        if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.OTHER) {
            tabView.setVisibility(View.GONE);
            presenter.getShelfDisplayAllList();
        } else {
            presenter.getShelfDisplayTodoList();
        }

        //空布局
        ll_empty = findViewById(R.id.ll_empty);
        // The empty view is shown and the list hidden until getApprovalListRes receives a
        // non-empty first page.
        ll_empty.setVisibility(View.VISIBLE);
        view_shelfInfo_list.setVisibility(View.GONE);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the store filter goes through the presenter, the same path
                // onBackPressed uses.
                presenter.setSelectStore(null);
            }
        });
        layer_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_img_right_onClick();
            }
        });
        mSearchAdapter = new SearchResultAdapter();
        mSearchAdapter.bindToRecyclerView(rv_search_result);
        // The store search results stay hidden until onSearchResult sees a selected store.
        mSearchAdapter.setEmptyView(R.layout.view_shelf_approval_empty);
        rv_search_result.setVisibility(View.GONE);
        //上报页面启动
        postReportEvent(new EventTrackBean("货架可视化",getTitleName(),
                "移动工作台","", ConfigComponent.getInstance().getUserName(), ConfigComponent.getInstance().getUserInfo().getLoginName())
        );
    }


    /**
     * 点击搜索
     */
    protected void view_img_right_onClick() {
        // Loads the store tree first. getStoreList then opens the picker, or shows a toast if no
        // stores are found.
        showLoading();
        presenter.getStoreListBean();
    }

    //TAB点击监听
    private CustomRecycleView.ViewHandleListener tabListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            showLoading();
            // Resetting to page 1 makes getApprovalListRes replace the list rather than append to
            // it.
            presenter.setPageNum(1);
            userApi(position);
        }
    };

    //刷新布局
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        //加载更多
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // For example, if page 2 is loaded, this requests page 3, and getApprovalListRes
            // appends only getTmpList.
            presenter.setPageNum(presenter.getPageNum()+1);
            userApi(tabView.getSelectPosition());
        }

        //刷新
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            userApi(tabView.getSelectPosition());
        }
    };

    /**
     * 按TAB调用列表接口：0 待办，其余 全部
     * @param position
     */
    private void userApi(int position) {
        // Role OTHER always gets the full list, even at position 0, which matches what onCreate
        // requests for it.
        if (position == 0 && ConfigComponent.getInstance().getUserRole() != UserRoleEnum.OTHER) {
            presenter.getShelfDisplayTodoList();
        } else {
            presenter.getShelfDisplayAllList();
        }
    }

    /**
     * 点击进入详情
     */
    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {
        @Override
        public void editInfo(int index) {
        }

        @Override
        public void deleteInfo(int index) {
        }

        @Override
        public void withdrawInfo(int index) {
        }

        @Override
        public void relaunchInfo(int index) {
        }

        @Override
        public void checkInfo(int index) {
            Bundle bundle=new Bundle();
            // The index is used on presenter.getList(), so the displayed rows must stay in the
            // same order as that list.
            bundle.putSerializable("ShelfDisplayBean",presenter.getList().get(index));
            UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
            // The product operation roles get KEY_SWITCHTAB set to 1 on the detail screen. The
            // same rule appears in the search adapter and in SearchApprovalActivity.
            if (userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST ||
                    userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER||
                    userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
            ) {
                bundle.putInt("KEY_SWITCHTAB",1);
            }
            new NavigationComponent(ApprovalListActivity.this).readyGo(ShelfApprovalDetailActivity.class,bundle);
        }
    };

    @Override
    public void onBackPressed() {
        // While a store filter is active, the first back press only clears it. A second press
        // leaves the screen.
        if (presenter.getSelectStore() != null) {
            presenter.setSelectStore(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getApprovalListRes(boolean b) {
        hideLoading();
        // Both finish calls run even when the request failed, so the spinner stops. On failure the
        // list and the load-more state are left untouched.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if(b){
            refresh_layout.setEnableLoadMore(true);
            // The no-more-data flag is reset to false before checking isLastPage. This lets a
            // refresh that follows a last page turn load-more back on.
            refresh_layout.setNoMoreData(false);
            if(presenter.isLastPage()){
                refresh_layout.setNoMoreData(true);
            }

            // Page 1 replaces the whole list and updates the empty view. Later pages only append
            // getTmpList and leave the empty view as it is.
            if(presenter.getPageNum()==1){

                view_shelfInfo_list.refreshData(presenter.getList());
                //列表为空
                if (ListUtils.isEmptyList(presenter.getList())) {
                    ll_empty.setVisibility(View.VISIBLE);
                    view_shelfInfo_list.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    view_shelfInfo_list.setVisibility(View.VISIBLE);
                }

            }else{
                view_shelfInfo_list.addList(presenter.getTmpList());
            }
        }
    }

    @Override
    public void getStoreList(StoreListBean bean) {
        hideLoading();
        // A null bean or an empty first-area list shows a toast instead of opening the picker.
        if ( bean==null || ListUtils.isEmptyList(bean.getFirstAreaList())) {
            ToastUtils.showShort("没有门店数据");
        } else {
            // Passes the current selection, which may be null, together with the launcher whose
            // callback receives the chosen store.
            ShelfStoreSelectActivity.Companion.startActivityByShelf(this,launcher,bean,presenter.getSelectStore());
        }


    }

    @Override
    public void onSearchResult(List<SearchApprovalBean> list) {
        hideLoading();
        // With no store selected, the list argument is ignored and the clear icon and result list
        // are hidden.
        if (presenter.getSelectStore() == null) {
            tv_select_store.setText(R.string.no_select_store);
            iv_clear.setVisibility(View.GONE);
            rv_search_result.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
            // The label joins the store code and name with no separator; for example, code "A01"
            // and name "North" show as "A01North".
            tv_select_store.setText(presenter.getSelectStore().getStoreCode() + presenter.getSelectStore().getFirstName());
            rv_search_result.setVisibility(View.VISIBLE);
            mSearchAdapter.setNewData(list);
        }
    }

    /**
     * Adapter for the store-filtered search results. Each row shows a title, a date, a status and
     * one action button.
     */
    public static class SearchResultAdapter extends BaseQuickAdapter<SearchApprovalBean, BaseViewHolder> {

        public SearchResultAdapter() {
            super(R.layout.item_search_approval_process);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchApprovalBean item) {
            ItemSearchApprovalProcessBinding binding = ItemSearchApprovalProcessBinding.bind(helper.getView(R.id.cl_parent));
            binding.tvwTitle.setText(item.getTitle());
            binding.tvwDate.setText(item.getActionDate());
            binding.tvwRelaunch.setVisibility(View.GONE);
            // This label is a default that initViewControl replaces based on role and status. The
            // click handler below always opens the detail screen, whatever the label says.
            binding.tvwControl.setText("查看");
            binding.tvwControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle=new Bundle();
                    // Converts the search item to a ShelfDisplayBean by a JSON round trip, so only
                    // fields whose JSON names match are carried over.
                    bundle.putSerializable("ShelfDisplayBean",
                            GsonUtil.getGsonObject(GsonUtil.getJson(item),ShelfDisplayBean.class));

                    UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
                    if (userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST ||
                            userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER||
                            userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
                    ) {
                        bundle.putInt("KEY_SWITCHTAB",1);
                    }
                    new NavigationComponent(mContext).readyGo(ShelfApprovalDetailActivity.class,bundle);
                }
            });
            //审批状态
            int status = item.getApprovalStatus();
            new ApprovalProcessStatusHandle(binding.getRoot()).initViewStatus(binding.tvwStatus, status);
            initViewControl(binding,status);
        }

        /**
         * Turns role and approval status into a button mode: 0 for edit, 1 for view, 2 for
         * approve. Shop managers get edit for statuses 0, 2, 4 and 6. Area managers, big-area
         * managers and OTHER get approve for status 1. Operation specialists get approve for
         * status 3. Everyone else gets view. For example, an area manager with status 1 gets mode
         * 2, labelled "审批".
         */
        private void initViewControl(ItemSearchApprovalProcessBinding binding, int item) {
            int btnStatus = 1;
            UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
            if (userRoleEnum == UserRoleEnum.SHOP_MANAGER) {
                // 店长
                // 编辑 / 查看
                if (item == 0 || item == 2 || item == 4 || item == 6) {
                    btnStatus = 0;
                } else {
                    btnStatus = 1;
                }
            } else if (userRoleEnum == UserRoleEnum.AREA_MANAGER ||
                    userRoleEnum == UserRoleEnum.BIG_AREA_MANAGER ||
                    userRoleEnum == UserRoleEnum.OTHER) {
                //区域经理
                //审批 / 查看
                btnStatus = 1;
                if (item == 1) {
                    btnStatus = 2;
                }
            } else if (userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
                //运营专员
                //审批
                btnStatus = 1;
                if (item == 3) {
                    btnStatus = 2;
                }
            } else {
                //运营经理
                //运营总监
                //查看
                btnStatus = 1;
            }
            binding.tvwControl.setTag(btnStatus);
            if (btnStatus == 0) {
                binding.tvwControl.setText("编辑");
                binding.tvwControl.setTextColor(Color.WHITE);
                binding.tvwControl.setBackgroundResource(R.drawable.shape_bg_cc2821_radius_3);
            } else if (btnStatus == 1) {
                binding.tvwControl.setText("查看");
                binding.tvwControl.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                binding.tvwControl.setBackgroundResource(R.drawable.shape_line_cc2821_radius_3);
            } else if (btnStatus == 2) {
                //审批
                binding.tvwControl.setText("审批");
                binding.tvwControl.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                binding.tvwControl.setBackgroundResource(R.drawable.shape_line_cc2821_radius_3);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ApprovalListEvent(ApprovalListEvent event) {
        // Only status 0 reacts. autoRefresh fires onRefresh, which reloads page 1 of the selected
        // tab.
        if (event.status == 0) {
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public String currentPage() {
        // The page name and route both come from PageInfoBean.Visualization for page tracking.
        return PageInfoBean.Visualization.getPageName();
    }

    @Override
    public String pageRoute() {
        return PageInfoBean.Visualization.getRoutePath();
    }
}
