/*
 * Wraps OkHttp's callback around the debug server's JSON reply and runs every outcome on the UI
 * thread. onResponse reads the body, checks its integer "code" field and either parses the whole
 * body into the subclass's type argument for onSuccess, or turns the case into an IOException.
 * That exception goes to onFailure, which posts onFail to the UI thread.
 */
package com.dalmevia.debuglibrary;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class NetCallback<T> implements Callback {


    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        ThreadUtils.runOnUiThread(() -> {
            try {
                onFail(call,e);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // The whole body is buffered here, on the OkHttp thread, before switching threads.
        byte[] buff = response.body().bytes();
        //response 不能用了，在这里保存下需要的变量
        ThreadUtils.runOnUiThread(() -> {
            String temp = new String(buff);
            try {
                JSONObject jsonObject = new JSONObject(temp);
                if (jsonObject.getInt("code") == 0) {
                    //泛型
                    Type type = getClass().getGenericSuperclass();
                    Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (typeArguments.length > 0) {
                        T t = GsonUtils.fromJson(temp, typeArguments[0]);
                        onSuccess(t, temp, jsonObject);
                    } else {
                        onSuccess(null, temp, jsonObject);
                    }

                } else if(jsonObject.getInt("code") == 1){
                    // Code 1 carries the server's message and any other code gets a generic one.
                    // Either way onFail runs through a second UI-thread post.
                    onFailure(call, new IOException(jsonObject.getString("message")));
                }else{
                    onFailure(call, new IOException("未知错误"));
                }

            } catch (Exception e1) {
                // Catches a body that is not JSON, a missing "code" field and exceptions thrown by
                // onSuccess alike.
                e1.printStackTrace();
                onFailure(call, new IOException(e1));
            }
        });

    }


    /**
     * 成功 (主线程)
     */
    public abstract void onSuccess(T t, String temp, JSONObject jsonObject) throws Exception;

    /**
     * 失败 (主线程)
     */
    public abstract void onFail(@NonNull Call call, @NonNull Exception e) throws Exception;
}
