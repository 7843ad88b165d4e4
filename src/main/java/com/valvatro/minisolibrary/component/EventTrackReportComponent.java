/*
 * Lazily created singleton that posts event-tracking records to a reporting server through
 * Retrofit and can cancel those still in flight. The constructor builds the OkHttp client first,
 * then the Retrofit API on top of it. sendEvent enqueues each report asynchronously and keeps its
 * Call in a map keyed by hash code until a callback removes it. cancelAllEvent cancels and clears
 * whatever remains.
 */
package com.valvatro.minisolibrary.component;

import com.valvatro.minisolibrary.base.EventReportApi;
import com.valvatro.minisolibrary.base.EventTrackBean;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventTrackReportComponent {
    private static EventTrackReportComponent instance;
    private OkHttpClient httpClient;

    private static final String REPORT_DOMAIN_DEV = "http://203.0.113.10:6061";
    private static final String REPORT_DOMAIN_REL = "https://das.example:6061";
    private EventReportApi mApi;
    /**
     * Pending calls keyed by Call.hashCode(); an entry is added right after enqueue and removed in
     * either callback.
     */
    private Map<Integer, Call> calls = new HashMap<>();

    /**
     * Order matters: initAPI returns early when httpClient is null, so the client must be built
     * before the API.
     */
    private EventTrackReportComponent(){
        initHttpClient();
        initAPI();
    }
    public static EventTrackReportComponent getInstance() {
        if (instance == null) {
            synchronized (EventTrackReportComponent.class) {
                if (instance == null) {
                    instance = new EventTrackReportComponent();
                }
            }
        }
        return instance;
    }

    public void initHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(new HttpLoggingInterceptor())
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false);
        httpClient = httpClientBuilder.build();
    }


    public void initAPI() {
        if (httpClient == null) return;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(REPORT_DOMAIN_REL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApi = retrofit.create(EventReportApi.class);
    }

    public void sendEvent(EventTrackBean event) {
        // Silently drops the event when it is null or the API was never built.
        if (event == null || mApi == null) return;

        Call<Response<Object>> call = mApi.reportEvent(event);
        call.enqueue(new Callback<Response<Object>>() {
            @Override
            public void onResponse(Call<Response<Object>> call, retrofit2.Response<Response<Object>> response) {
                calls.remove(call.hashCode());
                // Success requires both HTTP 200 and a non-null body; anything else, including
                // other 2xx codes, is logged as a failure with its code.
                if (response.code() == 200 && response.body() != null) {
                    LogUtils.d("Send event:" + event.menu + " success");
                } else {
                    LogUtils.d("Send event:" + event.menu + " fail! Code:" + response.code());
                }
            }

            @Override
            public void onFailure(Call<Response<Object>> call, Throwable t) {
                calls.remove(call.hashCode());
                LogUtils.d("Send event:" + event.menu + " Fail! Msg:" + t.getMessage());
            }
        });
        calls.put(call.hashCode(), call);
    }

    public void cancelAllEvent() {
        if (calls != null && calls.size() > 0) {
            for (int key : calls.keySet()) {
                calls.get(key).cancel();
            }
            // Cancelled calls leave the map here, so callbacks that arrive afterwards find nothing
            // to remove.
            calls.clear();
        }
    }
}
