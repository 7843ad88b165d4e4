/*
 * Shows shelf display approval processes in a pageable list with two tabs, to-do at position 0 and
 * all at position 1, and lets the user open, relaunch, withdraw or delete a row, or start a new
 * process. The presenter holds the page number and the list. Each request shows a loading
 * indicator, and the IShelfDisplayInfoView callback that answers it hides the indicator. A new
 * process runs through checkApprovalHasFinished, then getDisplayAdjustRule, then a rules dialog or
 * NewShelfProcessPopwin, then StoreShelfApplyActivity. A relaunch joins that chain at
 * getDisplayAdjustRule. mCreateProcessMode and mCopyProcessShelfDisplayBean carry the chosen path
 * between these asynchronous steps, so they are set before getDisplayAdjustRule is called.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDisplayInfoPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ProcessRulesPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfDisplayListFragment extends SPLazyBaseFragment<ShelfDisplayInfoPresenter> implements IShelfDisplayInfoView {

    private SmartRefreshLayout refresh_layout;
    private ShelfInfoRecycleView rvw_shelfDisplay;
    private View mBtnAddStoreShelf;
    private TabLayout mTabLayout;
    private TipsCenterPopwin tipsCenterPopwin;
    private NewShelfProcessPopwin newShelfProcessPopwin;
    /**
     * When non-null, confirming NewShelfProcessPopwin relaunches this bean by id instead of
     * opening an empty apply page.
     */
    private ShelfDisplayBean mCopyProcessShelfDisplayBean;
    /**
     * Mode 2 makes the rules dialog's confirm skip NewShelfProcessPopwin. Otherwise the mode is
     * handed to NewShelfProcessPopwin through setMode.
     */
    private int mCreateProcessMode = 0; // 0=新建流程，1=重新发起流程，2=直接进入申请页

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_display_list;
    }

    @Override
    protected ShelfDisplayInfoPresenter getPresenter() {
        return new ShelfDisplayInfoPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run first, because the listener and tab calls below use the fields it fills.
        bindView(mView);

        new ArrayList<String>() {{
            add("待办");
            add("全部");
        }};

        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more stays off until a successful list response turns it on in
        // getShelfDisplayListRes.
        refresh_layout.setEnableLoadMore(false);

        rvw_shelfDisplay.setShelfInfoRecycleViewListener(recycleViewListener);

        // 添加TAB数据
        mTabLayout.addTab(mTabLayout.newTab().setText("待办"));
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLoading();
                rvw_shelfDisplay.smoothScrollToPosition(0);
                // The page is reset before the request, so getShelfDisplayListRes sees page 1 and
                // replaces the shown rows instead of appending to them.
                presenter.setPageNum(1);
                userApi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only the to-do list is requested, which matches tab 0. TabLayout selects the first tab
        // added.
        showLoading();
        presenter.getShelfDisplayTodoList();
    }

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Advances the page and reloads the current tab. For example, page 2 becomes 3, and
            // the response appends the presenter's tmp list.
            presenter.setPageNum(presenter.getPageNum() + 1);
            userApi(mTabLayout.getSelectedTabPosition());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            userApi(mTabLayout.getSelectedTabPosition());
        }
    };

    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {
        @Override
        public void editInfo(int position) {
            Bundle bundle = new Bundle();
            // The position indexes the presenter's list. Delete and withdraw remove from that list
            // and from the view at the same index, which keeps the two in step.
            ShelfDisplayBean bean = presenter.getList().get(position);
            bundle.putSerializable("key_ShelfDisplayBean", bean);
            // editInfo and checkInfo send the same bundle: the row's bean with process type 4.
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void checkInfo(int position) {
            Bundle bundle = new Bundle();
            ShelfDisplayBean bean = presenter.getList().get(position);
            bundle.putSerializable("key_ShelfDisplayBean", bean);
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        }

        @Override
        public void relaunchInfo(int position) {
            // The bean is kept so onConfirm in NewShelfProcessPopwin copies it (relaunchShelfDisplay)
            // and the copy opens on the apply page; the new-process paths in
            // checkApprovalHasFinished set it back to null so a later new process starts empty.
            mCopyProcessShelfDisplayBean = presenter.getList().get(position);
            mCreateProcessMode = 1;
            showLoading();
            // The rule arrives in getDisplayAdjustRule, which hides the loading indicator and
            // opens the rules dialog or the popup.
            presenter.getDisplayAdjustRule();
        }

        @Override
        public void withdrawInfo(int position) {
            showWithdrawInfo(position);
        }

        @Override
        public void deleteInfo(int position) {
            showDeleteInfo(position);
        }
    };

    private void btn_add_store_shelf_onClick() {
        showLoading();
        // The answer arrives in checkApprovalHasFinished. The loading indicator stays up through
        // the rule request that follows, or is hidden at once when processes are unfinished.
        presenter.checkApprovalHasFinished();
    }

    private void userApi(int position) {
        // Position 0 requests the to-do list. Any other position requests the all list.
        if (position == 0) {  // 待办的请求
            presenter.getShelfDisplayTodoList();
        } else {  // 全部的请求
            presenter.getShelfDisplayAllList();
        }
    }

    private void showProcessRulesDialog(DisplayAdjustRule displayAdjustRule) {
        ProcessRulesPopwin processRulesPopwin = new ProcessRulesPopwin(getContext(), displayAdjustRule);
        processRulesPopwin.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 opens the apply page directly with process type 1 and no bean.
                if (mCreateProcessMode == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                    new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
                } else {
                    showNewShelfProcessPopwin();
                }
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(processRulesPopwin)
                .show();
    }

    private void showNewShelfProcessPopwin() {
        // Any earlier popup is dismissed so that the listener's reference to newShelfProcessPopwin
        // is the one on screen.
        if (null != newShelfProcessPopwin) newShelfProcessPopwin.dismiss();
        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext())
                .setMode(mCreateProcessMode)
                .setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
                    @Override
                    public void onConfirm(int processType) {
                        newShelfProcessPopwin.dismiss();

                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_SELECTPROCESSTYPE", processType);
                        // On a relaunch the presenter copies by the kept id, and navigation waits
                        // for the relaunchShelfDisplay callback.
                        if (null != mCopyProcessShelfDisplayBean) {
                            showLoading();
                            presenter.relaunchShelfDisplay(mCopyProcessShelfDisplayBean.getShelfDisplayId());
                            return;
                        }
                        new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
                    }
                });

        newShelfProcessPopwin.show();
    }

    private void showWithdrawInfo(final int position) {
        // Any open confirm dialog is replaced. The listener reads the field, so it dismisses the
        // dialog currently shown.
        if (null != tipsCenterPopwin) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }

        tipsCenterPopwin = new TipsCenterPopwin(getContext());
        tipsCenterPopwin
                .setTips("确定要撤回此流程吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("撤回")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        showLoading();
                        // The position taken when the dialog opened goes through the presenter and
                        // comes back in revokeApprovalProcess, where it removes the row.
                        presenter.revokeApprovalProcess(position);
                    }
                }).show();
    }

    private void showDeleteInfo(final int position) {
        // Same replacement of the shared dialog field as in showWithdrawInfo.
        if (null != tipsCenterPopwin) {
            tipsCenterPopwin.dismiss();
            tipsCenterPopwin = null;
        }
        tipsCenterPopwin = new TipsCenterPopwin(getContext());
        tipsCenterPopwin
                .setTips("确定要删除此流程吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("删除")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        showLoading();
                        // The result returns to deleteShelfInfo with the same position.
                        presenter.deleteShelfInfo(position);
                    }
                }).show();
    }

    @Override
    public void getShelfDisplayListRes(boolean isSuccess) {
        hideLoading();
        // Both finish calls run on every response, so the spinner stops whether a refresh or a
        // load-more started it. They also run on failure.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        if (isSuccess) {
            refresh_layout.setEnableLoadMore(true);
            // The no-more flag is cleared before isLastPage is checked, so a refresh after
            // reaching the end can load more again.
            refresh_layout.setNoMoreData(false);

            // 设置是否有下一页的标志
            if (presenter.isLastPage()) {
                refresh_layout.setNoMoreData(true);
            }

            // Page 1 replaces the view with the whole list. Later pages add only the tmp list. For
            // example, on page 3 only that page's rows are appended.
            if (presenter.getPageNum() == 1) {
                rvw_shelfDisplay.refreshData(presenter.getList());
            } else {
                rvw_shelfDisplay.addList(presenter.getTmpList());
            }
        }
    }

    @Override
    public void relaunchShelfDisplay(String shelfDisplayId) {
        hideLoading();

        // An empty id counts as a failed relaunch. Otherwise a bean holding only the new id is
        // opened with type 4, the same way an existing row is opened.
        if (StringUtils.isEmpty(shelfDisplayId)) {
            ToastUtils.showShort("发起失败");
        } else {
            Bundle bundle = new Bundle();
            ShelfDisplayBean bean = new ShelfDisplayBean();
            bean.setShelfDisplayId(shelfDisplayId);
            bundle.putSerializable("key_ShelfDisplayBean", bean);
            bundle.putInt("KEY_SELECTPROCESSTYPE", 4);
            new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
        }
    }

    @Override
    public void deleteShelfInfo(boolean isSuccess, int position) {
        hideLoading();
        if (isSuccess) {
            ToastUtils.showShort("已删除流程");
            // On success the row leaves the view and the presenter list at the same index. On
            // failure both stay as they are.
            rvw_shelfDisplay.removeData(position);
            presenter.getList().remove(position);
        }
    }

    @Override
    public void revokeApprovalProcess(boolean isSuccess, int position) {
        hideLoading();
        if (isSuccess) {
            ToastUtils.showShort("已撤回流程");
            // As in deleteShelfInfo, the row goes from the view and from the presenter list at the
            // same index, so later positions still index the bean shown.
            rvw_shelfDisplay.removeData(position);
            presenter.getList().remove(position);
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean isAllFinished, boolean canHandleIncompleProcess) {
        // Both finished branches clear the kept bean, so no relaunch happens, and differ only in
        // mode. Mode 0 later shows the popup and mode 2 goes straight to the apply page. When
        // processes are unfinished, only the loading indicator is hidden.
        if (isAllFinished) {
            if (canHandleIncompleProcess) {
                mCopyProcessShelfDisplayBean = null;
                mCreateProcessMode = 0;
                presenter.getDisplayAdjustRule();
            } else {
                mCopyProcessShelfDisplayBean = null;
                mCreateProcessMode = 2;
                presenter.getDisplayAdjustRule();
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule) {
        hideLoading();
        // With no rule, the popup opens whatever the mode, so mode 2 also reaches
        // NewShelfProcessPopwin, with setMode(2).
        if (null != displayAdjustRule) {
            showProcessRulesDialog(displayAdjustRule);
        } else {
            showNewShelfProcessPopwin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(StoreShelfApplyEvent event) {
        // A non-negative expectTab other than the current tab selects that tab, so onTabSelected
        // loads its list; otherwise the list reloads through autoRefresh, which drives onRefresh
        // on the current tab.
        if (event.expectTab > -1 && event.expectTab != mTabLayout.getSelectedTabPosition()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(event.expectTab);
            // getTabAt returns null for an index outside the tabs. For example, expectTab 2 with
            // two tabs does nothing, not even a refresh.
            if (tab != null) tab.select();
        } else {
            refresh_layout.autoRefresh();
        }
    }

    private void bindView(View view) {
        refresh_layout = view.findViewById(R.id.refresh_layout);
        rvw_shelfDisplay = view.findViewById(R.id.rvw_shelfDisplay);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mBtnAddStoreShelf = view.findViewById(R.id.btn_add_store_shelf);

        // The add button starts the new-process check described in btn_add_store_shelf_onClick.
        mBtnAddStoreShelf.setOnClickListener(v -> btn_add_store_shelf_onClick());
    }
}
