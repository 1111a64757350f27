/*
 * Loads a rewarded video from one of two ad SDKs and shows it as soon as its video is cached.
 * AdConfigHelper supplies the config entry for a position, and that entry picks the SDK. loadAd
 * routes type 1 to the TTAdSdk path and type 4 to the RewardVideoAD path. Each path reports load
 * errors, load results and readiness to the RewardAdCallback. On close, each path calls onAdClose;
 * if a reward was confirmed during playback, it also calls onRewardClosed with the position and
 * value given to loadAd. Both paths share the rewardVerified flag. setCallback must run before
 * loadAd, because several listener methods call the callback without a null check.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ui.main.bean.AdConfigBean;

import java.util.Map;

/**
 * des:激励视频加载显示
 */
public class RewardVideoHelper {
    String TAG = RewardVideoHelper.class.getSimpleName();
    Activity activity;
    /**
     * Holds the TTAdSdk ad from its load event until the cache event shows it; it is then set back
     * to null.
     */
    TTRewardVideoAd ttRewardVideoAd;
    /**
     * Set by the reward events during playback, read on close, and cleared once onRewardClosed has
     * fired.
     */
    boolean rewardVerified;
    RewardAdCallback callback;
    /**
     * Kept as a field so the cached-video listener can call showAD on the same instance.
     */
    private RewardVideoAD rewardVideo;

    public RewardVideoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests a portrait ad sized to the full screen in dp; for example, 1080 px wide at density
     * 3.0 gives 360 dp. Position and value are captured by the listeners and returned on a
     * rewarded close.
     */
    private void loadCsjAd(String codeId, String position, String value) {
        // Unlike AdSdkInitializer.getAdManager, this goes straight to the SDK without checking
        // that it has started.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(SizeUtils.px2dp(ScreenUtils.getScreenWidth()), SizeUtils.px2dp(ScreenUtils.getScreenHeight()))
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, "onError: " + message);
                callback.onLoadError(adSlot.getCodeId(), code);
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.e(TAG, "onRewardVideoAdLoad: ");
                ttRewardVideoAd = ad;
                // The second argument is true when the SDK delivered a null ad.
                callback.onLoaded(adSlot.getCodeId(), ad == null);
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.e(TAG, "onRewardVideoCached: ");
                // Nothing is shown if the activity is gone or release has already dropped the
                // loaded ad.
                if (activity == null || activity.isFinishing() || ttRewardVideoAd == null) return;
                callback.onVideoReady(adSlot.getCodeId());
                //设置广告互动监听回调
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        if (callback != null) {
                            callback.onAdClose();
                            // The reward is delivered only on close, and the flag is reset so a
                            // later close cannot deliver it twice.
                            if (rewardVerified) {
                                callback.onRewardClosed(position, value);
                                rewardVerified = false;
                            }
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        LogUtils.e(TAG, "onRewardVerify: " + rewardVerify);
                        // onRewardVerify and onRewardArrived both write the flag, and whichever
                        // arrives last decides the result.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        rewardVerified = isRewardValid;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                //step5:在视频缓存完成后展示广告
                //该方法直接展示广告
                ttRewardVideoAd.showRewardVideoAd(activity);
                // Cleared after showing, so a repeated cache event or a later release finds
                // nothing to show.
                ttRewardVideoAd = null;
            }


            // Only the no-argument onRewardVideoCached shows the ad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns silently, with no callback, when the activity is finishing, the position has no
     * config entry, or the entry is hidden. Types other than 1 and 4 also do nothing; type 4, for
     * example, loads through loadGdtAd using the entry's id.
     */
    public void loadAd(String position, String value) {
        if (activity == null || activity.isFinishing()) return;
        AdConfigBean.AdListBean adListBean = AdConfigHelper.getAdListBean(position);
        if (adListBean == null || !adListBean.isShow()) return;
        if (1 == adListBean.getType()) {
            loadCsjAd(adListBean.getId(), position, value);
        } else if (4 == adListBean.getType()) {
            loadGdtAd(adListBean.getId(), position, value);
        }
    }

    /**
     * Each call creates a new RewardVideoAD and replaces the previous one in the field.
     */
    private void loadGdtAd(String gdtId, String position, String value) {
        rewardVideo = new RewardVideoAD(activity, gdtId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // This path has no code id, so null is passed, and a load here is never marked as
                // failed.
                callback.onLoaded(null, false);
            }

            @Override
            public void onVideoCached() {
                callback.onVideoReady(null);
                rewardVideo.showAD();
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Any reward event counts as verified; the map contents are ignored.
                rewardVerified = true;
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                if (callback != null) {
                    callback.onAdClose();
                    if (rewardVerified) {
                        callback.onRewardClosed(position, value);
                        rewardVerified = false;
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                callback.onLoadError(null, adError.getErrorCode());
                ToastUtils.showShort("加载失败");
            }
        }, false);
        rewardVideo.loadAD();
    }

    /**
     * Drops only the TTAdSdk ad reference; rewardVideo is left as it is.
     */
    public void release() {
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd = null;
        }
    }

    /**
     * Only onRewardClosed must be implemented. The RewardVideoAD path passes null for every
     * codeId.
     */
    public interface RewardAdCallback {
        default void onLoadError(String codeId, int code) {}

        default void onLoaded(String codeId, boolean failed) {}

        default void onVideoReady(String codeId) {}

        void onRewardClosed(String position, String value);

        default void onAdClose() {}
    }
}
