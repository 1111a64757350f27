/*
 * Covers SplashActivity's startup branches: the first-run agreement, the dated permission ask, VIP
 * users skipping the camera check, and a splash ad that counts down, is skipped, is dismissed,
 * fails or is missing. ApiServer is started in setUp, and its data properties decide the ad
 * configuration the screen loads. The class also holds helpers that other tests in this package
 * reuse: the shared TestScheduler, permission grants and assertStarted. later, movedOn and adShown
 * build on one another, each adding one more wait before returning the activity.
 */
package com.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.mier.common.app.TestSupport;
import com.mier.common.net.bean.Result;
import com.ui.camera.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads.AdConfigHelper;
import app.config.Constants;
import app.ui.common.dialog.AgreementFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Shared with RequestActivityTest and SecondSplashActivityTest: fresh routes
     * computation-scheduler work here, so countdowns advance only when a test calls advanceTimeBy.
     */
    static final TestScheduler ticks = new TestScheduler();
    private static final SPUtils sp = SPUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        fresh();
        ApiServer.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The splash timers tick on a test scheduler. */
    static void fresh() {
        // Replaces RxJava's computation scheduler, so it must run before the activity under test
        // is built; the RxJavaPlugins.reset in tearDown undoes it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static Intent assertStarted(Class<?> activity) {
        Intent next = TestSupport.nextStarted();
        // If nothing was started, next is null and this line fails with a NullPointerException
        // rather than an assertion message.
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SplashActivity later(Intent intent) {
        // Marks the agreement as accepted and the permission ask as done now, so the screen skips
        // both first-run steps.
        sp.put("isFirstShowAgreement", false);
        sp.put("getPermission", System.currentTimeMillis());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static SplashActivity movedOn(Intent intent) {
        SplashActivity splash = later(intent);
        TestSupport.waitFor(splash::isFinishing);
        return splash;
    }

    private static SplashActivity adShown() {
        grant(Manifest.permission.CAMERA);
        SplashActivity splash = later(null);
        View skip = splash.findViewById(R.id.skipLayout);
        // Waiting for the skip layout to turn visible is how these tests know the ad is on screen.
        TestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeingStartsUp() {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        AgreementFragment agreement = (AgreementFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("AgreementFragment");
        assertFalse(sp.contains("getPermission"));
        agreement.requireView().findViewById(R.id.btnAgree).performClick();
        assertFalse(sp.getBoolean("isFirstShowAgreement", true));
        assertTrue(TimeUtils.isToday(sp.getLong("getPermission")));
        // The config arrives from ApiServer asynchronously, so the test waits until both keys have
        // been written.
        TestSupport.waitFor(() -> sp.contains("bbsUrl") && sp.contains(AdConfigHelper.SPLASH_AD_ID_KEY));
        // The expected values are the ones ApiServer serves; the page urls are built by appending
        // a path to the api_base_url string.
        assertEquals("887000001", sp.getString(AdConfigHelper.SPLASH_AD_ID_KEY));
        assertTrue(sp.getBoolean(AdConfigHelper.SPLASH_AD_SHOW_KEY));
        assertEquals("887000002", sp.getString(AdConfigHelper.OTHER_AD_ID_KEY));
        assertEquals(5, sp.getInt("showAdTime"));
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        assertEquals(base + "page/bbs_across_url", sp.getString("bbsUrl"));
        assertEquals(base + "page/about_us_url", sp.getString("about_us_url"));
    }

    @Test
    public void deniedPermissionsStillStartUpAndAreAskedOncePerDay() {
        sp.put("isFirstShowAgreement", false);
        // Clearing initSuccess lets the test show that the ad SDK is initialised even when the
        // permission ask is denied.
        ReflectionHelpers.setStaticField(TTAdSdk.class, "initSuccess", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.denyPermissionAsk();
        assertTrue(TTAdSdk.isInitSuccess());
        TestSupport.waitFor(() -> sp.contains("bbsUrl"));
        sp.remove("bbsUrl");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getPermission was stored today by the first launch, so no activity is started for a
        // second ask, yet removing bbsUrl shows the config is still fetched.
        assertNull(TestSupport.nextStarted());
        TestSupport.waitFor(() -> sp.contains("bbsUrl"));
    }

    @Test
    public void vipGoesStraightOnToRequestWithoutCamera() {
        sp.put("vip", 1);
        movedOn(null);
        // A VIP user goes to RequestActivity as a new task, without waiting for camera permission.
        assertTrue((assertStarted(RequestActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void splashAdMovesOnToCameraAt100() {
        SplashActivity splash = adShown();
        // At 4.9 s on the test scheduler the countdown has not finished; 50 ms more (4.95 s in
        // total) brings it to 100 and CameraActivity starts.
        ticks.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        ticks.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        assertStarted(CameraActivity.class);
    }

    @Test
    public void skipMovesOnAtOnce() {
        adShown().findViewById(R.id.skipProgress).performClick();
        assertStarted(CameraActivity.class);
    }

    @Test
    public void dismissedAdMovesOn() {
        // Changes the splash ad entry for this test only; finally restores it because ApiServer
        // data outlives the test.
        ApiServer.data.setProperty("ad.splashAd", "887000001,2,true");
        try {
            SplashActivity splash = later(null);
            TestSupport.waitFor(() -> sp.contains(AdConfigHelper.SPLASH_AD_ID_KEY));
            assertFalse(splash.isFinishing());
            // Here it is main-looper time, not the test scheduler, that is advanced six seconds
            // before the screen finishes.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(splash.isFinishing());
        } finally {
            ApiServer.data.setProperty("ad.splashAd", "887000001,1,true");
        }
    }

    @Test
    public void failedAdMovesOnAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the ad fails, and the screen moves on without any countdown.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        movedOn(null);
    }

    @Test
    public void failedOrEmptyAdConfigMovesOnAtOnce() {
        for (String answer : new String[]{"{\"code\":500}", "{\"code\":200}"}) {
            // Reset on each pass so both activities start from the same stored state.
            sp.put("isFirstShowAgreement", false);
            sp.remove("getPermission");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Feeds a failed result (code 500) and an empty one (code 200, no data) straight into
            // showAdConfig; both must finish the screen at once.
            splash.showAdConfig(new Gson().fromJson(answer, Result.class));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void vipAdOpensSecondSplashAndOpenVipAloneFinishes() {
        sp.put("vip", 1);
        Intent openVip = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(Constants.Keys.FINISH_ONLY, true);
        // Turns on the VIP ad for this launch only; FINISH_ONLY on the splash intent must reach
        // SecondSplashActivity.
        ApiServer.data.setProperty("ad.vipAd", "887000003,2,true");
        try {
            movedOn(openVip);
        } finally {
            ApiServer.data.setProperty("ad.vipAd", "887000003,1,false");
        }
        Intent next = assertStarted(SecondSplashActivity.class);
        assertEquals("887000003", next.getStringExtra("ad_id"));
        assertEquals(2, next.getIntExtra("ad_type", 0));
        assertTrue(next.getBooleanExtra(Constants.Keys.FINISH_ONLY, false));
        // With the VIP ad entry restored, the same intent only finishes and starts nothing.
        movedOn(openVip);
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void vipButtonRoutesByPermissionAndLogin() {
        // Three passes: without the camera the button goes through RequestActivity with openVip;
        // with the camera but no token it goes to the login route; with a token it goes to the VIP
        // route without the extra.
        later(null).findViewById(R.id.vipButton).performClick();
        assertTrue(assertStarted(RequestActivity.class).getBooleanExtra("openVip", false));
        grant(Manifest.permission.CAMERA);
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        later(null).findViewById(R.id.vipButton).performClick();
        assertTrue(assertStarted(Activity.class).getBooleanExtra("openVip", false));
        sp.put("token", "t");
        TestSupport.routeOutside("/user/OpenVipActivity");
        later(null).findViewById(R.id.vipButton).performClick();
        assertFalse(assertStarted(Activity.class).hasExtra("openVip"));
    }
}
