// Stand-in for VasSonic's SonicEngine (com.tencent.sonic.sdk, not served): the runtime, the page cache
// shared by all sessions, and session creation.
package com.tencent.sonic.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SonicEngine {
    private static SonicEngine instance;
    final SonicRuntime runtime;
    /** Page bytes by url. */
    final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance has not been called");
        }
        return instance;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        return new SonicSession(this, url, config.supportLocalServer);
    }
}
