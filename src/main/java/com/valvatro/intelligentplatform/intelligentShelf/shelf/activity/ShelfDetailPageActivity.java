/*
 * Presents a shelf in two tabs, an information fragment and a class calibration fragment, inside a
 * pager switched by a custom tab view. Before the pager is built, the presenter supplies the shelf
 * info and the calibration date, which are pushed into the calibration fragment; the information
 * fragment is created with no data. Tab clicks go through viewTabListener to switchTab, which
 * moves the pager to the same index.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfClassCalibrationFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfInformationFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfDetailPageActivity extends BaseFragmentActivity<ShelfDetailPagePresenter> {

    ShelfTabView view_tab;
    LazyBaseFragmentViewPager vpg_detail;
    private List<SPLazyBaseFragment> mFragmentList;

    private ShelfInfoBean shelfInfoBean;
    int white;

    @Override
    protected ShelfDetailPagePresenter getPresenter() {
        return new ShelfDetailPagePresenter();
    }

    /**
     * Also resolves the white colour used for the status bar, so it must run before onCreate reads
     * that colour.
     */
    private void bindView() {
        white = ContextCompat.getColor(this, R.color.white);
        view_tab = (ShelfTabView) findViewById(R.id.view_tab);
        vpg_detail = (LazyBaseFragmentViewPager) findViewById(R.id.vpg_detail);
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                view_back_onClick();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        // The status bar colour is set only on API 23 (Android 6.0) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setStatuesColor(this, white, true);
        }
        // The tab order must match mFragmentList. The left tab is index 0,
        // ShelfInformationFragment, and the right tab is index 1, ShelfClassCalibrationFragment.
        view_tab.setLeftCon("货架信息").setRightCon("细类定标").setTabTextSize(14).setViewTabListener(viewTabListener);
        initFragment();
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.setScroll(false);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        ShelfClassCalibrationFragment ShelfClassCalibrationFragment = new ShelfClassCalibrationFragment();
        // The shelf info and the calibration date are read from the presenter synchronously and
        // handed to the calibration fragment before the pager attaches it. The fetched bean is
        // also kept in shelfInfoBean.
        shelfInfoBean = presenter.getShelfInfo(this);
        ShelfClassCalibrationFragment.refreshData(shelfInfoBean);
        ShelfClassCalibrationFragment.setUpdateTime(presenter.getCalibrationDate(this));
        ShelfInformationFragment ShelfInformationFragment = new ShelfInformationFragment();
        // Information is added first and calibration second, which is the order the tab positions
        // depend on.
        mFragmentList.add(ShelfInformationFragment);
        mFragmentList.add(ShelfClassCalibrationFragment);
    }

    ShelfTabView.ViewTabListener viewTabListener = new ShelfTabView.ViewTabListener() {
        @Override
        public void tabChange(int position) {
            switchTab(position);
        }
    };

    /**
     * 页面切换
     *
     * @param position
     */
    private void switchTab(int position) {
        vpg_detail.setCurrentItem(position);
    }


    @Override
    protected View getBindingView() {
        return null;
    }

    public void view_back_onClick() {
        finish();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }
}
