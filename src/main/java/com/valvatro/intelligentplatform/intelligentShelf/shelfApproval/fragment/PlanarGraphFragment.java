/*
 * Shows a store's shelf layout one floor at a time. refreshData stores the display data in both
 * presenters and fills the floor list. It then builds one read-only ShelfBuildFragment per floor,
 * adds them all hidden into flt_con and shows the first. Tapping a floor calls switchFragment,
 * which shows that floor's fragment, hides the others and lets only the shown one load data. Every
 * floor fragment shares one ShelfBuildPresenter and reports shelf taps back here, where the user
 * role, IP code and approval status pick the screen to open. mFragmentList stays null until the
 * first refreshData, so switching, highlighting and display-code lookup need that call first.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter.PlanarGraphPresenter;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanarGraphFragment extends SPLazyBaseFragment<PlanarGraphPresenter> {

    ConstraintLayout clt_shelf_plane;
    ShelfLevelRecycleView rvw_shelfLevel;

    /**
     * Created in onFragmentCreateView and handed to every floor fragment; refreshData gives it the
     * same ShelfDisplayBean as the page presenter.
     */
    private ShelfBuildPresenter shelfBuildPresenter;
    /**
     * Index i holds the fragment for floor i + 1. It is null until the first refreshData and is
     * replaced on each later one.
     */
    private List<ShelfBuildFragment> mFragmentList;
    /**
     * Last index passed to switchFragment; cancelHighLightFromInventoryCompare reads it to find
     * the floor whose highlight it clears.
     */
    private int selectPosition;

    @Override
    protected PlanarGraphPresenter getPresenter() {
        return new PlanarGraphPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_planar_graph;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before refreshData, because initFragment passes this instance to each floor
        // fragment it builds.
        shelfBuildPresenter = new ShelfBuildPresenter();
        bindView();
    }

    private void bindView() {
        clt_shelf_plane = findViewById(R.id.clt_shelf_plane);
        rvw_shelfLevel = findViewById(R.id.rvw_shelfLevel);
    }

    @Override
    protected void lazyLoad() {
        // Floor taps reach switchFragment through shelfLevelListener, with the tapped row index
        // used as the fragment index.
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
    }

    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {

        @Override
        public void itemClick(int position) {
            switchFragment(position);
        }
    };

    /**
     * Builds a fresh list on each call; fragments from an earlier refreshData are removed from the
     * child manager first.
     */
    private void initFragment() {
        if (mFragmentList != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (ShelfBuildFragment oldFragment : mFragmentList) {
                transaction.remove(oldFragment);
            }
            transaction.commitAllowingStateLoss();
        }
        mFragmentList = new ArrayList<>();
        // One fragment is built per entry of the presenter's floor list, so that list's size sets
        // the fragment count.
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment fragment = new ShelfBuildFragment();
            fragment.setShelfBuildPresenter(shelfBuildPresenter);
            fragment.setFragmentListener(shelfBuildFragmentListener);
            Bundle bundle = new Bundle();
            // Each fragment gets edit disabled, the overlook source and a 1-based floor number;
            // index 0 becomes floor 1, which is what findDisplayClass compares getFloor() against.
            bundle.putBoolean("noAllowEdit", true);
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.AREA_MANAGER_OVER_LOOK);
            bundle.putInt("fragmentFloor", i + 1);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
        }
    }

    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int floor, ShelfInfoBean shelfInfoBean) {
            // A tap on a shelf whose name equals either of these two fixed names opens nothing.
            if ("收银台".equals(shelfInfoBean.getShelfName()) || "太空箱".equals(shelfInfoBean.getShelfName())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            // The calibration date comes from the page presenter's display bean, which refreshData
            // has set before any fragment exists.
            bundle.putString("CalibrationDate", presenter.getShelfDisplayBean().getCalibrationDate());

            // Only these six roles go through the IP-code and approval-status checks; any other
            // role always opens ShelfInformationActivity.
            if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.OTHER
                    || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.AREA_MANAGER
                    || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.BIG_AREA_MANAGER
                    || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST
                    || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                    || ConfigComponent.getInstance().getUserRole() == UserRoleEnum.PRODUCT_OPERATION_MANAGER2) {
                // A non-empty IP code opens the information screen whatever the approval status
                // is.
                if(!TextUtils.isEmpty(shelfInfoBean.getIpCode())){//是IP
                    new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
                }else{//是货架
                    // Only an approval status equal to 5 opens the detail page; every other status
                    // opens the information screen.
                    if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                        new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, bundle);
                    } else {
                        new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
                    }
                }
            } else {
                new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
            }
        }
    };

    protected void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            ShelfBuildFragment fragment = mFragmentList.get(i);
            // The added flag lets switchFragment show this fragment later; loading stays off while
            // it is hidden.
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            // All floors share the flt_con container and each is hidden right after it is added,
            // so nothing shows until switchFragment runs.
            transaction.add(R.id.flt_con, fragment);
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    protected void switchFragment(int selectPosition) {
        // The highlight is cleared before selectPosition changes, because the clear reads the old
        // value to find the previously shown floor.
        cancelHighLightFromInventoryCompare();
        this.selectPosition = selectPosition;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            ShelfBuildFragment fragment = mFragmentList.get(i);
            // A fragment is shown only if it was added. An index past the end, such as 5 with
            // three floors, matches no fragment and leaves all of them hidden.
            if (i == selectPosition && fragment.getAddFragment()) {
                // 当前楼层 且 Fragment已被add
                fragment.setAllowLoadData(true);
                transaction.show(fragment);
            }
            if (i != selectPosition) {
                // 非当前楼层
                fragment.setAllowLoadData(false);
                transaction.hide(fragment);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Null data is ignored. The presenters are set first because the floor list and the fragments
     * read from them. initFragment then builds the list, addFragment attaches it hidden, and
     * switchFragment(0) shows the first floor.
     */
    public void refreshData(ShelfDisplayBean data) {
        if (data != null) {
            presenter.setShelfDisplayBean(data);
            shelfBuildPresenter.setShelfDisplayBean(data);
            rvw_shelfLevel.refreshData(presenter.getFloorList());
            initFragment();
            addFragment();
            switchFragment(0);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public View getShelfPlane() {
        return clt_shelf_plane;
    }

    public View getShelfBuildView() {
        // The index comes from the floor list's own selection, not from selectPosition.
        int selectIndex = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            return mFragmentList.get(selectIndex).getShelfBuildView();
        }
        return null;
    }

    public void saveViewImg() {
        // Saves the image of the floor fragment at the floor list's selected index; nothing
        // happens when there are no fragments.
        int selectIndex = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            mFragmentList.get(selectIndex).saveViewImg();
        }
    }

    public View getRvwShelfLevel() {
        return rvw_shelfLevel;
    }

    //点击统计列表后的回调
    public List<View> findDisplayClass(String displayCode) {
        List<ShelfInfoBean> shelfInfoBeans;
        // Floors are scanned from 1 up and stop at the first row that lists the code. For example,
        // if the code appears on floors 2 and 3, floor index 1 is selected.
        for (int floor = 0; floor < presenter.getShelfDisplayBean().getFloorNum(); floor++) {
            shelfInfoBeans = presenter.getShelfInfoListByFloor(floor + 1);
            for (ShelfInfoBean bean : shelfInfoBeans) {
                if (!ListUtils.isEmptyList(bean.getDisplayDetailList())) {
                    for (DisplayCategoryBean displayCategoryBean : bean.getDisplayDetailList()) {
                        if (displayCode.equals(displayCategoryBean.getDisplayCode())) {
                            // The floor row is selected and redrawn, then the matching fragment is
                            // shown. The views highlighted by the fragment whose floor is floor +
                            // 1 are returned. An empty list is returned when no fragment has that
                            // floor or the code is not found.
                            rvw_shelfLevel.setSelectPosition(floor);
                            rvw_shelfLevel.getAdapter().notifyDataSetChanged();
                            switchFragment(floor);
                            for (Fragment fragment : mFragmentList) {
                                if (fragment instanceof ShelfBuildFragment) {
                                    ShelfBuildFragment buildFragment = (ShelfBuildFragment) fragment;
                                    if (buildFragment.getFloor() == (floor + 1)) {
                                        return buildFragment.setHighLightDisplayCode(displayCode);
                                    }
                                }
                            }
                            return new ArrayList<>();
                        }
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    public void cancelHighLightFromInventoryCompare() {
        // Only the fragment at selectPosition has its highlight cleared; the others are left
        // unchanged.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (i == selectPosition && mFragmentList.get(i) != null) {
                mFragmentList.get(i).cancelHighLightFromInventoryCompare();
            }
        }
    }
}
