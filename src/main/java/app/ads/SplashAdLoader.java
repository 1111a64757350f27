/*
 * Fetches a splash ad from one of two SDKs into a caller's container and reports the outcome
 * through SplashCallback. show uses the TTAdSdk path for type 1, starting that SDK through
 * AdSdkInitializer first if needed, and the SplashAD path for type 2; other types do nothing. The
 * first path places the splash view itself and turns off the SDK countdown. It logs request, load
 * and timeout events to EventReporter under "ad_request" and calls onFail on any error, timeout or
 * missing view. The second path lets the SDK fetch and show in one step. onReady is called only by
 * the first path, and onADDismissed only by the second.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.utils.EventReporter;

import java.util.HashMap;

/**
 * des:闪屏广告工具类
 */
public class SplashAdLoader {
    /**
     * Values of show's type argument that pick the SDK.
     */
    private static final int TYPE_CSJ = 1;
    private static final int TYPE_GDT = 2;
    private String TAG = SplashAdLoader.class.getSimpleName();

    /**
     * dec is the number of pixels taken from the app screen height for the requested image; for
     * example, a height of 2000 with dec 300 asks for 1700. A null or finishing activity returns
     * with no callback.
     */
    public void show(int type, Activity activity, String codeId, ViewGroup container, int dec, SplashCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (type == TYPE_CSJ) {
            // init is reached here only when the SDK is not yet running, which is the only case in
            // which AdSdkInitializer invokes its callback.
            if (!TTAdSdk.isInitSuccess()) {
                AdSdkInitializer.init(activity.getApplicationContext(), new AdSdkInitializer.InitCallback() {
                    @Override
                    public void success() {
                        loadCsjSplash(activity, codeId, container, dec, callback);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        notifyFailed(callback);
                    }
                });
            } else {
                loadCsjSplash(activity, codeId, container, dec, callback);
            }
        } else if (type == TYPE_GDT) {
            loadGdtSplash(activity, codeId, container, callback);
        }
    }

    /**
     * An empty codeId falls back to a fixed default id.
     */
    private void loadCsjSplash(Activity activity, String codeId, ViewGroup container, int dec, SplashCallback callback) {
        if (StringUtils.isEmpty(codeId)) {
            codeId = "YOUR_SPLASH_CODE_ID";
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight() - dec)
                .build();

        //step4:创建开屏广告请求回调
        TTAdManager ttAdManager = AdSdkInitializer.getAdManager();
        // The manager is null when the SDK has not started, and that is reported as a failure.
        if (ttAdManager == null) {
            notifyFailed(callback);
            return;
        }
        // The final 3500 is the load timeout in milliseconds; when it passes, onTimeout is called
        // instead of onSplashAdLoad.
        ttAdManager.createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // The event value joins id and code; for example, id "abc" with code 20001 gives
                // "abc code:20001".
                HashMap<String, Object> data = new HashMap<>();
                data.put("splash_error", adSlot.getCodeId() + " code:" + code);
                EventReporter.report("ad_request", data);
                LogUtils.e("onError()->" + adSlot.getCodeId() + " " + code + " " + message);
                notifyFailed(callback);
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("splash_load", adSlot.getCodeId());
                EventReporter.report("ad_request", data);
                LogUtils.e("开屏广告请求成功()->");
                // The load event is reported before the null check, so it is logged even when no
                // ad arrived.
                if (ad == null) {
                    notifyFailed(callback);
                    return;
                }
                View view = ad.getSplashView();
                // On this failure the method still continues and attaches the interaction
                // listeners below.
                if (view == null || container == null || activity.isFinishing()) {
                    notifyFailed(callback);
                } else {
                    // Clears the container first so only the new splash view remains in it.
                    container.removeAllViews();
                    //把SplashView加入到容器
                    container.addView(view);
                    //设置不开启开屏广告倒计时功能以及不显示跳过按钮,如果这么设置，您需要自己创建广告倒计时逻辑
                    ad.setNotAllowSdkCountdown();
                    // onReady fires only after the view is in the container and the SDK countdown
                    // is off.
                    if (callback != null) {
                        callback.onReady();
                    }
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.d(TAG, "onAdSkip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.d(TAG, "onAdTimeOver");
                    }
                });
                // The download listener is attached only for ads whose interaction opens an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {

                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {

                        }

                        @Override
                        public void onInstalled(String s, String s1) {

                        }
                    });
                }
            }

            @MainThread
            @Override
            public void onTimeout() {
                // A timeout is logged under its own key and then treated the same as an error.
                HashMap<String, Object> data = new HashMap<>();
                data.put("splash_timeout", adSlot.getCodeId());
                EventReporter.report("ad_request", data);
                LogUtils.e("onTimeout()->");
                notifyFailed(callback);
            }
        }, 3500);
    }


    /**
     * 5000 is the fetch wait in milliseconds. fetchAndShowIn both loads the ad and shows it in the
     * container.
     */
    private void loadGdtSplash(Activity activity, String codeId, ViewGroup container, SplashCallback callback) {
        SplashAD splashAD = new SplashAD(activity, codeId, new SplashADListener() {
            @Override
            public void onADLoaded(long l) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A finishing activity gets no failure callback.
                if (activity.isFinishing()) {
                    return;
                }
                notifyFailed(callback);
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADTick(long l) {
            }

            @Override
            public void onADDismissed() {
                if (activity.isFinishing()) {
                    return;
                }
                if (callback != null) {
                    callback.onADDismissed();
                }
            }
        }, 5000);
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Shared by every failure branch; a null callback is ignored.
     */
    private void notifyFailed(SplashCallback callback) {
        if (callback != null) {
            callback.onFail();
        }
    }

    /**
     * The caller must implement all three methods, even though each SDK path calls only some of
     * them.
     */
    public interface SplashCallback {
        void onReady();

        void onFail();

        void onADDismissed();
    }
}
