package com.valvatro.intelligentplatform.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.valvatro.intelligentplatform.component.MsgSettingComponent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;

/**
 * UMeng push: notification sound and vibration as the message settings say, and the device token
 * (TOKEN) that the backend sends pushes to.
 */
public class UMengUtils {
    private static volatile UMengUtils instance;
    public String TOKEN;

    public static UMengUtils getInstace() {
        if (instance == null) {
            synchronized (UMengUtils.class) {
                if (instance == null) {
                    instance = new UMengUtils();
                }
            }
        }
        return instance;
    }

    public void initUMeng(Application application) {
        PushAgent pushAgent = PushAgent.getInstance(application);
        MsgSettingComponent settings = MsgSettingComponent.getInstance();
        pushAgent.setNotificationPlaySound(settings.isVoiceSetting()
                ? MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE : MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
        pushAgent.setNotificationPlayVibrate(settings.isVibrateVisible()
                ? MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE : MsgConstant.NOTIFICATION_PLAY_SDK_DISABLE);
        getDevToken(application, null);
    }

    /**
     * Gives the device token to callback (if any): the known one, or the one the push service
     * registers this device with.
     */
    public void getDevToken(Context context, final IUmengRegisterCallback callback) {
        if (!TextUtils.isEmpty(TOKEN)) {
            if (callback != null) {
                callback.onSuccess(TOKEN);
            }
            return;
        }
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                TOKEN = deviceToken;
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }
}
