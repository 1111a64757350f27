/*
 * Makes two separate requests through ApiClient with the common params, one for the app start
 * config and one for the ad config. Each runs on the io scheduler, returns on the main thread, and
 * is composed with the view's bindLifecycle transformer before its Result is handed to the view.
 * The two requests do not wait for each other.
 */
package app.ui.splash.presenter;

import com.base.BasePresenter;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.AdConfigBean;
import com.ui.main.bean.AppStart;

import app.api.ApiClient;
import app.api.ApiParams;
import app.common.core.net.BaseObserver;
import app.common.core.net.RxSchedulers;
import app.splash.contract.SplashContract;

/**
 * 闪屏页：请求广告配置和启动配置
 */
public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    @Override
    public void startSplash() {
        ApiClient.getService().getAppStart(ApiParams.create())
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<Result<AppStart>>() {
                    @Override
                    public void onSuccess(Result<AppStart> result) {
                        // Every emitted Result reaches this method, including one whose isSuccess
                        // is false, so the view has to check success itself.
                        view.showAppStart(result);
                    }

                    // A failed app-start request is dropped, and the view gets no call at all.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 请求失败时直接进入下一页
     */
    @Override
    public void loadAdConfig() {
        ApiClient.getService().getAdConfig(ApiParams.create())
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<Result<AdConfigBean>>() {
                    @Override
                    public void onSuccess(Result<AdConfigBean> result) {
                        // As with app start, an unsuccessful Result still arrives here, and only a
                        // transport error goes to onFailure.
                        view.showAdConfig(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showNextPage();
                    }
                });
    }
}
