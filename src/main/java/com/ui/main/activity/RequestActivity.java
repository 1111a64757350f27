/*
 * Gate that obtains the camera permission before moving on. On first use it shows an agreement
 * dialog, and accepting it stores a flag in SPUtils and starts the CAMERA request. Once granted,
 * openVip and the session token decide between one-key auth, the VIP screen or the camera, and
 * this screen finishes. An ordinary denial offers a dialog to ask again. A permanent denial shows
 * a retry button that opens the app settings page, and onRestart repeats the whole check when the
 * user comes back.
 */
package com.ui.main.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.databinding.RequestLayoutBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import app.common.core.data.session.UserSession;
import app.ui.common.dialog.AgreementFragment;
import app.utils.DialogUtils;

import java.util.List;

@Route(path = "/main/RequestActivity")
public class RequestActivity extends BaseActivity {
    /**
     * Read from the saved bundle. After a grant it decides whether to go to the VIP flow or
     * straight to the camera, and it is forwarded to the next screen.
     */
    private boolean openVip;
    private RequestLayoutBinding binding;
    private AgreementFragment agreementDialog = AgreementFragment.newInstance();
    /**
     * Set by each denial callback. It decides whether the retry button opens app settings or asks
     * again.
     */
    private boolean permanentlyDenied;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            openVip = savedInstanceState.getBoolean("openVip");
        }
    }

    @Override
    protected View createContentView() {
        binding = RequestLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListener() {
        agreementDialog.setListener(() -> {
            // Clearing the flag means later calls to showAgreementOrRequest skip the dialog and
            // request the permission directly.
            SPUtils.getInstance().put("isFirstShowAgreement", false);
            requestCameraPermission();
        });
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permanentlyDenied){
                    PermissionUtils.launchAppDetailsSettings();
                }else {
                    showAgreementOrRequest();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on return from a stopped state, such as coming back from the settings
        // page, so a permission granted there is picked up and acted on.
        showAgreementOrRequest();
    }

    @Override
    protected void initData() {
        showAgreementOrRequest();
    }

    private void showAgreementOrRequest() {
        // The default of true makes a fresh install, with nothing stored yet, show the agreement
        // first.
        if (SPUtils.getInstance().getBoolean("isFirstShowAgreement", true)){
            agreementDialog.show(getSupportFragmentManager());
        }else {
            requestCameraPermission();
        }
    }

    private void requestCameraPermission() {
        PermissionUtils.permission("CAMERA")
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        LogUtils.e("camera", "permissionsDeniedForever->"+permissionsDeniedForever.size());
                        LogUtils.e("camera", "permissionsDenied->"+permissionsDenied.size());
                        // Checked first, so a permanent denial wins when both lists have entries.
                        // The only way forward then is the settings page via the retry button.
                        if (CollectionUtils.isNotEmpty(permissionsDeniedForever)){
                            permanentlyDenied =true;
                            binding.retryButton.setVisibility(View.VISIBLE);
                        }else if (CollectionUtils.isNotEmpty(permissionsDenied)){
                            permanentlyDenied = false;
                            // The first listener asks for the permission again. The second only
                            // reveals the retry button, which will also ask again because
                            // permanentlyDenied is false.
                            DialogUtils.showPermissionDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestCameraPermission();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    binding.retryButton.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (openVip){
                            // With openVip set, a user with no session token goes to one-key auth
                            // first, and a user with a token goes straight to the VIP screen.
                            if (StringUtils.isEmpty(UserSession.getInstance().getToken())){
                                ARouter.getInstance().build("/user/OneKeyAuthActivity")
                                        .withBoolean("openVip",openVip)
                                        .navigation();
                            }else {
                                ARouter.getInstance().build("/user/OpenVipActivity")
                                        .withBoolean("openVip",openVip)
                                        .navigation();
                            }
                        }else {
                            ARouter.getInstance().build("/camera/CameraActivity").navigation();
                        }
                      // Reached on every grant path, so this gate never stays in the back stack
                      // after routing.
                      finish();
                        LogUtils.e("camera", "permissionsGranted->"+permissionsGranted.size());
                    }
                }).request();
    }

    @Override
    protected void setTransparentStatusBar(boolean transparent) {
        super.setTransparentStatusBar(false);
    }
}
