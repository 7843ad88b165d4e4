/*
 * Shows one shelf approval in detail as six pages in a view pager with a tab strip, and lets some
 * roles pass or reject it. onCreate builds the fragments, wires tabs and pager together, decides
 * from role and approval status whether the pass and reject buttons appear, shows a loading mask
 * and asks the presenter for the detail. The presenter answers through the
 * IShelfApprovalDetailView callbacks: getDetailRes shows the tabs and pushes the detail into each
 * fragment and into the activity-scoped view model. The top-right download icon acts differently
 * per page. A successful pass or reject posts an ApprovalListEvent and closes the screen.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.base.SPToolbarBaseFragmentActivity;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.ApprovalListEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.AllShelfInformationAdaptFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment.ApprovalOpinionFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment.InventoryComparisonFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment.PlanarGraphFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment.StatisticalDataFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment.StoreInformationFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.ShelfApprovalDetailPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.intelligentplatform.view.CustomCenterPopwin;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 货架审批----货架审批明细页面
public class ShelfApprovalDetailActivity extends SPToolbarBaseFragmentActivity<ShelfApprovalDetailPresenter> implements IShelfApprovalDetailView {

    public static final String SHELFDISPLAYBEAN = "ShelfDisplayBean";
    ApprovalTopTabView view_tab;
    ImageView view_img_right;
    LazyBaseFragmentViewPager vpg_detail;
    Button btn_no_pass, btn_pass;
    View view_bottom;


    private PlanarGraphFragment planarGraphFragment;//平面图
    private StatisticalDataFragment statisticalDataFragment;//统计数据
    private InventoryComparisonFragment inventoryComparisonFragment;//库存对比
    private StoreInformationFragment storeInformationFragment;//店铺信息
    private ApprovalOpinionFragment approvalOpinionFragment;//审批意见
    /**
     * Pages in the order of the tab titles, so a page index equals a tab index; index 0 is the
     * plan, 1 statistics, 5 category data, and the download logic relies on these positions.
     */
    protected List<SPLazyBaseFragment> mFragmentList;
    /**
     * Reject-reason dialog; each reject click dismisses any old one and builds a new one, so at
     * most one is held.
     */
    private CustomCenterPopwin customCenterPopwin;
    /**
     * Loading mask reused for downloads, with the percentage shown as its title.
     */
    private LoadingPopupView loadingPopupView;//下载遮罩

    /**
     * Tab clicks move the pager to the clicked index, which works only because tabs and pages
     * share one order.
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            vpg_detail.setCurrentItem(position);
        }
    };
    /**
     * Obtained from ViewModelProvider with this activity as owner, so fragments asking with the
     * same owner share the instance; initArgs fills it with category data and store info, and the
     * page-5 download goes through it.
     */
    private AllShelfInfoActivityViewModel mAllShelfInfoViewModel;

    @Override
    protected ShelfApprovalDetailPresenter getPresenter() {
        return new ShelfApprovalDetailPresenter(this, this);
    }

    private void bindView() {
        view_tab = findViewById(R.id.view_tab);
        view_img_right = findViewById(R.id.view_img_right);
        vpg_detail = findViewById(R.id.vpg_detail);
        btn_no_pass = findViewById(R.id.btn_no_pass);
        btn_pass = findViewById(R.id.btn_pass);
        view_bottom = findViewById(R.id.view_bottom);
        // The listeners are set after the fields above are assigned, because the handlers read
        // those fields.
        this.findViewById(R.id.view_img_right).setOnClickListener(view -> view_img_right_onClick());
        this.findViewById(R.id.btn_no_pass).setOnClickListener(view -> btn_no_pass_onClick());
        this.findViewById(R.id.btn_pass).setOnClickListener(view -> btn_pass_onClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        mFragmentList = new ArrayList<SPLazyBaseFragment>();
        loadingPopupView = new XPopup.Builder(this).asLoading();
        // Six titles that must stay in the same order as the fragments added in initFragment.
        List<String> tabTitles = new ArrayList<String>() {{
            add("平面图");
            add("统计数据");
            add("库存对比");
            add("店铺信息");
            add("审批意见");
            add("品类数据");
        }};
        initFragment();
        view_img_right.setVisibility(View.VISIBLE);
        view_img_right.setImageResource(R.drawable.ic_download);
        // initFragment must run first, or the pager would get an empty list.
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.addOnPageChangeListener(onPageChangeListener);
        view_tab.refreshData(tabTitles);
        view_tab.setViewHandleListener(viewHandleListener);
        // OTHER, AREA_MANAGER and BIG_AREA_MANAGER get pass and reject only at status 1,
        // PRODUCT_OPERATION_SPECIALIST only at status 3; for other roles or statuses
        // initBottomView is not called here.
        UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
        int approvalStatus = presenter.getShelfDisplayBean().getApprovalStatus();
        if (userRole == UserRoleEnum.OTHER ||
                userRole == UserRoleEnum.AREA_MANAGER ||
                userRole == UserRoleEnum.BIG_AREA_MANAGER) {
            if (approvalStatus == 1) {
                initBottomView(View.VISIBLE);
            }
        } else if (userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST) {
            if (approvalStatus == 3) {
                initBottomView(View.VISIBLE);
            }
        }
        // Tabs stay hidden until getDetailRes reports success.
        view_tab.setVisibility(View.GONE);
        // Hidden again by the callbacks; after a successful detail load, getDetailRes itself does
        // not hide it, while getConversionFactor does.
        showLoading();
        // Created before getDetail, because the success callback reaches initArgs, which writes
        // into this view model.
        mAllShelfInfoViewModel = new ViewModelProvider(this).get(AllShelfInfoActivityViewModel.class);
        presenter.getDetail();

    }

    private void initFragment() {
        planarGraphFragment = new PlanarGraphFragment();
        statisticalDataFragment = new StatisticalDataFragment();
        inventoryComparisonFragment = new InventoryComparisonFragment();
        storeInformationFragment = new StoreInformationFragment();
        approvalOpinionFragment = new ApprovalOpinionFragment();
        mFragmentList.add(planarGraphFragment);
        mFragmentList.add(statisticalDataFragment);
        mFragmentList.add(inventoryComparisonFragment);
        mFragmentList.add(storeInformationFragment);
        mFragmentList.add(approvalOpinionFragment);
        // 增加一个“品类数据” tab
        AllShelfInformationAdaptFragment adaptFragment = new AllShelfInformationAdaptFragment();
        mFragmentList.add(adaptFragment);
    }

    private void switchTab(int i) {
        vpg_detail.setCurrentItem(i);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Keeps the tab strip in step when the user swipes instead of tapping a tab.
            view_tab.changeTab(pos);
            // The download icon is shown only on page 0, the plan image, page 1, statistics, and
            // page 5, category data.
            if (pos == 0 || pos == 1 || pos == 5) {
                view_img_right.setVisibility(View.VISIBLE);
            } else {
                view_img_right.setVisibility(View.GONE);
            }
            // Leaving the plan page clears any highlight set on it, for example by
            // findDisplayClass.
            if (pos != 0) {
                cancelHighLightFromInventoryCompare();
            }
        }
    };

    protected void view_img_right_onClick() {
        // Only pages 0, 1 and 5 have an action, matching where onPageSelected shows the icon; on
        // pages 2 to 4 nothing happens.
        if (vpg_detail.getCurrentItem() == 1) {//统计数据下载
            presenter.downExcelFile(downloadListener);
        } else if (vpg_detail.getCurrentItem() == 0) {//平面图保存到本地
            planarGraphFragment.saveViewImg();
        } else if (vpg_detail.getCurrentItem() == 5) {
            // 品类数据
            mAllShelfInfoViewModel.onCategoryDataDownloadClick();
        }
    }

    protected void btn_no_pass_onClick() {
        // Drops a dialog left over from an earlier click before building a new one.
        if (customCenterPopwin != null) {
            customCenterPopwin.dismiss();
            customCenterPopwin = null;
        }
        customCenterPopwin = new CustomCenterPopwin(this).setTitle("审批意见")
                .setLeftBtnText("取消")
                .setRightBtnText("确认")
                .setEdtHint("请输入不通过原因")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        // Cancel only dismisses; the field still points to this dialog until the
                        // next reject click replaces it.
                        customCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Passes the typed text on; noPassApproval keeps the dialog open when the
                        // text is empty.
                        noPassApproval(customCenterPopwin.getInputCont());
                    }
                });
        customCenterPopwin.show();

    }

    protected void btn_pass_onClick() {
        // The mask is hidden in the passApproval(boolean) callback whatever the result.
        showLoading();
        presenter.passApproval();
    }


    private void initArgs() {
        // When the presenter holds no detail bean, no fragment is refreshed, though getDetailRes
        // has already shown the tabs.
        ShelfApprovalDetailBean detailBean = presenter.getDetailBean();
        if (detailBean != null) {
            StoreInfoBean store = detailBean.getStore();
            List<ApprovalLogListBean> approvalLogList = detailBean.getApprovalLogList();
            List<StatisticalBean> statisticsList = detailBean.getStatisticsList();
            mAllShelfInfoViewModel.setCategoryListData(detailBean.getCategoryDataDTOS());
            mAllShelfInfoViewModel.setStoreInfo(detailBean.getStore());
            // Title is store code followed directly by store name, each replaced by "" when empty;
            // code "A01" with an empty name gives "A01".
            String title = ((StringUtils.isEmpty(store.getStoreCode()) ? "" : store.getStoreCode()) + (StringUtils.isEmpty(store.getStoreName()) ? "" : store.getStoreName()));
            tvw_title.setText(title);
            planarGraphFragment.refreshData(detailBean.getShelfDisplay());
            statisticalDataFragment.refreshData(statisticsList);
            storeInformationFragment.refreshData(detailBean);
            approvalOpinionFragment.refreshData(approvalLogList);
            // 建议陈列和平面图陈列数据的组合工具
            ShelfConvertHandle.getInstance().comparisonOfShelfDisplaySuggestions(detailBean.getShelfDisplay().getShelfDetailList(), detailBean.displayProposalMeterList);
            DisplaySuggestionDetailBean suggestionDetailBean = new DisplaySuggestionDetailBean();
            suggestionDetailBean.data = detailBean.displayProposalMeterList;
        }
    }

    private void initBottomView(int isVisible) {
        // Buttons and the bottom bar always share one visibility value.
        btn_no_pass.setVisibility(isVisible);
        btn_pass.setVisibility(isVisible);
        view_bottom.setVisibility(isVisible);
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            // The mask opens at "0%"; onProgress only changes its title, so a download that never
            // starts never shows it.
            loadingPopupView.setTitle("0%").show();
        }

        @Override
        public void onProgress(int progress) {
            loadingPopupView.setTitle(progress + "%");
        }

        @Override
        public void onFinish(String fileLocalPath) {
            loadingPopupView.dismiss();
            ToastUtils.showShort("下载完成");
            // Once the file is saved, its local path is handed to a share action.
            NavigationComponent.shareFile(ShelfApprovalDetailActivity.this, fileLocalPath);
        }

        @Override
        public void onFail(String msg) {
            loadingPopupView.dismiss();
            ToastUtils.showShort(msg);
        }
    };


    private void noPassApproval(String inputCont) {
        // An empty reason shows a toast and returns, leaving the dialog open for editing.
        if (StringUtils.isEmpty(inputCont)) {
            ToastUtils.showShort("请输入审批意见");
            return;
        }
        // The dialog closes before the request; the result arrives in noPassApproval(boolean).
        customCenterPopwin.dismiss();
        presenter.noPassApproval(inputCont);
    }

    @Override
    public void getConversionFactor(List<StockCompareBean> data) {
        hideLoading();
        // A null list only hides the mask, and the comparison page keeps what it showed before.
        if (data == null) {
            return;
        }
        inventoryComparisonFragment.refreshData(data);
    }

    @Override
    public void getDetailRes(boolean isResultOk) {
        // A failure hides only the mask; the tabs stay hidden and the pages stay empty.
        if (isResultOk) {
            view_tab.setVisibility(View.VISIBLE);
            initArgs();
        } else {
            hideLoading();
        }
    }

    @Override
    public void passApproval(boolean isResultOk) {
        hideLoading();
        if (isResultOk) {
            // Status 0 is posted on the default EventBus for any subscriber, then the buttons are
            // hidden and the screen closes; on failure the screen stays open for another try.
            ApprovalListEvent approvalListEvent = new ApprovalListEvent();
            approvalListEvent.status = 0;
            EventBus.getDefault().post(approvalListEvent);
            initBottomView(View.GONE);
            finish();
        }
    }

    @Override
    public void noPassApproval(boolean isResultOk) {
        hideLoading();
        if (isResultOk) {
            ApprovalListEvent approvalListEvent = new ApprovalListEvent();
            approvalListEvent.status = 0;
            EventBus.getDefault().post(approvalListEvent);
            initBottomView(View.GONE);
            finish();
        }
    }

    @Override
    public void getExcelURLRes(boolean isResultOk) {
        hideLoading();
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_approval_detail;
    }

    @Override
    public String getTitleName() {
        // Empty here; initArgs later writes the store code and name into the toolbar title.
        return "";
    }


    @Override
    protected void onStop() {
        super.onStop();
        // A stop that is not a finish, such as going to the background, clears the plan highlight,
        // so the plan is plain when the user returns.
        if (!isFinishing()) {
            cancelHighLightFromInventoryCompare();
        }
    }

    /**
     * Switches to page 0 first so the plan is the visible page, then lets the plan fragment locate
     * the given category.
     */
    public void findDisplayClass(String category) {
        switchTab(0);
        planarGraphFragment.findDisplayClass(category);

    }

    /**
     * Called when leaving page 0 and on a non-finishing stop; the plan fragment does the actual
     * clearing.
     */
    public void cancelHighLightFromInventoryCompare() {
        planarGraphFragment.cancelHighLightFromInventoryCompare();
    }

    @Override
    public void saveImg2localRes(boolean isResultOk) {
        // The mask hides on both outcomes, but only success shows a toast.
        hideLoading();
        if (isResultOk) {
            ToastUtils.showShort("保存图片成功");
        }
    }
}
