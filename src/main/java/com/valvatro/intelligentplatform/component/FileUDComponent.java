/*
 * Downloads files over HTTP through a Retrofit API built against the configured base URL and a
 * client from OkHttpTarget. A download enqueues a call, and a successful response is handed to
 * DownLoadUtils on a new thread, which writes it to the save path and reports to the listener. A
 * failed call reports a localized network error to the listener instead. The instance keeps the
 * last enqueued call so that cancelDown can stop it.
 */
package com.valvatro.intelligentplatform.component;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.valvatro.intelligentplatform.CustomApplication;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.base.http.UDAPI;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.OkHttpTarget;
import com.valvatro.minisolibrary.utils.DownLoadUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 上传下载
 */

public class FileUDComponent {
    private Context context;
    private UDAPI mApi;
    private int downloadId;
    private String filePath;
    private Call<ResponseBody> mDownloadCall;


    public FileUDComponent() {
        init();
    }

    public FileUDComponent(Context context) {
        this.context = context;
        init();
    }

    /**
     * Both constructors call this, so mApi is set before any download starts. Each call builds a
     * new OkHttpTarget client and replaces mApi, and it returns this so calls can be chained.
     */
    public FileUDComponent init() {
        OkHttpTarget okHttpTarget = new OkHttpTarget();
        mApi = new Retrofit.Builder()
                .baseUrl(CustomConfig.BASE_URL)
                .client(okHttpTarget.getUdOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UDAPI.class);
        return this;
    }

    /**
     * 获取api
     * @return
     */
    public UDAPI getUDApi() {
        return mApi;
    }


    /**
     * 下载入口
     *
     * @param url                    地址
     * @param savePath               保存路径
     * @param fileDownloadListener
     */
    public void enqueueDownloadByHttpUrl(String url, final String savePath, final DownloadListener fileDownloadListener) {
        Call<ResponseBody> call = mApi.downloadFile(url);
        enqueueDownload(call,savePath,fileDownloadListener);
    }

    /**
     * 下载
     *
     * @param call
     * @param savePath               保存路径
     * @param fileDownloadListener
     */
    public void enqueueDownload(final Call<ResponseBody> call, final String savePath, final DownloadListener fileDownloadListener) {
        // Only the most recent call is kept, so a second download replaces the first and
        // cancelDown then cancels only the second.
        mDownloadCall = call;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Retrofit on Android delivers onResponse on the main thread, so the body is
                // streamed to disk on a separate thread to keep that write off it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownLoadUtils.writeResponseToDisk(savePath, response, fileDownloadListener);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The listener is called without a null check, so callers must pass one.
                fileDownloadListener.onFail(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error));
            }
        });
    }

    /**
     * This overload does the same as enqueueDownloadByHttpUrl, passing dirPath on as the save
     * path.
     */
    public void enqueueDownload(String url, String dirPath, DownloadListener downloadListener) {
        enqueueDownloadByHttpUrl(url, dirPath, downloadListener);
    }



    /**
     * 取消下载
     */
    public void cancelDown() {
        if (mDownloadCall != null) {
            mDownloadCall.cancel();
        }
        // The FileDownloader task is cleared only when downloadId is positive and filePath is not
        // empty.
        if (downloadId > 0 && !StringUtils.isEmpty(filePath)) {
            FileDownloader.getImpl().clear(downloadId, filePath);
        }
    }
}
