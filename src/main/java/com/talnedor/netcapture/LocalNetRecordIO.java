/*
 * Stores captured OkHttp calls in a single static list that every thread shares and that is
 * guarded by its own lock. saveRequest builds an entry from a Request and appends it. saveResponse
 * later attaches a response to the newest entry with the same REQUEST_TAG, so the request must be
 * saved first. An optional converter can rewrite each part before it is stored.
 */
package com.talnedor.netcapture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Keeps the captured calls of this run in memory (the newest MAX_RECORDS), each request matched
 * with its response by the REQUEST_TAG header.
 */
public class LocalNetRecordIO {
    /**
     * Cap on kept entries; adding the 201st call removes the oldest one.
     */
    private static final int MAX_RECORDS = 200;
    private static final CaptureBean records = new CaptureBean();

    public static void saveRequest(Request request, HCNetDataConvert convert) {
        CaptureBean.Data data = new CaptureBean.Data();
        // When the header is missing the tag is null, and saveResponse then never attaches a
        // response to this entry.
        data.tag = request.header("REQUEST_TAG");
        data.time = System.currentTimeMillis();
        CaptureBean.Data.RequestBean bean = new CaptureBean.Data.RequestBean();
        HttpUrl url = request.url();
        bean.url = url.toString();
        bean.method = request.method();
        bean.url_params = new CaptureBean.Data.RequestBean.UrlParameterBean();
        // If a name is repeated in the query, only its first value is kept, because queryParameter
        // returns the first value.
        for (String name : url.queryParameterNames()) {
            bean.url_params.values.put(name, url.queryParameter(name));
        }
        bean.params = new CaptureBean.Data.RequestBean.ParameterBean();
        if (request.body() != null) {
            try {
                // The body is written into a new in-memory buffer and read back as UTF-8; if
                // writing fails, body stays null.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                bean.params.body = buffer.readUtf8();
            } catch (IOException e) {
                bean.params.body = null;
            }
        }
        bean.headers = new CaptureBean.Data.RequestBean.HeadersBean();
        copy(request.headers(), bean.headers.values);
        if (convert != null) {
            bean.url = convert.requestUrl(bean.url);
            bean.url_params = convert.requestUrlParameters(bean.url_params);
            bean.params = convert.requestParameters(bean.params);
            bean.headers = convert.requestHeaders(bean.headers);
        }
        data.request = bean;
        synchronized (records) {
            records.data.add(data);
            while (records.data.size() > MAX_RECORDS) {
                records.data.remove(0);
            }
        }
    }

    public static void saveResponse(String body, Response response, HCNetDataConvert convert) {
        CaptureBean.Data.ResponseBean bean = new CaptureBean.Data.ResponseBean();
        bean.code = response.code();
        bean.body = body;
        bean.headers = new CaptureBean.Data.ResponseBean.HeadersBeanX();
        copy(response.headers(), bean.headers.values);
        if (convert != null) {
            bean.body = convert.responseBody(bean.body);
            bean.headers = convert.responseHeaders(bean.headers);
        }
        // The search runs from the end, so the newest request with this tag gets the response;
        // with a null tag or no match the response is dropped.
        String tag = response.request().header("REQUEST_TAG");
        synchronized (records) {
            for (int i = records.data.size() - 1; i >= 0; i--) {
                CaptureBean.Data data = records.data.get(i);
                if (tag != null && tag.equals(data.tag)) {
                    data.response = bean;
                    return;
                }
            }
        }
    }

    public static void clear() {
        synchronized (records) {
            records.data.clear();
        }
    }

    /** The captured calls, newest first. */
    public static List<CaptureBean.Data> getRecords() {
        synchronized (records) {
            // Callers get a copy of the list, so they can keep and iterate it while other threads
            // go on saving.
            List<CaptureBean.Data> list = new ArrayList<>(records.data);
            java.util.Collections.reverse(list);
            return list;
        }
    }

    /**
     * A repeated header name keeps only its last value, because each put replaces the one before.
     */
    private static void copy(Headers headers, java.util.Map<String, String> to) {
        for (int i = 0; i < headers.size(); i++) {
            to.put(headers.name(i), headers.value(i));
        }
    }
}
