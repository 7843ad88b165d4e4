package com.valvatro.minisolibrary.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Client for uploads and downloads: long timeouts, and the token like the app's other calls.
 */
public class OkHttpTarget {
    public OkHttpClient getUdOkHttpClient() {
        // Built from the token client, so it shares its pool, interceptors and 30 s connect
        // timeout. Only reads and writes get 5 minutes.
        return HttpClient.getInstance().getTokenClient().newBuilder()
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
    }
}
