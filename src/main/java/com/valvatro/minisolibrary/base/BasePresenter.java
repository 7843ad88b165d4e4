/*
 * At construction it takes the three API service objects from the HttpClient singleton, then sends
 * Retrofit calls asynchronously. Each pending call is kept in a synchronized list until its
 * callback removes it. onDestroy cancels every call still pending, and failures caused by that
 * cancel are not passed to INetworkCallBack. handleResponse sends success to onSucceed and
 * everything else to handleFailureResponse, which subclasses can override.
 */
package com.valvatro.minisolibrary.base;

import androidx.databinding.BaseObservable;

import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DownLoadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base presenter: gives the API services (A app, M mock, B BAM), sends calls and keeps them until
 * they end so cancelHttp can stop them. The answer is judged by handleResponse.
 */
public class BasePresenter<A, M, B> extends BaseObservable {
    protected A mApi;
    protected M mockApi;
    protected B bamApi;
    private final List<Call<?>> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        HttpClient client = HttpClient.getInstance();
        // Because of erasure these casts are not checked here, so a wrong type argument fails with
        // ClassCastException only where the field is later used.
        mApi = (A) client.mApi;
        mockApi = (M) client.mockApi;
        bamApi = (B) client.bamApi;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        cancelHttp();
    }

    public <T extends BaseBean> void enqueue(Call<T> call, INetworkCallBack<T> callBack) {
        enqueue(call, callBack, true);
    }

    public <T extends BaseBean> void enqueue(Call<T> call, final INetworkCallBack<T> callBack, final boolean isToast) {
        // The list is touched by the caller's thread and by the callback threads, so every access
        // goes through its lock.
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The call is removed before handling, so a cancelHttp started from the callback
                // no longer sees it.
                remove(call);
                handleResponse(response, callBack, isToast);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                remove(call);
                // cancelHttp makes each cancelled call end here with isCanceled true, and the
                // callback is then skipped.
                if (!call.isCanceled()) {
                    handleFailureResponse(callBack, t, isToast);
                }
            }
        });
    }

    /**
     * Runs the call on this thread; null when it could not be sent.
     */
    public <T> Response<T> enqueueSyn(Call<T> call) {
        try {
            // execute blocks until the answer arrives, so this must not run on the main thread.
            // Only an IOException becomes null, and runtime exceptions still propagate.
            return call.execute();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Downloads the body into savePath on a worker thread, reporting through the listener.
     */
    public void enqueueDownload(Call<ResponseBody> call, final String savePath, final DownloadListener listener) {
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                remove(call);
                // An answer that is not 2xx, or has no body, is reported with its status, for
                // example "code = 404".
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFail("code = " + response.code());
                    return;
                }
                // The file is written on a new thread so that the callback thread is not held
                // while the body streams to disk.
                new Thread(() -> DownLoadUtils.writeResponseToDisk(savePath, response, listener)).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                remove(call);
                // Unlike enqueue, a download that was cancelled still reaches onFail.
                listener.onFail(t.getMessage());
            }
        });
    }

    public void cancelHttp() {
        List<Call<?>> pending;
        synchronized (calls) {
            // The list is copied and cleared under the lock, and the calls are cancelled outside
            // it, so the callbacks that run remove do not find the lock held here.
            pending = new ArrayList<>(calls);
            calls.clear();
        }
        for (Call<?> call : pending) {
            call.cancel();
        }
    }

    private void remove(Call<?> call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /**
     * HTTP 200 with a body is a success; anything else is a failure.
     */
    public <T extends BaseBean> void handleResponse(Response<T> response, INetworkCallBack<T> callBack, boolean isToast) {
        // Only the HTTP status and the presence of a body are checked; the body's own code field
        // is left to the callback.
        if (response != null && response.isSuccessful() && response.body() != null) {
            callBack.onSucceed(response.body(), response);
        } else {
            // A null response gives a Throwable with an empty message.
            handleFailureResponse(callBack, new Throwable(response == null ? "" : response.message()), isToast);
        }
    }

    public <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> callBack, Throwable e, boolean isToast) {
        callBack.onFail(e);
    }
}
