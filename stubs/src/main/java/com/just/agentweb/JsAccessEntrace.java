// Stand-in for AgentWeb 5.x (com.just.agentweb): calls JavaScript functions of the page.
package com.just.agentweb;

import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    /** Runs method('param', ...) in the page, each param as a JavaScript string; from any thread. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            js.append(i == 0 ? "" : ",").append(params[i] == null ? "null" : JSONObject.quote(params[i]));
        }
        js.append(')');
        Runnable call = () -> webView.evaluateJavascript(js.toString(), null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            webView.post(call);
        }
    }
}
