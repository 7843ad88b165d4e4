/*
 * Hosts a tabbed shelf screen with a calibration list and a shelf display list in a pager driven
 * by a custom tab view. Each tab change moves the pager, posts a tracking event for the tab name
 * and calls resetPushInfo with the tab number counted from one. onResume asks the presenter for
 * counts, which come back through setTabBadge. When opened with KEY_CHECK_AFTER_COMMIT set, the
 * screen jumps to the display tab and guards the back action until a StoreShelfApplyEvent arrives
 * on the EventBus.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BasePopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.eventBus.StoreShelfApplyEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ClassCalibrationFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoActivityView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDisplayInfoActivityPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2;
import com.valvatro.intelligentplatform.view.TipsCenterPopwin;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfDisplayInfoActivity extends BaseFragmentActivity<ShelfDisplayInfoActivityPresenter> implements IShelfDisplayInfoActivityView {

    ShelfTabView view_tab;
    LazyBaseFragmentViewPager vpg_detail;
    private List<SPLazyBaseFragment> mFragmentList;

    int white;

    @Override
    protected ShelfDisplayInfoActivityPresenter getPresenter() {
        return new ShelfDisplayInfoActivityPresenter(this);
    }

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setStatuesColor(this, white, true);
        }
        // Registration here is paired with unregister in onDestroy. Without it, the bus would keep
        // a reference to a finished activity.
        EventBus.getDefault().register(this);
        needCheckAfterCommit = getIntent().getBooleanExtra(KEY_CHECK_AFTER_COMMIT, false);
        // Only the left and center tabs get labels; the right tab is given empty text.
        view_tab.setLeftCon("细类定标").setCenterText("货架陈列");
        view_tab.setRightCon("");
        view_tab.setTabTextSize(14).setViewTabListener(viewTabListener);
        initFragment();
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.setScroll(false);
        // Startup matches switchTab for tab 0: the first tab's tracking event is posted and
        // resetPushInfo receives 1.
        postCurrentEvent(0);
        presenter.resetPushInfo(1);
        // A caller that passes KEY_CHECK_AFTER_COMMIT as true is moved to index 1, the shelf
        // display list.
        if (needCheckAfterCommit) {
            view_tab.changeTab(1);
        }
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        ShelfDisplayListFragment shelfDisplayListFragment = new ShelfDisplayListFragment();
        ClassCalibrationFragment classCalibrationFragment = new ClassCalibrationFragment();
        // Index 0 is the calibration fragment and index 1 is the display list. This matches the
        // left and center tab labels and the positions used by postCurrentEvent.
        mFragmentList.add(classCalibrationFragment);
        mFragmentList.add(shelfDisplayListFragment);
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
        postCurrentEvent(position);
        // resetPushInfo takes the tab number counted from one, so position 0 sends 1 and position
        // 1 sends 2.
        presenter.resetPushInfo(position + 1);
    }


    @Override
    protected View getBindingView() {
        return null;
    }

    /**
     * Routes through onBackPressed so the toolbar back button gets the same commit check as the
     * system back key.
     */
    public void view_back_onClick() {
        onBackPressed();
    }

    /**
     * Intent extra key. When it is true, leaving before a commit event requires confirmation.
     */
    public static final String KEY_CHECK_AFTER_COMMIT = "KEY_CHECK_AFTER_COMMIT";
    private boolean needCheckAfterCommit = false;
    private boolean receiveCommitEvent = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only when the screen was opened in check mode and no
        // StoreShelfApplyEvent has been received. Confirming finishes the activity; cancelling
        // just closes the dialog and keeps the screen open.
        if (needCheckAfterCommit && !receiveCommitEvent) {
            TipsCenterPopwin commonCenterTipPopwin = new TipsCenterPopwin(this);
            commonCenterTipPopwin.setTips("流程尚未提交，是否放弃本次填报？");
            commonCenterTipPopwin.setRightBtnText("是");
            commonCenterTipPopwin.setLeftBtnText("否");
            commonCenterTipPopwin.setHandlerListener2(new PopwinHandlerListener2() {
                @Override
                public void onCancel(BasePopupView popupView) {
                    commonCenterTipPopwin.dismiss();
                }

                @Override
                public void onConfirm(BasePopupView popupView) {
                    commonCenterTipPopwin.dismiss();
                    finish();
                }
            });
            commonCenterTipPopwin.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }

    /**
     * Delivered on a background thread. Once a commit event is seen, the flag stays true for the
     * life of the activity, so later back presses close the screen without the prompt.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onShelfDisplaySettingResponse(StoreShelfApplyEvent event) {
        receiveCommitEvent = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getPushInfo();
    }

    /**
     * Each badge is shown only for a count above zero; zero or a negative count hides it with
     * GONE. For example, (3, 0, -1) shows only the left badge.
     */
    @Override
    public void setTabBadge(int leftCount, int centerCount, int rightCount) {
        if (leftCount > 0) {
            view_tab.setLeftBadgeVisibility(View.VISIBLE);
        } else {
            view_tab.setLeftBadgeVisibility(View.GONE);
        }
        if (centerCount > 0) {
            view_tab.setCenterBadgeVisibility(View.VISIBLE);
        } else {
            view_tab.setCenterBadgeVisibility(View.GONE);
        }
        if (rightCount > 0) {
            view_tab.setRightBadgeVisibility(View.VISIBLE);
        } else {
            view_tab.setRightBadgeVisibility(View.GONE);
        }
    }

    private void postCurrentEvent(int position) {
        // Maps a tab position to the name sent for tracking. Positions outside 0 to 2 post
        // nothing.
        switch (position) {
            case 0:
                postTab("细类定标");
                break;
            case 1:
                postTab("货架陈列");
                break;
            case 2:
                postTab("陈列建议");
                break;
            default:
                break;
        }
    }

    private void postTab(String tabName) {
        // Each event carries fixed module and source labels, the tab name, and the current user's
        // name and login name from ConfigComponent.
        postReportEvent(new EventTrackBean("货架可视化", tabName, "移动工作台", ""
                , ConfigComponent.getInstance().getUserName(), ConfigComponent.getInstance().getUserInfo().getLoginName()));
    }

    @Override
    public String currentPage() {
        return PageInfoBean.StoreVisualization.getPageName();
    }

    @Override
    public String pageRoute() {
        return PageInfoBean.StoreVisualization.getRoutePath();
    }
}
