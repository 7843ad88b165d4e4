package com.valvatro.minisolibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnedor.netcapture.NCPInterceptor;
import com.valvatro.minisolibrary.base.BaseConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit services of the Java APIs (Call style). Calls to the app's backend carry the
 * stored token in the "token" header; the BAM service and paleClient send no token.
 */
public class HttpClient {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built client.
     */
    private static volatile HttpClient instance;
    /** Answers are handed to the callbacks on the main thread. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient paleClient;
    private final OkHttpClient tokenClient;

    public Object mApi;
    public Object mockApi;
    public Object bamApi;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    private HttpClient() {
        paleClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new NCPInterceptor())
                .build();
        // Built from paleClient, so it shares its connection pool, timeouts and NCPInterceptor.
        // The token interceptor is added after NCPInterceptor, so NCPInterceptor gets the request
        // before the header is set.
        tokenClient = withToken(paleClient.newBuilder()).build();
    }

    /**
     * Adds the "token" header (BaseConfig.token, read at request time so a new login counts).
     */
    static OkHttpClient.Builder withToken(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            String token = BaseConfig.token;
            // A null or empty token sends the request without the header. header() replaces any
            // "token" the caller set.
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        });
    }

    /** A client with the timeouts and no token, for servers other than the app's backend. */
    public OkHttpClient getPaleClient() {
        return paleClient;
    }

    public OkHttpClient getTokenClient() {
        return tokenClient;
    }

    static Object create(String baseUrl, Class<?> cls, OkHttpClient client) {
        // Retrofit requires baseUrl to end in "/". Callbacks of enqueued calls are posted to the
        // main thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(cls);
    }

    public void init(String baseUrl, Class api) {
        mApi = create(baseUrl, api, tokenClient);
    }

    public void initMock(String baseUrl, Class api) {
        // Same token client as init; only the service held differs.
        mockApi = create(baseUrl, api, tokenClient);
    }

    public void initBam(String baseUrl, Class api) {
        // paleClient, so calls to this service carry no token.
        bamApi = create(baseUrl, api, paleClient);
    }
}
