/*
 * Sets up app-wide services when the process starts, tracks the activity on screen and reacts to
 * results sent by DebugLib. onCreate runs the start-up in order: the static instance,
 * configuration, InitTaskComponent, toast placement, PushAgent handlers, lifecycle callbacks,
 * DebugLib and ARouter. The lifecycle callbacks share mCurrentActivity with the DebugLib result
 * handlers, which start LoginActivity from it. Push messages that the user's message settings
 * allow are counted in ConfigComponent, and whenever the app is in the background the launcher
 * badge is set to the total unread count. The DebugLib handlers autofill a login, switch the
 * network environment, route a URL, or run one of three numbered debug actions.
 */
package com.valvatro.intelligentplatform;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dalmevia.debuglibrary.BAccount;
import com.dalmevia.debuglibrary.BNetEnv;
import com.dalmevia.debuglibrary.BOther;
import com.dalmevia.debuglibrary.BWebView;
import com.dalmevia.debuglibrary.OnResultListener;
import com.valvatro.intelligentplatform.badger.AppUtil;
import com.valvatro.intelligentplatform.badger.BadgerUtil;
import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.InitTaskComponent;
import com.valvatro.intelligentplatform.component.MsgSettingComponent;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.login.activity.LoginActivity;
import com.valvatro.intelligentplatform.login.bean.UserBean;
import com.valvatro.intelligentplatform.utils.UMengUtils;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, OnResultListener {
    /**
     * Set at the start of onCreate, so it stays null until then; the push message handler reads it
     * to reach the Application context.
     */
    public static CustomApplication mApplication;
    /**
     * Last activity to resume, read by the DebugLib handlers, which call startActivity on it.
     */
    private Activity mCurrentActivity;
    /**
     * Kept as a field so onNetEnvResult can rerun initNetworkEnv after the environment changes.
     */
    private InitTaskComponent mInitTaskComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        ConfigComponent.getInstance();
        this.mInitTaskComponent = new InitTaskComponent(this);
        this.mInitTaskComponent.execute();

        // Places every default toast bottom-centre, raised by a quarter of the real screen height;
        // on a 2400 px tall screen the offset is 600 px.
        ToastUtils.getDefaultMaker().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (DisplayUtils.getScreenRealHeight(this) * 0.25f));

        //友盟消息推送
        UMengUtils.getInstace().initUMeng(this);
        // Clicks on custom-action notifications are only logged, not routed anywhere.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                LogUtils.d("点击了通知:"+msg);
            }
        };

        PushAgent.getInstance(this).setNotificationClickHandler(notificationClickHandler);

        //收到应用后台通知消息
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {

            // A typeModel of "1" to "4" is dropped when its setting in MsgSettingComponent is off,
            // and the return skips super, so no notification is shown and nothing is counted; for
            // example, "3" with guidance notices off is dropped. Any other or missing typeModel
            // passes all four checks.
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                com.blankj.utilcode.util.LogUtils.d("dealWithNotificationMessage:" + GsonUtil.getJson(uMessage));
                MsgSettingComponent msgSettingComponent = MsgSettingComponent.getInstance();
                String typeModel = uMessage.extra.get("typeModel");
                if ("1".equals(typeModel) && !msgSettingComponent.isShelfVisible()) {
                    return;
                }
                if ("2".equals(typeModel) && !msgSettingComponent.getInformationCollectionNotice()) {
                    return;
                }
                if ("3".equals(typeModel) && !msgSettingComponent.getOmniChannelGuidanceNotice()) {
                    return;
                }
                if ("4".equals(typeModel) && !msgSettingComponent.getOmniChannelWarReportNotice()) {
                    return;
                }
                ConfigComponent.getInstance().addPushMsg(typeModel);
                if (AppUtil.isBackground(mApplication)) {
                    int allNewMsgNum = ConfigComponent.getInstance().getAllNewMsgNum();
                    if (allNewMsgNum > 0) {
                        BadgerUtil.addBadger(mApplication, allNewMsgNum);
                    }
                }
                // Called last, after the message is counted and the badge is updated, so the
                // notification is shown only for messages that passed the filters.
                super.dealWithNotificationMessage(context, uMessage);
            }
        };
        PushAgent.getInstance(this).setMessageHandler(umengMessageHandler);
        // Registered so that onActivityResumed and onActivityDestroyed keep mCurrentActivity
        // current.
        registerActivityLifecycleCallbacks(this);
        com.dalmevia.debuglibrary.DebugLib.init(this);
        // From here on, DebugLib results arrive in the four on*Result methods below.
        com.dalmevia.debuglibrary.DebugLib.addOnResultListener(this);
        com.blankj.utilcode.util.LogUtils.getConfig().setGlobalTag("app_log");
        ARouter.init(this);
    }


    /**
     * Only forwards to the superclass; MultiDexApplication does its own setup in this step.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @Override
    public void onActivityResumed(Activity activity) {
        // The only place mCurrentActivity is set, so it always holds the most recently resumed
        // activity.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // Checked on each stop, so leaving the app sets the badge to the total unread count; a
        // total of 0 leaves the badge untouched.
        if (AppUtil.isBackground(this)) {
            int allNewMsgNum = ConfigComponent.getInstance().getAllNewMsgNum();
            if (allNewMsgNum > 0) {
                BadgerUtil.addBadger(this, allNewMsgNum);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity so that destroying an older activity after a newer one has resumed
        // keeps the newer one.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }


    @Override
    public void onAccountResult(BAccount.DataBean accountBean) {
        // If login is already on screen, its fields are filled and its login button handler runs;
        // otherwise LoginActivity opens in a fresh task with "account" and "password" extras,
        // clearing the back stack.
        if (mCurrentActivity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) mCurrentActivity;
            loginActivity.edt_user_name.setText(accountBean.account);
            loginActivity.edt_pwd.setText(accountBean.password);
            loginActivity.btn_add_onClick();
        } else {
            Intent intent = new Intent(mCurrentActivity, LoginActivity.class);
            intent.putExtra("account", accountBean.account);
            intent.putExtra("password", accountBean.password);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mCurrentActivity.startActivity(intent);
        }
    }

    @Override
    public void onNetEnvResult(BNetEnv.DataBean netBean) {
        SharedPreferUtil.setString("SP_MINISO", "KEY_NETWORK_ENV", netBean.domain);
        // The check passes when the stored domain is a substring of the production URL, so both
        // the full URL and "shelf.example" select production. The empty check is needed because
        // every string contains "". Any other value, or empty, selects the UAT URL.
        if (!TextUtils.isEmpty(netBean.domain) && "https://shelf.example/".contains(netBean.domain)) {
            // 线上环境
            SharedPreferUtil.setString("SP_MINISO", "KEY_BAM_NETWORK_ENV", "https://bam.example/idp/");
        } else {
            SharedPreferUtil.setString("SP_MINISO", "KEY_BAM_NETWORK_ENV", "https://uat-bam.example/idp/");
        }
        // Network setup reruns with the new values before the app restarts at a cleared login
        // screen.
        mInitTaskComponent.initNetworkEnv();
        Intent intent = new Intent(mCurrentActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mCurrentActivity.startActivity(intent);
        ToastUtils.showShort("已切换，请重新登录");
    }

    @Override
    public void onWebViewResult(BWebView webViewBean) {
        if (webViewBean != null && !TextUtils.isEmpty(webViewBean.des)) {
            // Only a non-empty des is routed; a null bean or empty des does nothing.
            new NavigationComponent(this).routeByUrl(webViewBean.des);
        }
    }

    @Override
    public void onOtherResult(BOther other) {
        // Code 0 puts a placeholder sso token in both the saved preferences and ConfigComponent;
        // with no logged-in user nothing changes.
        if (other.debugCode == 0) {
            // 模拟ssoToken失效
            UserBean userInfo = ConfigComponent.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            }
            userInfo.setSsoToken("tmp_sso_token");
            SharedPreferUtil.setObject("SP_MINISO", "KEY_UStokenER_INFO", userInfo);
            ConfigComponent.getInstance().setSsoToken("tmp_sso_token");
        } else if (other.debugCode == 2) {
            // 复制友盟推送token
            if (TextUtils.isEmpty(UMengUtils.getInstace().TOKEN)) {
                ToastUtils.showShort("token 为空");
                return;
            }
            ClipboardUtils.copyText(UMengUtils.getInstace().TOKEN);
            ToastUtils.showShort("复制成功");
        } else if (other.debugCode == 3) {
            // 读取剪切板
            StringBuilder sb = new StringBuilder();
            ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    CharSequence clipText = clipData.getItemAt(i).coerceToText(this);
                    if (clipText != null) {
                        sb.append(clipText).append("\n");
                    }
                }
            }
            if (sb.length() == 0) {
                return;
            }
            File file = new File(CustomConfig.TEMPORARY_DIR_PATH, "粘贴板内容.txt");
            // Any older file is deleted and the parent folders are created first, so each run
            // replaces the file's contents.
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = null;
            // Writes the text as UTF-8; a failure is only printed, and finally closes the stream
            // whether or not the write succeeded. Any other debugCode does nothing.
            try {
                file.createNewFile();
                fos = new FileOutputStream(file);
                fos.write(sb.toString().getBytes("UTF-8"));
                ToastUtils.showShort("复制到本地成功！，" + file.getPath());
                LogUtils.d("复制到本地成功！，adb adb pull " + file.getPath() + " D:\\Users\\Desktop\\clipBoardData.txt");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases ARouter, which was set up at the end of onCreate.
        ARouter.getInstance().destroy();
    }
}
