/*
 * Runs a shelf-layout editor with one ShelfBuildFragment per floor, followed by three tabs for
 * statistics, inventory comparison and category data. All the fragments sit hidden in one
 * container, and the level list shows one at a time. The presenter owns the display data and the
 * floor labels. The activity gathers every floor's shelves from the fragments, checks them (not
 * empty, no unplaced copied shelves, no overlaps) and passes them to the presenter to save, either
 * from a button or quietly on each CycleTimeEvent. The result comes back through saveShelfDsRes,
 * which posts EventBus events and may close the screen.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.CycleTimeEvent;
import com.valvatro.intelligentplatform.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.AllShelfInformationFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.DisplaySuggestionDetailFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfStatisticalDataFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.CategoryCacheHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.DisplaySaleInfoHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfBuildDesPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfBuildMorePopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfDescriptionPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.AllShelfInfoActivityViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.ShelfViewModelManager;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.viewmodel.StoreShelfApplyViewModel;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfBuildActivity extends BaseFragmentActivity<ShelfBuildPresenter> implements IShelfBuildView {
    ShelfLevelRecycleView rvw_shelfLevel;
    FrameLayout flt_con;
    ImageView ivw_save;
    Button btn_confirm;
    /**
     * Status bar colour, resolved once in bindView.
     */
    int cl_f6f6f6;

    /**
     * Floor fragments come first, where index i is floor i+1, then the statistics, inventory and
     * category tabs. Each index matches the same position in the level list and in the presenter's
     * floor list.
     */
    private List<SPLazyBaseFragment2> mFragmentList;
    private TipsCenterPopwin tipsCenterPopwin;
    private ShelfBuildMorePopwin shelfBuildMorePopwin;
    private ShelfBuildDesPopwin shelfBuildDesPopwin;
    /**
     * Reused by every dispatchTouchEvent call so no Rect is created per touch.
     */
    private Rect fragmentRect = new Rect();
    /**
     * Set when a successful manual save should finish the activity; saveShelfDsRes resets it after
     * every save result.
     */
    private boolean isCloseWindow;
    private int selectPosition;//选中的fragment位置
    private AllShelfInfoActivityViewModel mAllShelfInfoViewModel;

    @Override
    protected ShelfBuildPresenter getPresenter() {
        return new ShelfBuildPresenter(this, this);
    }

    @Override
    protected View getBindingView() {
        // Views are looked up by id in bindView instead of through a binding.
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_build;
    }

    /**
     * Both the confirm button and the save icon call ivw_save_onClick. It tells them apart by the
     * view id: confirm also closes the screen after a successful save, while the save icon leaves
     * it open.
     */
    private void bindView() {
        cl_f6f6f6 = getResources().getColor(R.color.cl_f6f6f6);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        ivw_save = (ImageView) findViewById(R.id.ivw_save);
        flt_con = (FrameLayout) findViewById(R.id.flt_con);
        rvw_shelfLevel = (ShelfLevelRecycleView) findViewById(R.id.rvw_shelfLevel);
        findViewById(R.id.ivw_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivw_close_onClick();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivw_save_onClick(view);
            }
        });
        findViewById(R.id.ivw_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivw_save_onClick(view);
            }
        });
        findViewById(R.id.ivw_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivw_more_onClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below touches btn_confirm, ivw_save, flt_con or rvw_shelfLevel.
        bindView();
        StatusTitleUtils.setStatuesColor(this, cl_f6f6f6, true);
        // Unregistered in onStop, but only when the activity is finishing.
        EventBus.getDefault().register(this);

        if (!presenter.isAllowEdit()) {
            btn_confirm.setVisibility(View.GONE);
            ivw_save.setVisibility(View.GONE);
        }

        //准备fragment
        initFragment();
        // initFragment has already appended the three tab labels to this list. With two floors,
        // for example, the level list shows five entries at the same indexes as mFragmentList.
        rvw_shelfLevel.refreshData(presenter.getFloorList());

        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
        // Every fragment is added hidden in one transaction, then position 0 (the first floor) is
        // shown.
        addFragment();
        switchFragment(0);

        // One-shot flags on the shared singleton are cleared before the popup is shown, so each
        // popup appears once until something sets its flag again.
        if (ShelfConvertHandle.getInstance().isShowShelfDescriptionPopwin()){
            ShelfConvertHandle.getInstance().setShowShelfDescriptionPopwin(false);
            new ShelfDescriptionPopwin(this).show();
        }

        if (ShelfConvertHandle.getInstance().isShowExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup) {
            ShelfConvertHandle.getInstance().isShowExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup = false;
            new ExplanationOfDisplaySuggestionBeingTooLargeAndTooSmallPopup(this).show();
        }
        // Scoped to this activity, and filled from the shared StoreShelfApplyViewModel only when
        // the manager still returns one.
        mAllShelfInfoViewModel = new ViewModelProvider(this).get(AllShelfInfoActivityViewModel.class);
        StoreShelfApplyViewModel viewModel = ShelfViewModelManager.Companion.get().getStoreShelfApplyViewModel().get();
        if (viewModel != null) {
            mAllShelfInfoViewModel.setCategoryListData(viewModel.getCategoryList());
            mAllShelfInfoViewModel.setStoreInfo(viewModel.getStoreInfo());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Global visible rect and raw coordinates are both screen-based, so they compare directly.
        // Any touch outside the fragment container cancels add-arrow mode, and the event is still
        // dispatched as usual.
        flt_con.getGlobalVisibleRect(fragmentRect);
        if (!fragmentRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            checkAddArrowMode();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the selected page is a floor in add-arrow mode, after cancelling that
     * mode; onKeyDown uses this to consume the back press.
     */
    private boolean checkAddArrowMode() {
        if (mFragmentList.get(selectPosition) instanceof ShelfBuildFragment && ((ShelfBuildFragment) mFragmentList.get(selectPosition)).isAddArrowMode()) {
            ((ShelfBuildFragment) mFragmentList.get(selectPosition)).cancelAddArrowMode();
            return true;
        }
        return false;
    }

    /**
     * 定位陈列编码所在楼层，切换过去并高亮对应视图
     */
    public List<View> findDisplayClass(String displayCode) {
        // Scans floors 1..floorNum in order, and the first display code match wins. A code on the
        // second floor gives i = 1: level position 1 is selected, fragment 1 is shown, and the
        // views come from the fragment whose getFloor() is 2. An empty list means no match or no
        // matching fragment.
        for (int i = 0; i < presenter.getShelfDisplayBean().getFloorNum(); i++) {
            for (ShelfInfoBean shelfInfoBean : presenter.getShelfInfoListByFloor(i + 1)) {
                if (ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) continue;

                for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                    if (displayCode.equals(displayCategoryBean.getDisplayCode())) {
                        rvw_shelfLevel.setSelectPosition(i);
                        // The adapter must redraw so the new selection shows in the level list.
                        rvw_shelfLevel.getAdapter().notifyDataSetChanged();
                        switchFragment(i);
                        for (Fragment fragment : mFragmentList) {
                            if (fragment instanceof ShelfBuildFragment) {
                                if (((ShelfBuildFragment) fragment).getFloor() == i + 1) {
                                    return ((ShelfBuildFragment) fragment).setHighLightDisplayCode(displayCode);
                                }
                            }
                        }
                        return new ArrayList<>();
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * After switching, the newly shown tab is refreshed from the current edits on all floors
     * rather than from saved data. Floor pages need no refresh here.
     */
    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            switchFragment(position);
            SPLazyBaseFragment2 fragment = mFragmentList.get(position);
            if (fragment instanceof DisplaySuggestionDetailFragment) {//陈列意见详情
                ((DisplaySuggestionDetailFragment) fragment).setData(ShelfConvertHandle.getInstance().comparisonOfShelfDisplaySuggestions(getAllShelfInfo(), getPresenter().getDisplaySuggestions()));
            }
            if (fragment instanceof ShelfStatisticalDataFragment) {//数据统计
                ((ShelfStatisticalDataFragment) fragment).refreshData(getAllShelfInfo());
            }
            if (fragment instanceof ShelfInventoryComparisonFragment) {//库存对比
                // The shelves gathered from all floors go into the presenter's display bean before
                // the background comparison starts.
                presenter.getShelfDisplayBean().setShelfDetailList(getAllShelfInfo());
                // The comparison runs on the CPU thread pool; ThreadUtils delivers onSuccess and
                // onFail on the main thread, so the fragment can be updated directly.
                ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<List<StockCompareBean>>() {
                    @Override
                    public List<StockCompareBean> doInBackground() throws Throwable {
                        return ShelfConvertHandle.getInstance().inventoryComparison();
                    }

                    @Override
                    public void onSuccess(List<StockCompareBean> result) {
                        ((ShelfInventoryComparisonFragment) fragment).refreshData(result);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        t.printStackTrace();
                        LogUtils.e(t);
                    }
                });
            }
        }
    };

    public ShelfDisplayBean getShelfData() {
        return presenter.getShelfDisplayBean();
    }

    public ShelfBuildPresenter getPresenterInstance() {
        return presenter;
    }

    /**
     * Each floor fragment shares the presenter and the shelf click listener. The floor count comes
     * from the presenter's floor list before the tab labels are appended.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        //楼层
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(presenter);
            shelfBuildFragment.setFragmentListener(shelfBuildFragmentListener);

            Bundle bundle = new Bundle();
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.DEFAULT);
            // Approval statuses 1, 3 and 5 switch the source to SHOP_MANAGER_OVER_LOOK, overriding
            // the DEFAULT put just above; any other status keeps DEFAULT.
            int approvalStatus = presenter.getShelfDisplayBean().getApprovalStatus();
            if (approvalStatus == 1 || approvalStatus == 3 || approvalStatus == 5) {
                bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.SHOP_MANAGER_OVER_LOOK);
            }
            // Floor numbers are 1-based: the fragment at index 0 gets fragmentFloor 1.
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);
            mFragmentList.add(shelfBuildFragment);
        }
        //数据统计
        presenter.getFloorList().add("数据统计");
        ShelfStatisticalDataFragment shelfStatisticalDataFragment = new ShelfStatisticalDataFragment();
        mFragmentList.add(shelfStatisticalDataFragment);
        //库存对比
        presenter.getFloorList().add("库存对比");
        ShelfInventoryComparisonFragment shelfInventoryComparisonFragment = new ShelfInventoryComparisonFragment();
        mFragmentList.add(shelfInventoryComparisonFragment);
        //品类数据
        presenter.getFloorList().add("品类数据");
        AllShelfInformationFragment allShelfInformationFragment = new AllShelfInformationFragment();
        mFragmentList.add(allShelfInformationFragment);
    }

    /**
     * Marks each fragment as added with loading blocked, then adds all of them hidden in one
     * commit. commitAllowingStateLoss lets the commit go through even after the state has been
     * saved.
     */
    protected void addFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            fragmentTransaction.add(R.id.flt_con, fragment);
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void switchFragment(int position) {
        // Must run before selectPosition changes, because it clears the highlight on the floor
        // that was selected until now.
        cancelHighLightFromInventoryCompare();
        selectPosition = position;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            // Only the target page, and only if it has been marked added, is allowed to load and
            // is shown. Every other page is blocked from loading and hidden.
            if (i == position && fragment.getAddFragment()) {
                fragment.setAllowLoadData(true);
                fragmentTransaction.show(fragment);
            }
            if (i != position) {
                fragment.setAllowLoadData(false);
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void ivw_close_onClick() {
        // Closes at once when no floor has shelves or when presenter.isShopManagerEdit() is false;
        // otherwise asks whether to keep the edits.
        if (ListUtils.isEmptyList(getAllShelfInfo()) || !presenter.isShopManagerEdit()) {
            finish();
            return;
        }

        // Any earlier prompt is dismissed so repeated taps do not stack dialogs.
        if (tipsCenterPopwin != null) {
            tipsCenterPopwin.dismiss();
        }
        tipsCenterPopwin = new TipsCenterPopwin(ShelfBuildActivity.this).setTips("将此次编辑保留")
                .setLeftBtnText("不保存").setRightBtnText("保存")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                        // Leaving without saving clears the shelf locations of all gathered
                        // shelves before finishing.
                        presenter.cleanShelfLocation(getAllShelfInfo());
                        ShelfBuildActivity.this.finish();
                    }

                    @Override
                    public void onConfirm() {
                        // The save goes through ivw_save_onClick with a null view, which leaves
                        // this flag true. The activity then finishes only if saveShelfDsRes
                        // reports a successful manual save.
                        isCloseWindow = true;
                        tipsCenterPopwin.dismiss();
                        ivw_save_onClick(null);
                    }
                });
        tipsCenterPopwin.show();
    }

    protected void ivw_save_onClick(View view) {
        // Only the confirm button requests a close; the save icon and the close prompt's null view
        // leave the flag as it is.
        if (view != null && view.getId() == R.id.btn_confirm) {
            isCloseWindow = true;
        }

        // The checks run in order: empty, copied shelves not yet placed, overlaps. The first one
        // that fails shows its toast and stops the save.
        List<ShelfInfoBean> list = getAllShelfInfo();
        if (ListUtils.isEmptyList(list)) {
            ToastUtils.showShort("请设置货架");
            return;
        }
        if (!checkCropLocation(list)) {
            ToastUtils.showShort("请将复制的货架摆放好");
            return;
        }
        if (!checkOverlapShelf()) {
            ToastUtils.showShort("平面图中有重叠货架，请移至非重叠位置");
            return;
        }
        presenter.beginSave(list, false);
    }

    //自动保存
    private void saveAutoQuietly() {
        // Runs the same checks as a manual save but fails without any message, and saves with auto
        // = true, so saveShelfDsRes shows no toast and does not close.
        List<ShelfInfoBean> list = getAllShelfInfo();
        if (ListUtils.isEmptyList(list)) return;
        if (!checkCropLocation(list)) return;
        if (!checkOverlapShelf()) return;
        presenter.beginSave(list, true);
    }

    protected void ivw_more_onClick() {
        if (shelfBuildMorePopwin != null) shelfBuildMorePopwin.dismiss();
        shelfBuildMorePopwin = new ShelfBuildMorePopwin(this);
        // The description and download items dismiss the menu first; the category data item goes
        // straight to the ViewModel and leaves the menu as it is.
        shelfBuildMorePopwin.setListener(new ShelfBuildMorePopwin.ShelfBuildMorePopwinListener() {
            @Override
            public void onShelfDesClick() {
                shelfBuildMorePopwin.dismiss();
                showShelfBuildDesPopwin();
            }

            @Override
            public void onDownloadClick() {
                shelfBuildMorePopwin.dismiss();
                ivw_down_img_onClick();
            }

            @Override
            public void onDownloadCategoryData() {
                mAllShelfInfoViewModel.onCategoryDataDownloadClick();
            }
        });
        shelfBuildMorePopwin.show();
    }

    protected void ivw_down_img_onClick() {
        // On the statistics tab, an Excel file is built with the loading view shown, and
        // createShelfExcelRes hides it. On a floor with shelves, that floor's image is saved. The
        // other tabs do nothing.
        SPLazyBaseFragment2 fragment = mFragmentList.get(selectPosition);
        if (fragment instanceof ShelfStatisticalDataFragment) {//数据统计
            showLoading();
            presenter.createExcel();
        } else if (fragment instanceof ShelfBuildFragment) {
            if (ListUtils.isEmptyList(getShelfInfo(selectPosition))) {
                ToastUtils.showShort("请设置货架");
                return;
            }
            ((ShelfBuildFragment) fragment).saveViewImg();
        }
    }

    private void showShelfBuildDesPopwin(){
        if (shelfBuildDesPopwin != null) shelfBuildDesPopwin.dismiss();
        shelfBuildDesPopwin = new ShelfBuildDesPopwin(this);
        shelfBuildDesPopwin.show();
    }

    /**
     * Builds a new list on every call by joining the floors' shelf lists in fragment order and
     * skipping empty floors. It is empty when no floor has shelves.
     */
    public List<ShelfInfoBean> getAllShelfInfo() {
        List<ShelfInfoBean> shelfList = new ArrayList<>();
        for (SPLazyBaseFragment2 fragment : mFragmentList) {
            if (fragment instanceof ShelfBuildFragment) {
                List<ShelfInfoBean> list = ((ShelfBuildFragment) fragment).getShelfInfoList();
                if (!ListUtils.isEmptyList(list)) shelfList.addAll(list);
            }
        }
        return shelfList;
    }

    /**
     * Same as getAllShelfInfo but for one position; tab pages give an empty list.
     */
    private List<ShelfInfoBean> getShelfInfo(int position) {
        List<ShelfInfoBean> shelfList = new ArrayList<>();
        SPLazyBaseFragment2 fragment = mFragmentList.get(position);
        if (fragment instanceof ShelfBuildFragment) {
            List<ShelfInfoBean> list = ((ShelfBuildFragment) fragment).getShelfInfoList();
            if (!ListUtils.isEmptyList(list)) shelfList.addAll(list);
        }
        return shelfList;
    }

    /**
     * true 全部放好，false 有未放好的货架
     */
    private boolean checkCropLocation(List<ShelfInfoBean> list) {
        // A shelf without a location bean counts as placed, and an empty or null list returns
        // true. The first shelf flagged as crop location returns false.
        if (!ListUtils.isEmptyList(list)) {
            for (ShelfInfoBean bean : list) {
                ShelfLocationBean shelfLocationBean = bean.getShelfLocationBean();
                if (shelfLocationBean != null) {
                    if (shelfLocationBean.isCropLocation()) return false;
                }
            }
        }
        return true;
    }

    private boolean checkOverlapShelf() {
        // Stops at the first floor that reports an overlap; pages that are not floors are skipped.
        if (!ListUtils.isEmptyList(mFragmentList)) {
            for (SPLazyBaseFragment2 fragment : mFragmentList) {
                if (fragment instanceof ShelfBuildFragment) {
                    ShelfBuildFragment shelfBuildFragment = (ShelfBuildFragment) fragment;
                    if (shelfBuildFragment.checkOverlapView()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void saveShelfDsRes(boolean ok, boolean auto) {
        // The loading view is hidden for every result, automatic or manual, success or failure.
        hideLoading();
        if (ok) {
            ShelfDisplayBean bean = presenter.getShelfDisplayBean();
            ShelfDisplaySettingEvent event = new ShelfDisplaySettingEvent();
            event.setShelfDisplayBean(bean);
            // Each successful save, including an automatic one, posts the updated display bean and
            // a store-apply event that asks for tab 0.
            EventBus.getDefault().post(event);

            StoreShelfApplyEvent storeShelfApplyEvent = new StoreShelfApplyEvent();
            storeShelfApplyEvent.expectTab = 0;
            EventBus.getDefault().post(storeShelfApplyEvent);

            if (!auto) {
                ToastUtils.showShort("保存成功");
                if (isCloseWindow) {
                    presenter.cleanShelfLocation(getAllShelfInfo());
                    finish();
                }
            }
        }
        // Reset after every result, so a close request made before a failed save is dropped.
        isCloseWindow = false;
    }

    @Override
    public List<StatisticalBean> getStatisticalList() {
        // Returns the first statistics fragment's list, or null if there is none.
        for (int i = 0; i < mFragmentList.size(); i++) {//数据统计
            SPLazyBaseFragment fragment = mFragmentList.get(i);
            if (fragment instanceof ShelfStatisticalDataFragment) {
                return ((ShelfStatisticalDataFragment) fragment).getStatisticalList();
            }
        }
        return null;
    }

    @Override
    public void createShelfExcelRes(String path) {
        hideLoading();
        ToastUtils.showShort("下载完成");
        // The generated Excel file at path is handed to the share flow right after the toast.
        NavigationComponent.shareFile(this, path);
    }

    /**
     * At most one upload loading popup at a time; null means none is showing.
     */
    private LoadingPopupView mUploadImageLoadingPopup;

    @Override
    public void showUploadImageLoading(String content) {
        if (null == mUploadImageLoadingPopup) {
            if (TextUtils.isEmpty(content))
                return;
            mUploadImageLoadingPopup = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading(content, R.layout.view_loading, LoadingPopupView.Style.Spinner);
            mUploadImageLoadingPopup.show();

            // 延迟200ms后再绑定取消按钮
            mUploadImageLoadingPopup.postDelayed(() -> mUploadImageLoadingPopup.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                // Cancel stops both the HTTP work and the image upload, then drops the popup so
                // the next call creates a new one.
                presenter.cancelHttp();
                presenter.cancelUploadImage();
                mUploadImageLoadingPopup.dismiss();
                mUploadImageLoadingPopup = null;
            }), 200);
        }
        if (!TextUtils.isEmpty(content) && !content.equals("0")) {
            mUploadImageLoadingPopup.setTitle(content);
        } else {
            mUploadImageLoadingPopup.postDelayed(() -> {
                // Checked again because cancel may have cleared the popup during the 500 ms delay.
                if (mUploadImageLoadingPopup != null) {
                    mUploadImageLoadingPopup.dismiss();
                    mUploadImageLoadingPopup = null;
                }
            }, 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves add-arrow mode if it is active; otherwise it behaves like the close
        // button. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkAddArrowMode()) {
                return true;
            }
            ivw_close_onClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CycleTimeSubscribe(CycleTimeEvent event) {
        if (isFinishing() || isDestroyed() ||isActivityPause) return;
        SPLazyBaseFragment2 fragment = mFragmentList.get(selectPosition);
        if (fragment instanceof ShelfBuildFragment) {
            if (((ShelfBuildFragment) fragment).isUserEditing()) {
                com.valvatro.minisolibrary.utils.LogUtils.d("timeCom", "user editing");
                return;
            }
        }
        com.valvatro.minisolibrary.utils.LogUtils.d("timeCom", "CycleTimeEvent ");
        saveAutoQuietly();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Caches are cleared and the subscriber removed only when finishing, so a screen that is
        // only stopped keeps receiving events.
        if (isFinishing()) {
            CategoryCacheHandle.Companion.getInstance().clear();
            EventBus.getDefault().unregister(this);
            DisplaySaleInfoHandle.clear();
        }
        // Runs on every stop and clears the inventory highlight on the selected floor.
        cancelHighLightFromInventoryCompare();
    }

    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int position, ShelfInfoBean shelfInfoBean) {
            if ("收银台".equals(shelfInfoBean.getShelfName()) || ShelfColorEnum.SPACE_BOX_SHELF.shelfName.equals(shelfInfoBean.getShelfName())) {//收银台和空间盒不进入详情
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // For these roles, the detail page opens when the shelf has no calibration entries or
            // the approval status is 5; otherwise ShelfInformationActivity opens. All other roles
            // always get ShelfInformationActivity.
            if (userRole == UserRoleEnum.OTHER
                    || userRole == UserRoleEnum.AREA_MANAGER
                    || userRole == UserRoleEnum.BIG_AREA_MANAGER
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
            ) {
                if (shelfInfoBean.getCalibrationList().size() == 0) {
                    new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                } else {
                    if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                        new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                    } else {
                        new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfInformationActivity.class, bundle);
                    }
                }
            } else {
                new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfInformationActivity.class, bundle);
            }
        }
    };

    /**
     * Only the selected page is affected, and only when it is a floor; with a tab selected this
     * does nothing.
     */
    public void cancelHighLightFromInventoryCompare() {
        for (int i = 0; i < mFragmentList.size(); i++) {//库存对比
            if (i == selectPosition && mFragmentList.get(i) instanceof ShelfBuildFragment) {
                ((ShelfBuildFragment) mFragmentList.get(i)).cancelHighLightFromInventoryCompare();
            }
        }
    }
}
