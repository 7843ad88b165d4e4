package com.dalmevia.debuglibrary;

/**
 * Choices made in the debug popups. Every registered listener receives each one.
 */
public interface OnResultListener {
    /**
     * 切换测试账号
     * @param dBrand 测试账号
     */
    void onAccountResult(BAccount.DataBean dBrand);

    /**
     * 环境
     * @param dataBean 测试环境
     */
    void onNetEnvResult(BNetEnv.DataBean dataBean);

    /**
     * 切换webView
     * @param webView
     */
    void onWebViewResult(BWebView webView);

    /**
     * 其他设置
     * @param other
     */
    void onOtherResult(BOther other);
}
