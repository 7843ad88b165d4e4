package com.dalmevia.debuglibrary;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class Http {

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
        getInstance();
    }


    public static Call newCall(Request request) {
        return getInstance().mOkHttpClient.newCall(request);
    }


    public Http() {
        //log
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        mOkHttpClient = builder.build();

    }

}
