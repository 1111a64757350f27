/*
 * Static helpers that pass raw Result objects to a SplashView. prepareView has an empty body.
 */
package app.splash.contract;

import com.mier.common.net.bean.Result;

/**
 * 闪屏页 部分逻辑
 */
public final class SplashHelper {

    /**
     * 准备View
     */
    public static void prepareView(SplashContract.SplashView view) {

    }

    public static void bindAdConfig(final SplashContract.SplashView view, Result adConfig) {
        // The raw Result goes to showAdConfig unchecked, so its data type is not verified at
        // compile time.
        view.showAdConfig(adConfig);

    }

    public static void bindAppStart(SplashContract.SplashView view, Result appStart) {
        view.showAppStart(appStart);
    }
}
