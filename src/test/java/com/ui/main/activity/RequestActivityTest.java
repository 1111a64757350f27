/*
 * Drives RequestActivity through its camera-permission outcomes. launch sets the agreement flag
 * and the openVip extra and runs the activity to resumed. Each test then fakes the user's side (a
 * grant, a denial with rationale, or a denial without one) and reads the result from the next
 * started intent through SplashActivityTest.assertStarted. setUp installs the shared TestScheduler
 * first, so RxJava computation work waits on it.
 */
package com.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static com.ui.main.activity.SplashActivityTest.assertStarted;
import static com.ui.main.activity.SplashActivityTest.grant;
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
    public void setUp() {
        SplashActivityTest.fresh();
    }

    private static ActivityController<RequestActivity> launch(boolean agreed, boolean openVip) {
        // The stored flag is the inverse of agreed: isFirstShowAgreement true means the agreement
        // still has to be shown.
        SPUtils.getInstance().put("isFirstShowAgreement", !agreed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra("openVip", openVip);
        return Robolectric.buildActivity(RequestActivity.class, intent).setup();
    }

    @Test
    public void agreementFirstThenGrantedOpensCamera() {
        grant(Manifest.permission.CAMERA);
        ActivityController<RequestActivity> controller = launch(false, false);
        RequestActivity request = controller.get();
        // Runs pending main-looper work so the agreement fragment is in place before the restart
        // round-trip below.
        shadowOf(getMainLooper()).idle();
        // Coming back while the agreement shows leaves it as it was.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertFalse(request.isFinishing());
        ((AgreementFragment) request.getSupportFragmentManager().findFragmentByTag("AgreementFragment"))
                .requireView().findViewById(R.id.btnAgree).performClick();
        // Agreeing clears the first-show flag, and because the camera is already granted the
        // screen finishes and moves straight on.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstShowAgreement", true));
        assertTrue(request.isFinishing());
        assertStarted(CameraActivity.class);
    }

    @Test
    public void openVipGrantedRoutesToLogin() {
        grant(Manifest.permission.CAMERA);
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        // With the agreement accepted and the camera granted, openVip sends the user to the routed
        // login path, and the openVip extra goes along.
        assertTrue(launch(true, true).get().isFinishing());
        assertTrue(assertStarted(Activity.class).getBooleanExtra("openVip", false));
    }

    @Test
    public void deniedShowsDialogWhosePositiveAsksAgain() {
        // A rationale flag makes the coming denial an ordinary one, so the explanation dialog
        // appears instead of the retry button.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        launch(true, false);
        TestSupport.denyPermissionAsk();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button asks again, which shows up as a start of the utility library's
        // UtilsTransActivity.
        assertStarted(UtilsTransActivity.class);
    }

    @Test
    public void deniedForeverRetryOpensSettingsAndComingBackRechecks() {
        ActivityController<RequestActivity> controller = launch(true, false);
        TestSupport.denyPermissionAsk();
        // Without a rationale the denial counts as permanent, so the screen shows its retry button
        // instead of a dialog.
        View retry = controller.get().findViewById(R.id.retryButton);
        assertEquals(View.VISIBLE, retry.getVisibility());
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(settings, new ResolveInfo());
        retry.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestSupport.nextStarted().getAction());
        grant(Manifest.permission.CAMERA);
        // Coming back to the screen after granting in settings makes it check again and open the
        // camera.
        controller.pause().stop().restart().start().resume();
        assertStarted(CameraActivity.class);
    }
}
