/*
 * Drives the settings screen by logging the user out and fetching server version info, reporting
 * each outcome to the view given at construction. Both requests go through the base presenter's
 * enqueue, with mApi cast to API. getVersionInfo stores the fetched data in a field that
 * isAllowUpdate reads later, so isAllowUpdate answers false until a fetch has succeeded.
 */
package com.valvatro.intelligentplatform.setting.presenter;

import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.intelligentplatform.setting.iview.ISettingView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import retrofit2.Response;

public class SettingPresenter extends SPBasePresenter {

    private ISettingView iSettingView;

    public SettingPresenter(ISettingView iSettingView) {
        this.iSettingView = iSettingView;
    }

    /**
     * The view is told true whether the server call succeeds or fails. Clearing the local session
     * and jumping to the login page run right after the request is queued, without waiting for its
     * reply.
     */
    public void loginOut() {
        enqueue(((API) mApi).logout(2), new INetworkCallBack<BaseResponse>() {

            @Override
            public void onSucceed(BaseResponse bean, Response response) {
                iSettingView.loginOutRes(true);
            }

            @Override
            public void onFail(Throwable e) {
                iSettingView.loginOutRes(true);
            }
        });

        //注销操作
        //1.清除用户信息
        ConfigComponent.getInstance().loginOut();
        //2.启动到登录页面
        NavigationComponent navigationComponent = new NavigationComponent(CustomApplication.mApplication);
        navigationComponent.readyGo(LoginActivity.class);
    }

    private VersionInfo versionInfo;

    public void getVersionInfo() {
        // The field is stored before the view is notified, so the view can call isAllowUpdate from
        // inside getVersionRes(true).
        enqueue(((API) mApi).getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {

            @Override
            public void onSucceed(BaseResponse<VersionInfo> bean, Response response) {
                versionInfo = bean.getData();
                iSettingView.getVersionRes(true);
            }

            @Override
            public void onFail(Throwable e) {
                iSettingView.getVersionRes(false);
            }
        });
    }

    public boolean isAllowUpdate() {
        // Example: a fetched currentVersion of "2.6.2" gives true, while "2.6.1" or no successful
        // fetch yet (null field) gives false.
        if (versionInfo != null && !"2.6.1".equals(versionInfo.currentVersion)) {
            return true;
        }
        return false;
    }
}
