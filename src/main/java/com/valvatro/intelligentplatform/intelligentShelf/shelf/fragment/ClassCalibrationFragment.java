/*
 * Shows a shelf's calibration layout as a list of floors, each backed by its own child fragment,
 * and starts the flow for applying for a shelf change. lazyLoad asks the presenter for calibration
 * detail. getClassCalibrationRes then passes the result to refreshData, which gives it to one
 * ShelfBuildPresenter shared by every floor fragment, builds one fragment per floor, adds them all
 * hidden and shows floor 0. The add button chains presenter callbacks: approval check, then rule
 * lookup, then a rules dialog and/or a process-type popup, and finally opens
 * StoreShelfApplyActivity.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ClassCalibrationPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ProcessRulesPopwin;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ClassCalibrationFragment extends SPLazyBaseFragment<ClassCalibrationPresenter> implements IClassCalibrationView {


    ConstraintLayout clt_shelf_plane;//商品区
    ShelfLevelRecycleView rvw_shelfLevel;//展示层（也是楼层）
    /**
     * One entry per element of presenter.getFloorList(); index i holds floor i + 1, and the list
     * is rebuilt by initFragment on each refreshData.
     */
    private List<ShelfBuildFragment> mFragmentList;//子fragment

    /**
     * Created once in onFragmentCreateView and handed to every floor fragment, so all floors read
     * the same ShelfDisplayBean.
     */
    private ShelfBuildPresenter shelfBuildPresenter;//共用的设置货架的presenter
    /**
     * The tapped row position is used directly as the index into mFragmentList.
     */
    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            switchFragment(position);
        }
    };

    /**
     * Kept in a field so an earlier popup can be dismissed before a new one is built.
     */
    private NewShelfProcessPopwin newShelfProcessPopwin;
    View view_no_data;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_class_calibration;
    }

    @Override
    protected ClassCalibrationPresenter getPresenter() {
        return new ClassCalibrationPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shelfBuildPresenter = new ShelfBuildPresenter();

        bindView();
    }

    /**
     * 控件初始化
     */
    private void bindView() {
        clt_shelf_plane = (ConstraintLayout) mView.findViewById(R.id.clt_shelf_plane);
        rvw_shelfLevel = (ShelfLevelRecycleView) mView.findViewById(R.id.rvw_shelfLevel);
        view_no_data = (View) mView.findViewById(R.id.view_no_data);
        mView.findViewById(R.id.btn_add_store_shelf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_add_store_shelf_onClick();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);

        //请求货架信息
        showLoading();
        presenter.getCalibrationDetail();
    }

    /**
     * 初始化层fragment
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();
        // With three floors this creates three fragments whose fragmentFloor is 1, 2 and 3.
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(shelfBuildPresenter);
            Bundle bundle = new Bundle();
            // Marks the floor view as read-only and tags it as opened from calibration.
            bundle.putBoolean("noAllowEdit", true);
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.CLASSCALIBRATION);
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);
            mFragmentList.add(shelfBuildFragment);
        }
    }

    /**
     * 添加一次层fragment
     */
    protected void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); ++i) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            // The added flag lets switchFragment show this fragment; data loading stays off until
            // the fragment becomes the visible floor.
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            transaction.add(R.id.flt_con, fragment);
            // Every floor starts hidden, and switchFragment only toggles visibility instead of
            // replacing fragments.
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the state was saved, since
        // this runs from a network callback.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示层fragment
     *
     * @param floor
     */
    protected void switchFragment(int floor) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); ++i) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            // The target is shown only if addFragment has already marked it as added.
            if (i == floor && fragment.getAddFragment()) {
                fragment.setAllowLoadData(true);
                transaction.show(fragment);
            }


            // Every other floor is hidden with loading disabled, so only one floor loads data; for
            // floor 1 of three, index 1 is shown and indexes 0 and 2 are hidden.
            if (i != floor) {
                fragment.setAllowLoadData(false);
                transaction.hide(fragment);
            }

        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 展示货架信息
     *
     * @param shelfDisplayBean
     */
    public void refreshData(ShelfDisplayBean shelfDisplayBean) {
        // A null bean leaves the current display untouched.
        if (shelfDisplayBean == null) return;
        //初始化设置货架的presenter
        shelfBuildPresenter.setShelfDisplayBean(shelfDisplayBean);
        //展示商品区里的层
        rvw_shelfLevel.refreshData(presenter.getFloorList());
        //展示层fragment
        initFragment();
        addFragment();
        //默认展示一层
        switchFragment(0);
    }


    public void btn_add_store_shelf_onClick() {
        showLoading();
        // Loading is hidden later in checkApprovalHasFinished or getDisplayAdjustRule, depending
        // on the path taken.
        presenter.checkApprovalHasFinished();
    }

    /**
     * 显示选择申请类型弹窗
     */
    private void showNewShelfProcessPopwin() {
        // Dismissing first keeps two selection popups from stacking.
        if (newShelfProcessPopwin != null) {
            newShelfProcessPopwin.dismiss();
        }

        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext());
        newShelfProcessPopwin.setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
            @Override
            public void onConfirm(int processType) {
                //隐藏弹框
                newShelfProcessPopwin.dismiss();

                //进入对应申请类型
                Bundle bundle = new Bundle();
                // The type the user picked is passed to the apply screen under
                // KEY_SELECTPROCESSTYPE.
                bundle.putInt("KEY_SELECTPROCESSTYPE", processType);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
            }
        });
        newShelfProcessPopwin.show();
    }


    //region 接口回调

    @Override
    public void getClassCalibrationRes(boolean isSuccess) {
        hideLoading();
        // On failure or a null bean, the no-data view keeps its current visibility and nothing is
        // drawn.
        if (isSuccess && presenter.getShelfDisplayBean() != null) {
            //显示列表数据
            view_no_data.setVisibility(View.GONE);
            refreshData(presenter.getShelfDisplayBean());
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean isReq, boolean isFinish) {
        // A false isReq means the check did not complete, so only the loading indicator is
        // cleared.
        if (isReq) {
            if (isFinish) {
                //没有审批中的流程表单，请求规则
                presenter.getDisplayAdjustRule();
            } else {
                hideLoading();
                //有审批中的流程表单，不弹提示框，直接进入申请陈列表单
                Bundle bundle = new Bundle();
                // When an approval is still pending, type 1 is used directly and the selection
                // popup is skipped.
                bundle.putInt("KEY_SELECTPROCESSTYPE", 1);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, bundle);
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule) {
        hideLoading();
        // Both branches end at the process-type popup; when a rule exists, the user first confirms
        // the rules dialog.
        if (displayAdjustRule != null) {
            //有规则
            showProcessRulesDialog(displayAdjustRule);
        } else {
            //无规则，弹出选择类型弹窗
            showNewShelfProcessPopwin();
        }

    }

    /**
     * 提示流程规则弹窗
     *
     * @param displayAdjustRule
     */
    private void showProcessRulesDialog(DisplayAdjustRule displayAdjustRule) {
        ProcessRulesPopwin processRulesPopwin = new ProcessRulesPopwin(getContext(), displayAdjustRule);
        processRulesPopwin.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出选择类型弹窗
                showNewShelfProcessPopwin();
            }
        });
        // The rules popup is shown through an XPopup builder, while NewShelfProcessPopwin is shown
        // by its own show call.
        new XPopup.Builder(getContext())
                .asCustom(processRulesPopwin)
                .show();
    }


    //endregion
}
