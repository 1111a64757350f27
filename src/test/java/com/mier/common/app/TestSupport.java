package com.mier.common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Routes of the larger program (/user/..., /main/CommonWebViewActivity, ...) have no class here, so
     * ARouter would start nothing. This maps one such path to a plain Activity, so a test can read the
     * intent (and extras) that ARouter starts for exactly that path.
     */
    public static void routeOutside(String path) {
        String group = path.substring(1, path.indexOf('/', 1));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /** The camera screen's device: GL ES 2 for GPUImageView, a back and a front camera, playable sounds. */
    public static void cameraDevice() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The next activity started through the application, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Answers the permission request that utilcode's UtilsTransActivity is asking with a denial. */
    public static void denyPermissionAsk() {
        Intent ask = nextStarted();
        assertEquals(UtilsTransActivity.class.getName(), ask.getComponent().getClassName());
        UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        trans.onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    /** The newest gold dialog (DialogUtils.showGoldDialog), whatever dialog came after it. */
    public static Dialog goldDialog() {
        Dialog gold = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            gold = dialog.findViewById(R.id.tvGoldNum) == null ? gold : dialog;
        }
        return gold;
    }

    public static String goldText(int id) {
        Dialog gold = goldDialog();
        return gold == null ? null : ((TextView) gold.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (background work such as HTTP calls), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
