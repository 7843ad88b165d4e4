/*
 * Callback contract for a download: start, integer progress, saved path, or error text.
 */
package com.valvatro.minisolibrary.bean;

public interface DownloadListener {
    void onStart();
    void onProgress(int progress);
    void onFinish(String path);
    void onFail(String errorInfo);
}
