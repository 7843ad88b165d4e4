/*
 * Adds developer tooling to every activity of the host app and talks to a test server. init()
 * builds the single instance, which registers for activity lifecycle events, loads the server
 * address through Http.init() and sets up NCP. Each created activity gets a ControlView, and on
 * resume that view is moved to the shared static coordinates. Web page console messages are kept
 * as JSON in one file, rewritten in full on each add, and read back through a callback. Listeners
 * registered here receive the choices the debug popups make.
 */
package com.dalmevia.debuglibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.talnedor.netcapture.NCP;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class DebugLib implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only once, by init(). While it is null, addWebViewLog and getWebViewLog return without
     * doing anything.
     */
    private static DebugLib sDebugLib;

    /**
     * 请求测试接口时使用的 key
     */
    public static String APP_KEY = "com.dalmevia.debuglibrary";

    /**
     * WebView日志保存路径
     */
    public static final String WEB_VIEW_LOG_SAVE_PATH = PathUtils.getExternalAppDataPath() + "/DWebViewLog.txt";

    /**
     * Shared by all activities so the control view keeps the same spot across screens; X starts at
     * 0.
     */
    public static float coordinateX;
    /**
     * The division is done in int before widening to float, e.g. a 1920 px tall screen gives
     * 960.0.
     */
    public static float coordinateY = ScreenUtils.getScreenHeight() / 2;


    /**
     * A plain list: a listener added twice is notified twice, and remove() drops only its first
     * occurrence. TestAccountPopup notifies listeners in the order they were added.
     */
    private static List<OnResultListener> sOnResultListeners = new ArrayList<>();


    public static List<OnResultListener> getOnResultListeners() {
        return sOnResultListeners;
    }

    public static void addOnResultListener(OnResultListener onResultListener) {
        sOnResultListeners.add(onResultListener);
    }

    public static void removeOnResultListener(OnResultListener onResultListener) {
        sOnResultListeners.remove(onResultListener);
    }

    private Application mApplication;

    /**
     * Only the Application from the first call is used; later calls return the existing instance
     * unchanged.
     */
    private static DebugLib getInstance(Application application) {
        if (sDebugLib == null) {
            synchronized (DebugLib.class) {
                if (sDebugLib == null) {
                    sDebugLib = new DebugLib(application);
                }
            }
        }
        return sDebugLib;
    }

    /**
     * 初始化
     */
    public static void init(Application application) {
        // Must run before the web view log methods do anything; calling it again has no effect.
        getInstance(application);
    }

    /**
     * The request goes to whatever DOMAIN holds at call time, which reflects the stored server
     * address only after init() has run. The callback's methods run on the UI thread.
     */
    public static void checkAccountExist(String account, NetCallback<Object> callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("account", account)
                .add("key", APP_KEY)
                .build();

        Request request = new Request.Builder()
                .url(Http.DOMAIN + "/test/accountCheckExist")
                .post(formBody)
                .build();

        Call call = Http.newCall(request);
        call.enqueue(callBack);

    }

    /**
     * 添加 log 到本地
     *
     * @param consoleMessage
     */
    public static void addWebViewLog(final android.webkit.ConsoleMessage consoleMessage, long time) {
        // Before init() the message is dropped, not queued.
        if (sDebugLib == null) {
            return;
        }

        if (consoleMessage == null) {
            return;
        }

        ThreadUtils.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the whole file on a pool thread. A missing or empty file, or JSON with
                    // null lists, falls through to a fresh container.
                    String content = FileIOUtils.readFile2String(WEB_VIEW_LOG_SAVE_PATH);
                    WebViewLogData webViewLogData = null;
                    if (!TextUtils.isEmpty(content)) {
                        webViewLogData = GsonUtils.fromJson(content, WebViewLogData.class);
                    }
                    if (webViewLogData == null) {
                        webViewLogData = new WebViewLogData();
                    }

                    if (webViewLogData.list == null) {
                        webViewLogData.list = new ArrayList<>();
                    }

                    if (webViewLogData.timeList == null) {
                        webViewLogData.timeList = new ArrayList<>();
                    }
                    // The newest entry goes to index 0. timeList is kept parallel, so timeList[i]
                    // is the time of list[i].
                    webViewLogData.list.add(0, consoleMessage);
                    webViewLogData.timeList.add(0, time);

                    // Caps the log at 300 entries by dropping the oldest at the tail from both
                    // lists. For example, 300 stored plus 1 new gives 301, so one removal brings
                    // it back to 300.
                    while (webViewLogData.list.size() > 300) {
                        webViewLogData.list.remove(webViewLogData.list.size() - 1);
                        webViewLogData.timeList.remove(webViewLogData.timeList.size() - 1);
                    }

                    // Writes the whole log back, replacing the previous file content.
                    FileIOUtils.writeFileFromString(WEB_VIEW_LOG_SAVE_PATH, GsonUtils.toJson(webViewLogData));
                } catch (Exception e) {
                    // Any read, parse or write failure is only printed, and that message is not
                    // saved.
                    e.printStackTrace();
                }

            }
        });

    }

    interface GetWebViewLogCallBack {
        void get(WebViewLogData webViewLogData);
    }

    /**
     * 获取 web view log
     */
    public static void getWebViewLog(GetWebViewLogCallBack callBack) {
        // Before init() the callback is never invoked.
        if (sDebugLib == null) {
            return;
        }
        ThreadUtils.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the same normalisation as addWebViewLog, so the callback always gets
                // non-null lists, possibly empty. It runs on the pool thread, not the UI thread.
                String content = FileIOUtils.readFile2String(WEB_VIEW_LOG_SAVE_PATH);
                WebViewLogData webViewLogData = null;
                if (!TextUtils.isEmpty(content)) {
                    webViewLogData = GsonUtils.fromJson(content, WebViewLogData.class);
                }

                if (webViewLogData == null) {
                    webViewLogData = new WebViewLogData();
                }

                if (webViewLogData.list == null) {
                    webViewLogData.list = new ArrayList<>();
                }

                if (webViewLogData.timeList == null) {
                    webViewLogData.timeList = new ArrayList<>();
                }

                callBack.get(webViewLogData);
            }
        });
    }


    /**
     * Registers itself before any activity can be created, and calls Http.init() so DOMAIN is read
     * from storage before later requests are built.
     */
    private DebugLib(Application application) {
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
        Http.init();
        NCP.getInstance(mApplication).setShowFloatView(false);
        NCP.getInstance(application).init();
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Runs for every activity, adding a ControlView directly to the window's decor view so it
        // sits above the activity's layout.
        ControlView controlView = new ControlView(activity);
        // The tag joins this class's name and the activity class name, so onActivityResumed can
        // find the view again inside the same decor view.
        controlView.setTag(getClass().getName() + activity.getClass().getName());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(controlView);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ViewGroup activityParent = (ViewGroup) (activity.getWindow().getDecorView());

        // Null when no view with this tag exists in the decor view, and then nothing is moved.
        ControlView controlView = (ControlView) activityParent.findViewWithTag(getClass().getName() + activity.getClass().getName());
        if (controlView != null) {
            // Applies the shared coordinates on every resume, so a position stored in coordinateX
            // and coordinateY while another screen was shown carries over to this one.
            controlView.mView.setX(coordinateX);
            controlView.mView.setY(coordinateY);
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Keep
    static class WebViewLogData {
        public List<android.webkit.ConsoleMessage> list;
        public List<Long> timeList;
    }
}
