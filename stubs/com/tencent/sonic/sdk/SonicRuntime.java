// Stand-in for VasSonic's SonicRuntime (com.tencent.sonic.sdk, not served): what the engine asks of the app.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.InputStream;

public abstract class SonicRuntime {
    public SonicRuntime(Context context) {
    }

    /** A response of the app's WebView type for a cached page. */
    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data);
}
