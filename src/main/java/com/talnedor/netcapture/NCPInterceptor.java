/*
 * OkHttp interceptor that records traffic: it tags each outgoing request with a header built from
 * its hash code and saves it, proceeds down the chain, then reads the response body and saves it
 * too. The same optional converter goes to both saves, and the caller receives the original
 * response.
 */
package com.talnedor.netcapture;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络API请求拦截器
 */

public class NCPInterceptor implements Interceptor {


    /**
     * Null when the no-argument constructor is used; passed to the save calls as is.
     */
    private HCNetDataConvert mConvert;

    public NCPInterceptor() {
    }


    public NCPInterceptor(HCNetDataConvert convert) {
        mConvert = convert;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return response(chain.proceed(request(chain.request())));

    }

    private Request request(Request request) {
        Request newRequest = request.newBuilder().addHeader("REQUEST_TAG", request.hashCode() + "").build();
        //保存请求
        LocalNetRecordIO.saveRequest(newRequest, mConvert);
        return newRequest;

    }

    private Response response(Response response) {

        // Any failure here, such as a null body, is swallowed so recording never breaks the call.
        try {
            ResponseBody responseBody = response.body();
            final BufferedSource source = responseBody.source();
            // Loads the whole body into the buffer; reading a clone leaves it unread for the
            // caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset UTF8 = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            UTF8 = contentType != null ? contentType.charset(UTF8) : UTF8;
            String body = buffer.clone().readString(UTF8);
            LocalNetRecordIO.saveResponse(body, response.newBuilder().build(), mConvert);
        } catch (Exception e) {
            //记录失败时忽略，原样返回响应
        }
        return response;
    }

}
