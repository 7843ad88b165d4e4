package com.valvatro.minisolibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.eventBus.FinishActivityEvent;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.view.LoadingDialog;
import com.valvatro.monitorlib.core.IPageTrackNode;
import com.valvatro.monitorlib.core.TrackLib;
import com.valvatro.monitorlib.core.TrackParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: sets the content view from getResLayout() (or getBindingView() when it is -1),
 * creates the presenter, finishes on FinishActivityEvent (and receives the subclass's own
 * EventBus events), shows the loading dialog and reports the page when it is entered.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IPageTrackNode {
    /**
     * Null unless getPresenter is overridden, so check it before use.
     */
    public T presenter;
    private LoadingDialog loadingDialog;

    protected T getPresenter() {
        return null;
    }

    /** -1: the content comes from getBindingView(). */
    protected int getResLayout() {
        return -1;
    }

    protected View getBindingView() {
        return null;
    }

    private int contentLayout = -1;

    /**
     * A screen that sets the layout of getResLayout() again after super.onCreate (DataBindingUtil.setContentView)
     * keeps the views already shown, with the listeners the base classes put on them (the title bar's back); its
     * binding binds those views.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The int overload is the only one tracked. setContentView(View) always replaces the
        // content.
        if (layoutResID == contentLayout) return;
        contentLayout = layoutResID;
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super comes first so the AppCompat delegate exists before any content is set.
        super.onCreate(savedInstanceState);
        int layout = getResLayout();
        if (layout != -1) {
            setContentView(layout);
        } else {
            View view = getBindingView();
            // When getResLayout is -1 and getBindingView is null, no content is set here, and the
            // subclass must set it.
            if (view != null) {
                setContentView(view);
            }
        }
        // This overwrites presenter, so a subclass must return it from getPresenter rather than
        // assign it before super.onCreate.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    /**
     * Runs after the subclass's onCreate, so what it set there counts (and a subclass that
     * registered itself on EventBus is not registered twice).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // register needs at least one @Subscribe method. onFinishActivityEvent provides one for
        // every subclass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        trackOnCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivityEvent(FinishActivityEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed screen. The presenter's onDestroy then
        // cancels its calls so that no callback reaches it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        destroyLoading();
    }

    public void showLoading() {
        showLoading(null, true);
    }

    public void showLoading(String msg, boolean cancelable) {
        // Showing a dialog on a finishing window throws, so the request is dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog is created once and reused. Each call's msg and cancelable apply to that one
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(msg, cancelable);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void destroyLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing the field makes the next showLoading build a fresh dialog.
        loadingDialog = null;
    }

    /**
     * Menu-use report for the event-report server. That server is a fixed host outside this
     * machine, so the report is only logged here.
     */
    public void postReportEvent(EventTrackBean event) {
        LogUtils.d("postReportEvent", event.menu + "/" + event.page);
    }

    @Override
    public String currentPage() {
        // Null turns off trackOnCreate. Pages that report themselves override this.
        return null;
    }

    @Override
    public String pageRoute() {
        return null;
    }

    @Override
    public void fillTrackParams(TrackParams params) {
        params.set("pageName", currentPage());
        params.set("routePath", pageRoute());
    }

    /** Reports entering the page, for pages that name themselves in currentPage(). */
    protected void trackOnCreate() {
        // Both a page name and a configured event key are needed; without either, nothing is
        // reported.
        if (TextUtils.isEmpty(currentPage()) || BaseConfig.eventKeyEnterPage == null) {
            return;
        }
        TrackParams params = new TrackParams();
        fillTrackParams(params);
        TrackLib.Companion.onEvent(BaseConfig.eventKeyEnterPage, params);
    }
}
