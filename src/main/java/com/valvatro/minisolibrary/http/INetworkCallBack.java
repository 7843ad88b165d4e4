package com.valvatro.minisolibrary.http;

import retrofit2.Response;

/**
 * Result of one backend call: the answer with its HTTP response, or the failure.
 */
public interface INetworkCallBack<T> {
    /**
     * response is the Retrofit Response, giving status and headers alongside data.
     */
    void onSucceed(T data, Response response);

    void onFail(Throwable t);
}
