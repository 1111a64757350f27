// Stand-in for the GDT ad SDK's entry point (com.qq.e.comm.managers.GDTAdSdk): there is no ad server here;
// the ads served are blank ones. A load fails while the device has no network, and a reward is granted only
// while it has one. isOnline and post are the stand-in's own helpers for its ad classes.
package com.qq.e.comm.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {
    public static final int NETWORK_ERROR = 5002;

    public static void init(Context context, String appId) {
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
