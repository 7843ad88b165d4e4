/*
 * Keeps the shelf display screen's tab badges and the device push token in step with the server.
 * getPushInfo fetches pending counts and shows them as three tab badges. It keeps copies in
 * badgeCount so resetPushInfo can clear one badge after the server confirms the reset. It also
 * compares the server's stored token with the local one and calls sendPushToken when either is
 * missing or they differ. sendPushToken registers for a device token, saves it locally and uploads
 * it.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoActivityView;
import com.valvatro.intelligentplatform.mainpage.bean.PushInfomationBean;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.intelligentplatform.utils.UMengUtils;
import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.umeng.message.IUmengRegisterCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ShelfDisplayInfoActivityPresenter extends SPBasePresenter {
    private IShelfDisplayInfoActivityView iView;

    /**
     * Slot 0 holds calibration, slot 1 shelf approval and slot 2 suggestions; resetPushInfo's
     * 1-based infoIndex maps to slot infoIndex-1.
     */
    private int[] badgeCount = new int[]{0,0,0};

    public ShelfDisplayInfoActivityPresenter(IShelfDisplayInfoActivityView iView) {
        this.iView = iView;
    }

    //发送推送的token
    public void sendPushToken(){
        // iView is cast to Context, so the view passed to the constructor must be a Context such
        // as an activity.
        UMengUtils.getInstace().getDevToken((Context) iView, new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.d("注册成功-deviceToken："+deviceToken);
                // The token is stored before the upload, so the next comparison in getPushInfo
                // uses it even if the upload fails.
                SharedPreferUtil.setString("SP_MINISO","PushToken",deviceToken);
                Map<String, Object> map = new HashMap<>();
                map.put("appPushToken",deviceToken);
                map.put("appPlatform","2");
                enqueue(((API) mApi).sentPushToken(makeRequestBody(map)),
                        new INetworkCallBack<BaseResponse>() {
                            @Override
                            public void onSucceed(BaseResponse response, Response retrofitResponse) {
                                LogUtils.d("--------上送推送Token-成功----------");
                            }

                            @Override
                            public void onFail(Throwable t) {
                                LogUtils.d("--------上送推送Token-失败----------");
                                LogUtils.d(t.getMessage());
                            }
                        });
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.d("注册失败：S1:"+s+";"+s1);
            }
        });
    }

    /**
     * 获取推送的消息
     */
    public void getPushInfo(){
        enqueue(((API) mApi).getPushInfo(2,null),
                new INetworkCallBack<BaseResponse<PushInfomationBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<PushInfomationBean> response, Response retrofitResponse) {
                        // This logs response.getData() before the code is checked, so a null data
                        // field is logged as "null".
                        LogUtils.d("获取推送信息-成功:"+String.valueOf(response.getData()));
                        // Badges and counts change only when the response code is 200 and data is
                        // present; any other response only gets logged.
                        if (Integer.parseInt(response.getCode())==200 && response.getData()!=null){
                            PushInfomationBean data = response.getData();
                            Integer num = data.getCount();
                            // The absolute value of the total count becomes the new-message number
                            // for the intelligent-shelf function.
                            ConfigComponent.getInstance().setNewMsgNum(MainFunEnum.INTELLIGENT_SHELF,Math.abs(num));

                            //用户校核
                            Integer calibrationCount = data.getCalibrationCount();
                            //货架审批
                            Integer shelfCount = data.getShelfCount();
                            //排陈建议
                            Integer proposalCount = data.getProposalCount();
                            iView.setTabBadge(calibrationCount,shelfCount,proposalCount);

                            // These copies let resetPushInfo skip the request when a badge is
                            // already zero.
                            badgeCount[0]=calibrationCount;
                            badgeCount[1]=shelfCount;
                            badgeCount[2]=proposalCount;

                            //请求成功后判断token，要不要再次提交Token
                            String newPushToken = data.getDevToken();
                            String oldPushToken = SharedPreferUtil.getString("SP_MINISO","PushToken");
                            // A missing server token, a missing local token or a mismatch each
                            // trigger a fresh registration and upload.
                            if (TextUtils.isEmpty(newPushToken) || TextUtils.isEmpty(oldPushToken)){
                                sendPushToken();
                            }else if (!newPushToken.equals(oldPushToken)){
                                sendPushToken();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        LogUtils.d("--------获取推送信息-失败----------");
                        LogUtils.d(t.getMessage());
                    }
                });
    }

    /**
     * 重置消息数量
     */
    public void resetPushInfo(final int infoIndex){
        // infoIndex is 1-based, so values 1 to 3 reach a slot and anything above 3 returns at
        // once. A zero count skips the network call.
        if (infoIndex>badgeCount.length) return;
        final int count = badgeCount[infoIndex-1];
        if (count==0) return;
        enqueue(((API) mApi).resetPushInfo(infoIndex),
                new INetworkCallBack<BaseResponse<BaseBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<BaseBean> response, Response retrofitResponse) {
                        // The badge is cleared only after the server confirms; on failure the old
                        // count stays shown.
                        badgeCount[infoIndex -1] = 0;
                        iView.setTabBadge(badgeCount[0],badgeCount[1],badgeCount[2]);
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });

    }
}
