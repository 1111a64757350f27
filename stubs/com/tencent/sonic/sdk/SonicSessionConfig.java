// Stand-in for VasSonic's SonicSessionConfig (com.tencent.sonic.sdk, not served): a session's settings.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    /** Whether the session answers the WebView's requests from the pages it has cached. */
    final boolean supportLocalServer;

    private SonicSessionConfig(boolean supportLocalServer) {
        this.supportLocalServer = supportLocalServer;
    }

    public static class Builder {
        private boolean supportLocalServer;

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            this.supportLocalServer = supportLocalServer;
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig(supportLocalServer);
        }
    }
}
