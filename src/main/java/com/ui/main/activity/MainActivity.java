/*
 * Main screen, routed at "/main/MainActivity" and backed by an AdPresenter. It inflates the main
 * layout, runs an update check on every resume, and needs two back presses within 2.5 seconds to
 * close the app.
 */
package com.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.micai.nightvision.databinding.MainLayoutBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;

import app.splash.contract.AdContract;
import app.feature.splash.presenter.AdPresenter;
import app.util.UpdateHelper;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<AdPresenter> implements AdContract.AdView {
    private MainLayoutBinding binding;
    private long lastBackPressTime;

    /**
     * The requested flag is ignored and false is always passed on, so this screen never asks for a
     * transparent status bar.
     */
    @Override
    protected void setTransparentStatusBar(boolean transparent) {
        super.setTransparentStatusBar(false);
    }


    @Override
    protected void initPresenter() {
        this.mPresenter = new AdPresenter();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected View createContentView() {
        binding = MainLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2500 ms after the last prompt, only shows the toast and
        // records the time. Presses at 0 ms and 1800 ms close everything; presses at 0 ms and 3000
        // ms just show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2500){
            showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }else {
            // Closes every activity ActivityUtils tracks, not only this one, so the whole app
            // exits.
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, the update check repeats each time the user comes back to
        // this screen, not just once at start.
        UpdateHelper.getInstance().update(false);
    }
}
