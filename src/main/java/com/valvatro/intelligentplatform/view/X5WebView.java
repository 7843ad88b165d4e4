package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 (TBS) WebView with JavaScript on; the X5 kernel falls back to the system
 * WebView where it is not installed.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        // Passes null attrs so that code-built instances also get JavaScript turned on.
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set in the constructor, so every instance, whether built in code or from XML,
        // has JavaScript on.
        getSettings().setJavaScriptEnabled(true);
    }
}
