/*
 * Connects a Sonic session to a Tencent WebView: the session calls these load methods, and they
 * forward to the WebView given through setWebView. That WebView must be set before the session
 * loads anything. release destroys the WebView and drops the reference to it.
 */
package com.ui.main.webview.sonic;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.util.HashMap;

/**
 * 使用 sonic 实现 web 缓存
 */
public class SonicClient extends SonicSessionClient {

    private WebView webView;

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // There is no null check here, so this works only after setWebView.
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        // Headers are not applied; the data is loaded as is.
        loadDataWithBaseUrl(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // extraData is ignored, and only the url reaches the WebView.
        webView.loadUrl(url);
    }

    public void release() {
        // The null check and the reset to null make repeated release calls do nothing.
        if (null != webView) {
            webView.destroy();
            webView = null;
        }
    }
}
