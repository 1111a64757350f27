// Stand-in for VasSonic's SonicSession (com.tencent.sonic.sdk, not served): one page url and its client.
// A finished page is fetched into the engine's cache; later requests for it are answered from there.
package com.tencent.sonic.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SonicSession {
    private final SonicEngine engine;
    private final String url;
    private final boolean supportLocalServer;
    private SonicSessionClient client;

    SonicSession(SonicEngine engine, String url, boolean supportLocalServer) {
        this.engine = engine;
        this.url = url;
        this.supportLocalServer = supportLocalServer;
    }

    public boolean bindClient(SonicSessionClient client) {
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /**
     * This stub always loads the url over the network, whereas real VasSonic can hand the client
     * cached or preloaded data instead.
     */
    void clientReady() {
        if (client != null) {
            client.loadUrl(url, null);
        }
    }

    Object requestResource(String url) {
        byte[] page = supportLocalServer ? engine.cache.get(url) : null;
        return page == null ? null
                : engine.runtime.createWebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(page));
    }

    /**
     * This stub caches only after the page finishes; real VasSonic starts its request when the
     * session is created.
     */
    void pageFinish(String url) {
        if (!supportLocalServer || !this.url.equals(url) || !url.startsWith("http")
                || engine.cache.containsKey(url)) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        engine.cache.put(url, out.toByteArray());
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Not cached: the page stays served by the network.
            }
        }).start();
    }

    public void destroy() {
        if (client != null) {
            client.bindSession(null);
            client = null;
        }
    }
}
