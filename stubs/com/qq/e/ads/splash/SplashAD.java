// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD: fetchAndShowIn puts a blank view in the
// container, shows it for SHOW_MILLIS and dismisses it; without network it reports no ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        GDTAdSdk.post(() -> {
            if (!GDTAdSdk.isOnline(context)) {
                listener.onNoAD(new AdError(GDTAdSdk.NETWORK_ERROR));
                return;
            }
            View view = new View(context);
            view.setBackgroundColor(Color.DKGRAY);
            container.removeAllViews();
            container.addView(view);
            listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
            listener.onADPresent();
            listener.onADExposure();
            GDTAdSdk.post(listener::onADDismissed, SHOW_MILLIS);
        }, 0);
    }
}
