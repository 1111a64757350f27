/*
 * Shows a splash ad through SplashAdLoader, then moves on. When the ad is ready, a progress bar
 * fills over about five seconds. Ad failure navigates at once. Ad dismissal and a full progress
 * bar go through tryNavigate, which shares the resumed flag with onPause and onResume so that an
 * event arriving while paused waits for the next resume. navigateNext either just finishes, or
 * routes to RequestActivity or CameraActivity depending on whether the camera permission is held.
 */
package com.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.databinding.SecondSplashLayoutBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.SizeUtils;

import app.ads.SplashAdLoader;
import app.config.Constants;
import app.common.core.net.RxSchedulers;
import app.permission.PermissionChecker;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/SecondSplashActivity")
public class SecondSplashActivity extends BaseActivity {
    private SecondSplashLayoutBinding binding;
    private String adId;
    private int adType;
    private boolean finishOnly;
    /**
     * False while paused. tryNavigate sets it true when it cannot navigate yet, and onResume then
     * sees true and navigates.
     */
    private boolean resumed = false;
    private Disposable progressDisposable;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            adId = savedInstanceState.getString("ad_id");
            adType = savedInstanceState.getInt("ad_type");
            finishOnly = savedInstanceState.getBoolean(Constants.Keys.FINISH_ONLY);
        }
    }

    @Override
    protected View createContentView() {
        binding = SecondSplashLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDisposable != null) {
            // Stops the ticker so it cannot call tryNavigate on a destroyed activity.
            progressDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause, this is true only if the ad was dismissed or the bar filled while paused.
        // The first resume starts from false, so it never navigates.
        if (resumed){
            navigateNext();
        }
        resumed = true;
    }

    @Override
    protected void initData() {
        SplashAdLoader loader = new SplashAdLoader();
        loader.show(adType, this, adId, binding.adContainer,SizeUtils.dp2px(85), new SplashAdLoader.SplashCallback() {
            @Override
            public void onReady() {
                startProgress();
            }

            @Override
            public void onFail() {
                // Failure skips the resumed check and leaves at once, even before the screen has
                // resumed.
                navigateNext();
            }

            @Override
            public void onADDismissed() {
                tryNavigate();
            }
        });
    }

    private void tryNavigate() {
        // When called while resumed, this navigates immediately. When paused, it only marks the
        // event so the next onResume navigates.
        if (resumed){
            navigateNext();
        }
        resumed = true;

    }

    private void startProgress() {
        binding.progressContainer.setVisibility(View.VISIBLE);
        // Emits 1 through 100, the first at once and then every 50 ms, so tick 100 arrives at 4950
        // ms and triggers tryNavigate.
        progressDisposable = Observable.intervalRange(1L, 100L, 0, 50L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        binding.progressBar.setProgress(tick.intValue());
                        if (binding.progressBar.getProgress() >= 100) {
                            tryNavigate();
                        }
                    }
                });
    }

    public void navigateNext() {
        // Only the first of the ad and progress completions navigates.
        if (isFinishing()){
            // A second trigger after finish has been called returns here, which prevents a double
            // launch.
            return;
        }
        if (progressDisposable != null){
            progressDisposable.dispose();
        }
        // finishOnly just drops back to whatever screen lies beneath, without routing anywhere.
        if (finishOnly){
            finish();
        }else {
            if (!PermissionChecker.isCameraGranted(this)){
                // NEW_TASK is set on both routes, the permission screen and the camera.
                ARouter.getInstance().build("/main/RequestActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }else {
                ARouter.getInstance().build("/camera/CameraActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            }
            finish();
        }
    }
}
