/*
 * Sonic runtime that builds its web resource responses with the Tencent X5 WebResourceResponse
 * type.
 */
package com.ui.main.webview.sonic;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.sonic.sdk.SonicRuntime;

import java.io.InputStream;

/**
 * The sonic runtime, which answers cached pages as X5 WebResourceResponse.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data) {
        // The return type is Object because SonicRuntime is not tied to one WebView engine; the
        // caller must cast to the X5 type.
        return new WebResourceResponse(mimeType, encoding, data);
    }
}
