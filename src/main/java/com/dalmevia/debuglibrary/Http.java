/*
 * Owns the one OkHttp client used to reach the debug server and the server's base address. init()
 * first replaces DOMAIN with the value stored under SP_KEY_DOMAIN, keeping the current value when
 * none is stored, and then creates the client. newCall() also creates it lazily, so requests built
 * before init() use the default DOMAIN.
 */
package com.dalmevia.debuglibrary;

import com.blankj.utilcode.util.SPUtils;
import com.talnedor.netcapture.NCPInterceptor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class Http {

    /** SPUtils key of the debug server's address, e.g. "http://host:port"; when set, init() takes it instead of DOMAIN. */
    public static final String SP_KEY_DOMAIN = "debug_server_domain";

    /**
     * Base address that every request path in this library is appended to; init() may overwrite
     * it.
     */
    public static String DOMAIN = "http://203.0.113.10:8190";

    private final okhttp3.OkHttpClient mOkHttpClient;

    public static Http getInstance() {
        if (sHttp == null) {
            synchronized (Http.class) {
                if (sHttp == null) {
                    sHttp = new Http();
                }
            }
        }
        return sHttp;
    }


    private static Http sHttp;

    public static void init() {
        DOMAIN = SPUtils.getInstance().getString(SP_KEY_DOMAIN, DOMAIN);
        getInstance();
    }


    public static Call newCall(Request request) {
        return getInstance().mOkHttpClient.newCall(request);
    }


    public Http() {
        //log
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full body of each request and response. NCPInterceptor
        // is added after it, so it runs second in the chain.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.addInterceptor(new NCPInterceptor());
        mOkHttpClient = builder.build();

    }

}
