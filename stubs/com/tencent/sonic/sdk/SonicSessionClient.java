// Stand-in for VasSonic's SonicSessionClient (com.tencent.sonic.sdk, not served): the WebView side of a
// session, which the app extends.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The WebView is set up: the session loads its url through this client. */
    public void clientReady() {
        if (session != null) {
            session.clientReady();
        }
    }

    /** The cached response for url, or null. */
    public Object requestResource(String url) {
        return session == null ? null : session.requestResource(url);
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.pageFinish(url);
        }
    }

    public abstract void loadUrl(String url, Bundle extraData);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding,
                                             String historyUrl);

    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType,
                                                      String encoding, String historyUrl,
                                                      HashMap<String, String> headers);
}
