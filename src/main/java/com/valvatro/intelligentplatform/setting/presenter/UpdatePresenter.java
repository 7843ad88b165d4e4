/*
 * Fetches and publishes version info for the update flow. getVersionInfo stores the response data
 * in verInfo before telling the IUpdateInfo listener true, so the listener can call getVerInfo
 * inside that callback. On failure it reports false and leaves any earlier value in place.
 * updateVersionInfo builds a fixed version record as a map, turns it into a request body through
 * the base presenter and posts it to the server.
 */
package com.valvatro.intelligentplatform.setting.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.setting.bean.VersionInfo;
import com.valvatro.intelligentplatform.setting.iInterface.IUpdateInfo;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UpdatePresenter extends SPBasePresenter {

    private VersionInfo verInfo;

    private IUpdateInfo iUpdateInfo;

    public UpdatePresenter(IUpdateInfo iUpdateInfo) {
        this.iUpdateInfo = iUpdateInfo;
    }

    public void getVersionInfo() {
        enqueue(((API) mApi).getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {
            @Override
            public void onSucceed(BaseResponse<VersionInfo> bean, Response response) {
                verInfo = bean.getData();
                iUpdateInfo.updateInfoRes(true);
            }

            @Override
            public void onFail(Throwable e) {
                iUpdateInfo.updateInfoRes(false);
            }
        });
    }

    public void updateVersionInfo() {
        // Fields sent are source 1, a fixed JSON text under updateInfo, and currentVersion 2.6.1,
        // the same literal SettingPresenter compares against.
        Map<String, Object> params = new HashMap<>();
        params.put("source",1);
        // updateInfo
        params.put("updateInfo", "{\"zh_cn\": \"\\n1.新增陈列布局调整规则页提示泰文文案\",\"th\": \"1.อัพเดตเวอร์ชัน\"}");
        // currentVersion
        params.put("currentVersion", "2.6.1");

        enqueue(((API) mApi).updateVersionInfo(makeRequestBody(params)), new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse bean, Response response) {

            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Null until the first successful fetch stores a value.
     */
    public VersionInfo getVerInfo() {
        return verInfo;
    }
}
