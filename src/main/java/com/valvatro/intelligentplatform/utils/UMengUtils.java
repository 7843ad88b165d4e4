/*
 * Keeps one lazily created instance that sets up the Umeng PushAgent and registers the device for
 * push. Each successful registration stores the device token in TOKEN, which stays null until the
 * first success. initUMeng sets notification sound and vibration to be controlled by the SDK and
 * then registers with no callback. getDevToken can be called again later to register with a
 * callback of the caller's own.
 */
package com.valvatro.intelligentplatform.utils;

import android.content.Context;

import com.valvatro.minisolibrary.utils.LogUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;

/**
 * 友盟推送：初始化、注册设备并取得推送 Token（AppKey 与 Message Secret 由 SDK 从清单读取）
 */
public class UMengUtils {
    private static UMengUtils instance;

    /** 本设备的推送 Token，注册成功后才有值 */
    public String TOKEN;

    /**
     * The method is synchronized, so two threads calling it at the same time cannot create two
     * instances.
     */
    public static synchronized UMengUtils getInstace() {
        if (instance == null) {
            instance = new UMengUtils();
        }
        return instance;
    }

    public void initUMeng(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        pushAgent.setNotificationPlayVibrate(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        getDevToken(context, null);
    }

    /**
     * 注册推送，成功后保存并回调设备 Token
     */
    public void getDevToken(Context context, IUmengRegisterCallback callback) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The field is overwritten on every successful registration, and it is set before
                // the caller's callback runs.
                TOKEN = deviceToken;
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.d("友盟推送注册失败：" + s + "," + s1);
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });
    }
}
