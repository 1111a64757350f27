// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);

    void onNoAD(AdError adError);

    void onADClicked();

    void onADExposure();

    void onADPresent();

    /**
     * This stub's SplashAD never calls this, unlike the real countdown.
     */
    void onADTick(long millisUntilFinished);

    void onADDismissed();
}
