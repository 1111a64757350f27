/*
 * Forwards a page-finished event to the given WebViewCallback, which must not be null.
 */
package com.ui.main.webview;

import com.tencent.smtt.sdk.WebView;

public final class WebViewHelper {
    public static void notifyPageFinished(WebViewFragment.WebViewCallback callback, WebView view, String url) {
        callback.onPageFinished(view, url);
    }
}
