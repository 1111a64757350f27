/*
 * Drives the ad helpers under Robolectric and records each callback they invoke in one shared
 * list, as the method name followed by its arguments when there are any. Each test clears the SDK
 * init flag, builds a fresh activity and container, then advances the main looper clock with idle
 * so that timed callbacks fire, and compares the whole recorded sequence. Network loss is
 * simulated by clearing the active network info. Reward tests first save an ad config parsed from
 * JSON, so that RewardVideoHelper can find the requested position in it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.AdConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private AppCompatActivity activity;
    private FrameLayout container;
    /**
     * Filled by every proxy from callback(); tests compare it as a whole, so both the order and
     * the count of callbacks matter.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the stand-in SDK keeps its init state in a static, as the real one does
        Field init = TTAdSdk.class.getDeclaredField("initSuccess");
        // A static outlives a single test in the same run, so it is cleared here; each test then
        // starts with the SDK not initialised.
        init.setAccessible(true);
        init.set(null, false);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
    }

    private void idle(long millis) {
        // Runs main-looper tasks due within the given span: idle(0) runs only what is due now,
        // while 10000 or 20000 lets delayed callbacks such as dismissal or close fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void offline() {
        // A null active network is what makes both splash loaders report onFail in
        // splashFailsWithoutNetwork.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private <T> T callback(Class<T> type) {
        // Records the name plus the argument list, so a call with c1 and false becomes
        // "onLoaded[c1, false]"; every method returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : Arrays.asList(a)));
            return null;
        }));
    }

    @Test
    public void initReportsSuccessOnceAndManagerFollowsIt() {
        AdSdkInitializer.InitCallback callback = callback(AdSdkInitializer.InitCallback.class);
        AdSdkInitializer.init(activity, callback);
        // No manager exists straight after init; it appears only once the looper has run, so
        // success is delivered later on the main thread, not inside init.
        assertNull(AdSdkInitializer.getAdManager());
        idle(0);
        assertNotNull(AdSdkInitializer.getAdManager());
        // A second init after success adds nothing, which is why the list holds exactly one
        // "success".
        AdSdkInitializer.init(activity, callback);
        idle(0);
        assertEquals(List.of("success"), calls);
    }

    private void splash(int type) {
        new SplashAdLoader().show(type, activity, "code", container, 0, callback(SplashAdLoader.SplashCallback.class));
    }

    @Test
    public void csjSplashInitialisesSdkAndPutsAdInContainer() {
        splash(1);
        idle(0);
        assertTrue(TTAdSdk.isInitSuccess());
        // Type 1 initialises the SDK by itself, adds one view to the container and reports only
        // onReady.
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("onReady"), calls);
    }

    @Test
    public void gdtSplashShowsInContainerAndReportsDismissalOtherTypesNothing() {
        splash(2);
        splash(3);
        idle(0);
        assertEquals(1, container.getChildCount());
        // Before time passes neither type has reported anything; after 10 seconds a single
        // dismissal arrives, so type 3 adds no view and no callback.
        assertEquals(List.of(), calls);
        idle(10000);
        assertEquals(List.of("onADDismissed"), calls);
    }

    @Test
    public void splashFailsWithoutNetwork() {
        offline();
        splash(1);
        splash(2);
        idle(10000);
        assertEquals(0, container.getChildCount());
        // One onFail for each loader, and the container stays empty.
        assertEquals(List.of("onFail", "onFail"), calls);
    }

    private void reward(String adList, String position) {
        // Wraps the given adList JSON in a code-200 Result and saves it as the ad config; the
        // helper is then asked for the position with the extra argument "8".
        AdConfigHelper.save(GsonUtils.fromJson("{\"code\":200,\"data\":{\"adList\":" + adList + "}}",
                GsonUtils.getType(Result.class, AdConfigBean.class)));
        RewardVideoHelper helper = new RewardVideoHelper(activity);
        helper.setCallback(callback(RewardVideoHelper.RewardAdCallback.class));
        helper.loadAd(position, "8");
    }

    @Test
    public void csjRewardIsReportedAfterCloseWhenVerified() {
        reward("[{\"position\":\"p1\",\"id\":\"c1\",\"type\":1,\"isShow\":true}]", "p1");
        idle(0);
        // Loading reports the id c1 with false and then readiness; the close and the reward report
        // carrying p1 and "8" arrive only after 20 seconds pass.
        assertEquals(List.of("onLoaded[c1, false]", "onVideoReady[c1]"), calls);
        idle(20000);
        assertEquals(List.of("onLoaded[c1, false]", "onVideoReady[c1]", "onAdClose", "onRewardClosed[p1, 8]"), calls);
    }

    @Test
    public void gdtRewardIsNotReportedUnverified() {
        reward("[{\"position\":\"p4\",\"id\":\"g4\",\"type\":4,\"isShow\":true}]", "p4");
        idle(0);
        // With the network removed after loading, the close is still reported but no
        // onRewardClosed follows; this type reports null where the configured id g4 might be
        // expected.
        offline();
        idle(20000);
        assertEquals(List.of("onLoaded[null, false]", "onVideoReady[null]", "onAdClose"), calls);
    }

    @Test
    public void hiddenOrMissingConfigDoesNothing() {
        reward("[{\"position\":\"p1\",\"id\":\"c1\",\"type\":1,\"isShow\":false}]", "p1");
        // Both isShow false and an empty adList produce no callbacks, even after 20 seconds.
        reward("[]", "p1");
        idle(20000);
        assertEquals(List.of(), calls);
    }
}
