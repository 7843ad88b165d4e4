/*
 * Lazily created singleton builder that gathers library setup values through chained setters, then
 * configures the shared HttpClient and HttpClientKt when execute is called. Context, tokens,
 * preference file name and page-entry event key go straight into BaseConfig static fields. URLs
 * and API interface classes are only stored until execute. execute sets up the main, mock and bam
 * services in that order, so every setter they depend on must be called before it.
 */
package com.valvatro.minisolibrary.component;

import android.content.Context;

import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.http.HttpClientKt;

public class InitLibraryComponent implements IBaseComponent {
    private static InitLibraryComponent instance;

    /**
     * Both clients are fetched once in the constructor. Each client receives the same URL for its
     * matching Java or Kotlin API class.
     */
    private HttpClient client;
    private HttpClientKt clientKt;

    private String baseUrl;
    private String mockUrl;
    private Class apiCls;
    private Class apiKtCls;
    private Class mockCls;
    private Class mockKtCls;

    private String token;
    private String ssoToken;
    private String sp_file_name;

    private String bamUrl;
    private Class bamCls;
    private Class bamKtCls;

    public static InitLibraryComponent getInstance() {
        if (instance == null) {
            synchronized (InitLibraryComponent.class) {
                if (instance == null) {
                    instance = new InitLibraryComponent();
                }
            }
        }
        return instance;
    }

    private InitLibraryComponent() {
        client = HttpClient.getInstance();
        clientKt = HttpClientKt.getInstance();
    }

    public InitLibraryComponent setContext(Context context) {
        BaseConfig.context = context;
        return this;
    }

    public InitLibraryComponent baseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public InitLibraryComponent baseMockUrl(String url) {
        mockUrl = url;
        return this;
    }

    public InitLibraryComponent apiService(Class apiCls, Class apiKotlinCls) {
        this.apiCls = apiCls;
        this.apiKtCls = apiKotlinCls;
        return this;
    }

    public InitLibraryComponent mockApiService(Class mockCls, Class mockKtCls) {
        this.mockCls = mockCls;
        this.mockKtCls = mockKtCls;
        return this;
    }

    /**
     * Writes BaseConfig.token at once; unlike the URLs and classes, it does not wait for execute.
     */
    public InitLibraryComponent setToken(String token) {
        this.token = token;
        BaseConfig.token = token;
        return this;
    }

    public InitLibraryComponent setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
        BaseConfig.ssoToken = ssoToken;
        return this;
    }

    public InitLibraryComponent setSPFileName(String sp_file_name) {
        this.sp_file_name = sp_file_name;
        BaseConfig.sp_file_name = sp_file_name;
        return this;
    }
    public InitLibraryComponent setBamUrl(String url) {
        bamUrl = url;
        return this;
    }

    public InitLibraryComponent bamApiService(Class bamCls, Class bamKotlinCls) {
        this.bamCls = bamCls;
        this.bamKtCls = bamKotlinCls;
        return this;
    }

    public InitLibraryComponent setEventKeyEnterPage(String key) {
        BaseConfig.eventKeyEnterPage = key;
        return this;
    }

    /**
     * A class is passed only when non-null, so a null class skips that client. The URL is passed
     * as stored, even if it was never set and is still null.
     */
    private void initAPI() {
        if (apiCls != null) {
            client.init(baseUrl, apiCls);
        }
        if (apiKtCls != null) {
            clientKt.init(baseUrl, apiKtCls);
        }
    }

    private void initMockAPI() {
        if (mockCls != null) {
            client.initMock(mockUrl, mockCls);
        }
        if (mockKtCls != null) {
            clientKt.initMock(mockUrl, mockKtCls);
        }
    }

    private void initBamAPI() {
        if (bamCls != null) {
            client.initBam(bamUrl, bamCls);
        }
        if (bamKtCls != null) {
            clientKt.initBam(bamUrl, bamKtCls);
        }
    }

    /**
     * Repeated calls pass the current stored values to the clients' init methods again.
     */
    @Override
    public void execute() {
        initAPI();
        initMockAPI();
        initBamAPI();
    }
}
