/*
 * Pass-through screen that shows a placeholder and hands off at once. When a saved bundle exists,
 * it routes to CommonWebViewActivity if the bundle holds a non-empty "url", and to CameraActivity
 * otherwise.
 */
package com.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.databinding.PlaceholderBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.StringUtils;

public class PushActivity extends BaseActivity {

    private PlaceholderBinding binding;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            String url = savedInstanceState.getString("url");
            if (!StringUtils.isEmpty(url)){
                ARouter.getInstance().build("/main/CommonWebViewActivity")
                        .withString("url", url)
                        .navigation();
            }else {
                ARouter.getInstance().build("/camera/CameraActivity").navigation();
            }
        }
        // Runs even when the bundle is null. In that case the activity closes without opening
        // anything.
        finish();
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


}
