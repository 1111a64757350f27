// Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD: a blank video that loads and caches,
// then on showAD shows, plays for VIDEO_MILLIS, grants the reward (only while there is network) and closes.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    static final long VIDEO_MILLIS = 15000;
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            if (!GDTAdSdk.isOnline(context)) {
                listener.onError(new AdError(GDTAdSdk.NETWORK_ERROR));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        }, 0);
    }

    public void showAD() {
        GDTAdSdk.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, 0);
        GDTAdSdk.post(() -> {
            listener.onVideoComplete();
            if (GDTAdSdk.isOnline(context)) {
                listener.onReward(new HashMap<>());
            }
            listener.onADClose();
        }, VIDEO_MILLIS);
    }
}
