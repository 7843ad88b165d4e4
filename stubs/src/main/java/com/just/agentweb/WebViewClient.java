// Stand-in for AgentWeb 5.x (com.just.agentweb): the WebViewClient base that keeps page links inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
