/*
 * Exercises the JsBridge object registered on the fragment's WebView under the JavaScript name
 * app_js, calling its methods directly as a page would. setUp builds a new FragmentActivity with
 * the fragment from WebViewFragmentTest.open, then takes the bridge from the shadow WebView's
 * registered interfaces. Each test reads the effect from the activity's finishing state, the
 * shadow WebView, a toast or the next started intent.
 */
package com.ui.main.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;
import com.ui.main.webview.WebViewFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    private ShadowWebView web;
    private JsBridge bridge;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        web = shadowOf(WebViewFragmentTest.system(WebViewFragmentTest.open(activity, "https://h5.test/a")));
        // The cast relies on the object registered as app_js being a JsBridge.
        bridge = (JsBridge) web.getJavascriptInterface("app_js");
    }

    @Test
    public void finishClosesTheActivity() {
        bridge.finish();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goBackWalksHistoryBeforeFinishing() throws Exception {
        web.setCanGoBack(true);
        // pages call the bridge on its own thread; the WebView is used on the main thread
        Thread page = new Thread(bridge::goBack);
        page.start();
        page.join();
        // Right after the bridge thread ends nothing has happened yet, because goBack was handed
        // to the main looper; idling the looper performs exactly one goBack.
        assertEquals(0, web.getGoBackInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        // With no history left, the same call finishes the activity instead.
        bridge.goBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openWeiXinLaunchesWeChatOnlyWhenInstalled() {
        bridge.openWeiXin();
        // Without the WeChat package the bridge only shows a not-installed toast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("未安装微信", toast.getText().toString());

        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity with a MAIN/LAUNCHER filter makes the package look
        // installed, so the second call starts that launcher.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        bridge.openWeiXin();
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void shareOpensTheShareSheet() {
        bridge.share();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent whose text is the app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(com.app.micai.nightvision.R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void toCameraRestartsTheCameraAndFinishes() {
        bridge.toCamera();
        Intent camera = TestSupport.nextStarted();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // CLEAR_TASK leaves the camera as the only screen, and the web activity also finishes
        // itself.
        assertTrue((camera.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toLoginAndToUserCenterRouteByUser() {
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        TestSupport.routeOutside("/user/UserCenterActivity");
        bridge.toLogin();
        assertNotNull(TestSupport.nextStarted());
        SPUtils.getInstance().remove("user_id");
        // toUserCenter passes its item on only for a logged-in user: with user_id absent the
        // started intent has no item extra, and with 9 stored it carries 2.
        bridge.toUserCenter(2);
        assertFalse(TestSupport.nextStarted().hasExtra("item"));
        SPUtils.getInstance().put("user_id", "9");
        bridge.toUserCenter(2);
        assertEquals(2, TestSupport.nextStarted().getIntExtra("item", -1));
    }
}
