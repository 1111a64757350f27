/*
 * Checks that SecondSplashActivity plays its ad for the set time and then either opens
 * CameraActivity or, with FINISH_ONLY set, only closes. showAd builds the screen with an ad id and
 * type and waits until the progress container appears. It then pushes the shared TestScheduler
 * five seconds ahead, so the countdown completes without real waiting.
 */
package com.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.app.micai.nightvision.R;
import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.config.Constants;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class SecondSplashActivityTest {

    @Before
    public void setUp() {
        SplashActivityTest.fresh();
    }

    @After
    public void tearDown() {
        // Removes the scheduler handler that setUp installed, so the test scheduler does not carry
        // over into other test classes.
        RxJavaPlugins.reset();
    }

    /** Shows the ad until its progress bar is full; returns whether the screen finished. */
    private static boolean showAd(boolean finishOnly) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondSplashActivity.class)
                .putExtra("ad_id", "887000003").putExtra("ad_type", 1)
                .putExtra(Constants.Keys.FINISH_ONLY, finishOnly);
        View progress = Robolectric.buildActivity(SecondSplashActivity.class, intent).setup().get()
                .findViewById(R.id.progressContainer);
        TestSupport.waitFor(() -> progress.getVisibility() == View.VISIBLE);
        // Five seconds on the shared scheduler fills the progress bar; idling the main looper then
        // delivers the step that finishes the screen.
        SplashActivityTest.ticks.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        return ((SecondSplashActivity) progress.getContext()).isFinishing();
    }

    @Test
    public void showsAdThenOpensCamera() {
        SplashActivityTest.grant(Manifest.permission.CAMERA);
        assertTrue(showAd(false));
        SplashActivityTest.assertStarted(CameraActivity.class);
    }

    @Test
    public void finishOnlyJustFinishes() {
        assertTrue(showAd(true));
        assertNull(TestSupport.nextStarted());
    }
}
