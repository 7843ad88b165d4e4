package com.valvatro.intelligentplatform.common.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Keeps http(s) and file pages inside the WebView; any other scheme (tel:, mailto:, an app's own
 * scheme) is handed to the app that claims it, and is dropped when none does.
 */
class WebPageClient : com.just.agentweb.WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        // Returning false lets the WebView load the page itself.
        if (scheme == "http" || scheme == "https" || scheme == "file") {
            return false
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
