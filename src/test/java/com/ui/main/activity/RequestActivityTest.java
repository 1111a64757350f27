package com.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.common.dialog.AgreementFragment;

@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {

    @Before
    public void setUp() throws Exception {
        SplashActivityTest.freshRouter();
    }

    private ActivityController<RequestActivity> launch(boolean openVip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra("openVip", openVip);
        return Robolectric.buildActivity(RequestActivity.class, intent).setup();
    }

    @Test
    public void agreementFirstThenGrantedOpensCamera() {
        SplashActivityTest.grant(Manifest.permission.CAMERA);
        RequestActivity request = launch(false).get();
        shadowOf(getMainLooper()).idle();
        AgreementFragment agreement = (AgreementFragment) request.getSupportFragmentManager()
                .findFragmentByTag("AgreementFragment");
        assertFalse(request.isFinishing());
        agreement.requireView().findViewById(R.id.btnAgree).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("isFirstShowAgreement", true));
        assertTrue(request.isFinishing());
        SplashActivityTest.assertStarted(CameraActivity.class);
    }

    @Test
    public void openVipGrantedRoutesToLogin() {
        SPUtils.getInstance().put("isFirstShowAgreement", false);
        SplashActivityTest.grant(Manifest.permission.CAMERA);
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        assertTrue(launch(true).get().isFinishing());
        Intent next = TestSupport.nextStarted();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openVip", false));
    }

    @Test
    public void deniedShowsDialogWhosePositiveAsksAgain() {
        SPUtils.getInstance().put("isFirstShowAgreement", false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        launch(false);
        SplashActivityTest.denyPermissionAsk();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        SplashActivityTest.assertStarted(UtilsTransActivity.class);
    }

    @Test
    public void deniedForeverRetryOpensSettingsAndComingBackRechecks() {
        SPUtils.getInstance().put("isFirstShowAgreement", false);
        ActivityController<RequestActivity> controller = launch(false);
        SplashActivityTest.denyPermissionAsk();
        View retry = controller.get().findViewById(R.id.retryButton);
        assertEquals(View.VISIBLE, retry.getVisibility());
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(settings, new ResolveInfo());
        retry.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestSupport.nextStarted().getAction());
        SplashActivityTest.grant(Manifest.permission.CAMERA);
        controller.pause().stop().restart().start().resume();
        SplashActivityTest.assertStarted(CameraActivity.class);
    }
}
