/*
 * Plain data holders for captured network calls: data is a list of Data entries, and each entry
 * pairs one request with its response. Request parts (URL, query values, body and headers) and
 * response parts (code, body and headers) are held in nested beans, and their maps keep insertion
 * order.
 */
package com.talnedor.netcapture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Captured network calls: each Data is one request with its response, matched by tag.
 */
public class CaptureBean {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        /**
         * Value of the request's REQUEST_TAG header, or null when the request has no such header.
         */
        public String tag;
        public long time;
        public RequestBean request;
        /**
         * Stays null until a response whose request carries the same tag is saved.
         */
        public ResponseBean response;

        public static class RequestBean {
            public String url;
            public String method;
            public UrlParameterBean url_params;
            public ParameterBean params;
            public HeadersBean headers;

            public static class UrlParameterBean {
                /**
                 * Query values keyed by name, in the order the names appear in the URL.
                 */
                public Map<String, String> values = new LinkedHashMap<>();
            }

            public static class ParameterBean {
                public String body;
            }

            public static class HeadersBean {
                public Map<String, String> values = new LinkedHashMap<>();
            }
        }

        public static class ResponseBean {
            /**
             * HTTP status code of the response, for example 200 or 404.
             */
            public int code;
            public String body;
            public HeadersBeanX headers;

            public static class HeadersBeanX {
                public Map<String, String> values = new LinkedHashMap<>();
            }
        }
    }
}
