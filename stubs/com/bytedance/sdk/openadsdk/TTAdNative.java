// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdNative: loads blank ads on the main thread,
// or reports an error while there is no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    static final int NETWORK_ERROR = -2;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * This stub ignores adSlot and timeout, so onTimeout is never called; the real SDK fetches the
     * ad from its server and calls onTimeout once timeout passes.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        TTAdSdk.post(() -> {
            if (!TTAdSdk.isOnline(context)) {
                listener.onError(NETWORK_ERROR, "network error");
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        }, 0);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdSdk.post(() -> {
            if (!TTAdSdk.isOnline(context)) {
                listener.onError(NETWORK_ERROR, "network error");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, 0);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
