// Stand-in for the Getui push SDK's entry point (com.igexin.sdk.PushManager): there is no push service here,
// so initialize does nothing.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
