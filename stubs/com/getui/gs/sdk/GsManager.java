// Stand-in for the Getui statistics SDK's entry point (com.getui.gs.sdk.GsManager): no statistics are sent here.
package com.getui.gs.sdk;

import android.content.Context;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
