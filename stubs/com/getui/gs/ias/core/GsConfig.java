// Stand-in for the Getui statistics SDK's settings (com.getui.gs.ias.core.GsConfig): nothing reads them here.
package com.getui.gs.ias.core;

public class GsConfig {

    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(String channel) {
    }
}
