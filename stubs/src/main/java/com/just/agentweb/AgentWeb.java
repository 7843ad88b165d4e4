// Stand-in for AgentWeb 5.x (com.just.agentweb): a WebView with a progress indicator, placed in the given parent and tied to the activity's lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class AgentWeb {
    private final WebView webView;
    private final IAgentWebSettings agentWebSettings;
    private final android.webkit.WebChromeClient webChromeClient;
    private final android.webkit.WebViewClient webViewClient;
    private final JsAccessEntrace jsAccessEntrace;
    private final JsInterfaceHolder jsInterfaceHolder;
    /** No interceptor was set: every permission request of the page goes ahead. */
    private final PermissionInterceptor permissionInterceptor = (url, permissions, action) -> false;
    private boolean ready;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        webView = new WebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chrome.activity = activity;
        if (builder.indicatorColor != null) {
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            indicator.setVisibility(View.GONE);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            chrome.indicator = indicator;
        }
        builder.parent.addView(frame, builder.layoutParams);
        webChromeClient = chrome;
        webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        agentWebSettings = builder.agentWebSettings != null ? builder.agentWebSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        jsAccessEntrace = new JsAccessEntrace(webView);
        jsInterfaceHolder = new JsInterfaceHolder(webView);
        // AgentWeb does not observe the activity's lifecycle. Callers pass onResume, onPause and
        // onDestroy to it through getWebLifeCycle(), which this stub lacks. Here the WebView
        // follows a LifecycleOwner activity by itself.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(@NonNull LifecycleOwner owner) {
                    webView.onResume();
                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {
                    webView.onPause();
                }

                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    webView.destroy();
                }
            });
        }
    }

    /** Applies the settings and installs the clients, once. */
    public AgentWeb ready() {
        if (!ready) {
            ready = true;
            if (agentWebSettings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) agentWebSettings).bindAgentWebSupport(this);
            }
            agentWebSettings.toSetting(webView);
            if (agentWebSettings instanceof WebListenerManager) {
                WebListenerManager manager = (WebListenerManager) agentWebSettings;
                manager.setWebChromeClient(webView, webChromeClient);
                manager.setWebViewClient(webView, webViewClient);
                manager.setDownloader(webView, null);
            } else {
                webView.setWebChromeClient(webChromeClient);
                webView.setWebViewClient(webViewClient);
            }
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        webView.loadUrl(url);
        return this;
    }

    public AgentWeb get() {
        return ready();
    }

    /** Goes back in the page history; false when there is none left. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private IAgentWebSettings agentWebSettings;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
