/*
 * Starts the TTAdSdk ad SDK and hands out its manager once it is running. init forwards to
 * initSdk, which does nothing when the SDK already reports a successful start; otherwise it passes
 * the config from buildConfig and relays the SDK's outcome to an optional InitCallback. If the SDK
 * is already running, the callback is never invoked. Callers therefore check isInitSuccess before
 * calling init when they depend on the callback.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.app.micai.nightvision.R;

/**
 * des:头条sdk初始化
 */
public class AdSdkInitializer {
    /**
     * Returns null until the SDK reports a successful start, so every caller must handle null.
     */
    public static TTAdManager getAdManager() {
        if (!TTAdSdk.isInitSuccess()) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, InitCallback callback) {
        initSdk(context, callback);
    }


    /**
     * A null callback is allowed; the SDK result is then dropped.
     */
    private static void initSdk(Context context, InitCallback callback) {
        if (!TTAdSdk.isInitSuccess()) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }
            });
        }
    }

    /**
     * The app name is read from the app's string resources, so the context must be able to resolve
     * them.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
    }

    /**
     * Receives the SDK's start result; fail carries the SDK's error code and message unchanged.
     */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

}
