// Stand-in for the CSJ ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: a blank video that shows, plays
// for VIDEO_MILLIS, verifies the reward (only while there is network) and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    static final long VIDEO_MILLIS = 15000;
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.post(() -> listener.onAdShow(), 0);
        TTAdSdk.post(() -> {
            listener.onVideoComplete();
            boolean verified = TTAdSdk.isOnline(activity);
            // This stub reports a fixed amount of 1 with an empty name, unlike the real SDK, which
            // reports the server's reward.
            listener.onRewardVerify(verified, 1, "", 0, "");
            listener.onRewardArrived(verified, 1, new Bundle());
            listener.onAdClose();
        }, VIDEO_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
