package com.ui.main.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads.AdConfigHelper;
import app.common.core.data.session.UserSession;
import app.config.Constants;
import app.ui.common.dialog.AgreementFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final TestScheduler ticks = new TestScheduler();
    private final SPUtils sp = SPUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        freshRouter();
        ApiServer.start();
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
    }

    /** ARouter inits once per sandbox; init it again so it starts activities from this test's application. */
    static void freshRouter() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Denies the permissions asked through utilcode's UtilsTransActivity. */
    static void denyPermissionAsk() {
        Intent ask = TestSupport.nextStarted();
        assertEquals(UtilsTransActivity.class.getName(), ask.getComponent().getClassName());
        Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get()
                .onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    static void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    private SplashActivity later() {
        sp.put("isFirstShowAgreement", false);
        sp.put("getPermission", System.currentTimeMillis());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private SplashActivity adShown() {
        grant(Manifest.permission.CAMERA);
        SplashActivity splash = later();
        View skip = splash.findViewById(R.id.skipLayout);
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
        assertTrue(sp.getString("bbsUrl").isEmpty());
        agreement.requireView().findViewById(R.id.btnAgree).performClick();
        assertFalse(sp.getBoolean("isFirstShowAgreement", true));
        assertTrue(TimeUtils.isToday(sp.getLong("getPermission")));
        TestSupport.waitFor(() -> !sp.getString("bbsUrl").isEmpty()
                && sp.contains(AdConfigHelper.SPLASH_AD_ID_KEY));
    }

    @Test
    public void deniedPermissionsStillStartUpAndAreAskedOncePerDay() {
        sp.put("isFirstShowAgreement", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        denyPermissionAsk();
        TestSupport.waitFor(() -> !sp.getString("bbsUrl").isEmpty());
        sp.remove("bbsUrl");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(TestSupport.nextStarted());
        TestSupport.waitFor(() -> !sp.getString("bbsUrl").isEmpty());
    }

    @Test
    public void vipGoesStraightOnToRequestWithoutCamera() {
        UserSession.getInstance().setVip(1);
        SplashActivity splash = later();
        TestSupport.waitFor(splash::isFinishing);
        Intent next = TestSupport.nextStarted();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void splashAdMovesOnToCameraAt100() {
        SplashActivity splash = adShown();
        ticks.advanceTimeBy(4900, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.isFinishing());
        ticks.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertStarted(CameraActivity.class);
    }

    @Test
    public void skipMovesOnAtOnce() {
        adShown().findViewById(R.id.skipProgress).performClick();
        assertStarted(CameraActivity.class);
    }

    @Test
    public void dismissedAdMovesOn() {
        ApiServer.data.setProperty("ad.splashAd", "887000001,2,true");
        try {
            grant(Manifest.permission.CAMERA);
            SplashActivity splash = later();
            TestSupport.waitFor(() -> sp.contains(AdConfigHelper.SPLASH_AD_ID_KEY));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(splash.isFinishing());
            assertStarted(CameraActivity.class);
        } finally {
            ApiServer.data.setProperty("ad.splashAd", "887000001,1,true");
        }
    }

    @Test
    public void failedAdMovesOnAtOnce() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = later();
        TestSupport.waitFor(splash::isFinishing);
        assertStarted(RequestActivity.class);
    }

    @Test
    public void vipAdOpensSecondSplashAndOpenVipAloneFinishes() {
        UserSession.getInstance().setVip(1);
        sp.put("isFirstShowAgreement", false);
        sp.put("getPermission", System.currentTimeMillis());
        Intent openVip = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(Constants.Keys.FINISH_ONLY, true);
        ApiServer.data.setProperty("ad.vipAd", "887000003,2,true");
        SplashActivity splash;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class, openVip).setup().get();
            TestSupport.waitFor(splash::isFinishing);
        } finally {
            ApiServer.data.setProperty("ad.vipAd", "887000003,1,false");
        }
        Intent next = TestSupport.nextStarted();
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("887000003", next.getStringExtra("ad_id"));
        assertEquals(2, next.getIntExtra("ad_type", 0));
        assertTrue(next.getBooleanExtra(Constants.Keys.FINISH_ONLY, false));
        splash = Robolectric.buildActivity(SplashActivity.class, openVip).setup().get();
        TestSupport.waitFor(splash::isFinishing);
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void vipButtonRoutesByPermissionAndLogin() {
        later().findViewById(R.id.vipButton).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(RequestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openVip", false));
        grant(Manifest.permission.CAMERA);
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        later().findViewById(R.id.vipButton).performClick();
        next = TestSupport.nextStarted();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("openVip", false));
        sp.put("token", "t");
        TestSupport.routeOutside("/user/OpenVipActivity");
        later().findViewById(R.id.vipButton).performClick();
        next = TestSupport.nextStarted();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("openVip"));
    }
}
