/*
 * Runs application start-up setup. execute registers the default pull-to-refresh header and
 * footer, configures the network library and event tracking through initNetworkEnv, starts Bugly
 * crash reporting on a background thread, and installs a global RxJava error handler that only
 * logs. initNetworkEnv reads the base URLs and both tokens from the same SP_MINISO keys that
 * ConfigComponent writes, falling back to fixed URLs when none were saved, and hands them to
 * InitLibraryComponent.
 */
package com.valvatro.intelligentplatform.component;

import android.content.Context;

import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.base.http.APIkt;
import com.valvatro.intelligentplatform.base.http.BamAPI;
import com.valvatro.intelligentplatform.base.http.BamAPIKt;
import com.valvatro.intelligentplatform.base.http.MockApi;
import com.valvatro.intelligentplatform.base.http.MockApiKt;
import com.valvatro.intelligentplatform.monitor.TrackProvider;
import com.valvatro.minisolibrary.component.InitLibraryComponent;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.monitorlib.core.TrackLib;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class InitTaskComponent {
    private Context context;

    public InitTaskComponent(Context context) {
        this.context = context;
    }

    /**
     * initUI runs first so the refresh creators are in place before any SmartRefreshLayout is
     * created.
     */
    public void execute() {
        initUI();
        initNetworkEnv();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread so execute returns without waiting for crash-report
                // setup; the final false leaves Bugly's debug mode off.
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
            }
        }).start();

        // Without a global handler, RxJava 2 rethrows errors that can no longer reach a subscriber
        // and the app crashes; here they are only logged under the tag "ddd".
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("ddd", throwable.getMessage());
            }
        });
    }

    public void initNetworkEnv() {
        InitLibraryComponent networkLibraryComponent = InitLibraryComponent.getInstance();
        networkLibraryComponent.setContext(context);
        //网址环境
        CustomConfig.BASE_URL = SharedPreferUtil.getString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_NETWORK_ENV);
        CustomConfig.BASE_BAM_URL = SharedPreferUtil.getString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_BAM_NETWORK_ENV);

        if (StringUtils.isEmpty(CustomConfig.BASE_URL)) CustomConfig.BASE_URL = "https://shelf.example/";      //网址环境
        if (StringUtils.isEmpty(CustomConfig.BASE_BAM_URL)) CustomConfig.BASE_BAM_URL = "https://bam.example/idp/";     //百安姆地址环境
        // The builder collects the URLs, the service interfaces, the preferences file name and the
        // tokens, and execute() applies them. The tokens are read straight from preferences, so
        // they match whatever ConfigComponent saved last.
        networkLibraryComponent.setContext(context)
                .baseUrl(CustomConfig.BASE_URL)
                .baseMockUrl("http://rest.apizza.net/mock/\fYOUR_APIZZA_PROJECT_ID/")
                .setBamUrl(CustomConfig.BASE_BAM_URL)
                .apiService(API.class, APIkt.class)
                .mockApiService(MockApi.class, MockApiKt.class)
                .bamApiService(BamAPI.class, BamAPIKt.class)
                .setSPFileName(ConfigComponent.SP_FILE_NAME)
                .setToken(SharedPreferUtil.getString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_TOKEN))
                .setSsoToken(SharedPreferUtil.getString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_SSO_TOKEN))
                .setEventKeyEnterPage("EnterPage")
                .execute();

        //ETL打点初始化
        TrackLib.Companion.clear();
        // TrackLib is cleared just before a provider is registered, so a repeated call to this
        // public method starts from a cleared state.
        TrackLib.Companion.setDebug(false);
        TrackProvider trackProvider = new TrackProvider(true, "普通打点上传");
        TrackLib.Companion.registerProvider(trackProvider);
    }

    /**
     * Sets process-wide static creators; only SmartRefreshLayout instances created afterwards
     * receive the classic header and footer.
     */
    private void initUI() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
