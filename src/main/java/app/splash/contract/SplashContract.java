/*
 * Defines the splash MVP pair. The presenter starts the splash and loads the ad configuration. The
 * view receives the app-start and ad-config Results as they are and moves on through showNextPage.
 */
package app.splash.contract;

import com.base.BaseContract;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.AdConfigBean;
import com.ui.main.bean.AppStart;

/**
 * 闪屏的MVP契约接口
 */
public interface SplashContract {
    interface SplashView extends BaseContract.IView {
        void showAppStart(Result<AppStart> appStart);

        void showAdConfig(Result<AdConfigBean> adConfig);

        /**
         * 显示下一页
         */
        void showNextPage();
    }

    interface SplashPresenter extends BaseContract.IPresenter<SplashView> {

        /**
         * 开始闪屏逻辑
         */
        void startSplash();

        /**
         * 加载广告配置
         */
        void loadAdConfig();
    }
}
