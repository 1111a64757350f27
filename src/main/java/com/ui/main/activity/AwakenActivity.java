/*
 * Handles a launch that carries a data URI. A missing intent or URI makes it finish at once. A
 * "webtocamera" URI whose goodsId query parameter is empty or absent restarts the app at
 * SplashActivity in a fresh task. The activity finishes itself in every case.
 */
package com.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.PlaceholderBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.StringUtils;

public class AwakenActivity extends BaseActivity{

    private PlaceholderBinding binding;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected View createContentView() {
        binding = PlaceholderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null){
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri == null){
            finish();
            return;
        }
        // Any other scheme, or a webtocamera link that does carry a goodsId, falls through to
        // finish without starting anything.
        if ("webtocamera".equals(uri.getScheme())){
            String extra = uri.getQueryParameter("goodsId");
            if (StringUtils.isEmpty(extra)){
                Intent mainIntent = new Intent(this, SplashActivity.class);
                // The three flags together discard the existing task, so SplashActivity becomes
                // the root of a new one instead of stacking on old screens.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
            }
        }
        finish();
    }


}
