/*
 * Saves an HTTP response body to a local file while reporting progress. Both writeResponseToDisk
 * overloads, one for a Retrofit response and one for a plain OkHttp response, pass the body's byte
 * stream and content length to writeFileFromIS. That method calls onStart first, creates the file
 * and any missing parent directories, and copies the stream in 8192-byte chunks with an onProgress
 * call after each chunk. It ends with onFinish and the absolute path, or with onFail when an
 * IOException occurs.
 */
package com.valvatro.minisolibrary.utils;

import com.valvatro.minisolibrary.bean.DownloadListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownLoadUtils {

    /**
     * 缓冲长度
     */
    private static int sBufferSize = 8192;

    /**
     * 把请求返回 body 存入文件
     *
     * @param response                 请求返回结果
     * @param filePath                 文件路径
     * @param listener DownLoadListener 下载的接口
     */
    public static void writeResponseToDisk(String filePath, Response<ResponseBody> response, DownloadListener listener) {
        // 从response获取输入流以及总大小
        writeFileFromIS(new File(filePath), response.body().byteStream(), response.body().contentLength(), listener);
    }

    public static void writeResponseToDisk(String filePath, okhttp3.Response response, DownloadListener listener) {
        // 从response获取输入流以及总大小
        writeFileFromIS(new File(filePath), response.body().byteStream(), response.body().contentLength(), listener);
    }

    /**
     * 将输入流写入本地文件
     *
     * @param file        目标文件
     * @param is          输入流
     * @param totalLength 文件待写入文件的总大小
     * @param callBack    进度回调
     */
    public static void writeFileFromIS(File file, InputStream is, long totalLength, DownloadListener callBack) {
        // 开始下载
        callBack.onStart();
        // 创建文件
        if (!file.exists()) {
            // mkdirs creates every missing level of the parent path.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                callBack.onFail("createNewFile IOException");
            }
        }
        long currentLength = 0;
        OutputStream os = null;
        try {
            // FileOutputStream without append truncates an existing file, so it is rewritten from
            // the start.
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            // read may fill less than the buffer, so only len bytes are written each time; -1
            // marks the end of the stream.
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                // Progress is computed in long before the int cast: 4096 of 16384 bytes gives
                // 409600 / 16384 = 25.
                currentLength += len;
                // 计算并回调下载进度
                callBack.onProgress((int) (100 * currentLength / totalLength));
            }
            // 下载完成，并返回保存的文件路径
            os.flush();
            callBack.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            callBack.onFail("IOException");
        } finally {
            // Each close has its own try, so a failure closing the input still lets the output
            // close; both run on success and on failure.
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
