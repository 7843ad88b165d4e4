/*
 * Hooks that receive pieces of a captured request or response and return the version to keep;
 * NCPInterceptor passes its implementation to LocalNetRecordIO when saving each request and
 * response.
 */
package com.talnedor.netcapture;

public interface HCNetDataConvert {

    CaptureBean.Data.RequestBean.UrlParameterBean requestUrlParameters(CaptureBean.Data.RequestBean.UrlParameterBean url_params);

    CaptureBean.Data.RequestBean.ParameterBean requestParameters(CaptureBean.Data.RequestBean.ParameterBean params);

    CaptureBean.Data.RequestBean.HeadersBean requestHeaders(CaptureBean.Data.RequestBean.HeadersBean headers);

    CaptureBean.Data.ResponseBean.HeadersBeanX responseHeaders(CaptureBean.Data.ResponseBean.HeadersBeanX headers);

    String responseBody(String body);

    String requestUrl(String url);

}
