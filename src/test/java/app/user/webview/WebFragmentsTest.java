/*
 * Checks three host fragments that each embed a WebViewFragment in flContent and load the URL
 * stored in SPUtils under their own key. check adds a host to a fresh activity. It then calls the
 * shadow WebView's chrome and view clients by hand to test title forwarding, back-arrow visibility
 * and back navigation.
 */
package app.user.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.micai.nightvision.R;
import com.base.BaseFragment;
import com.blankj.utilcode.util.SPUtils;
import com.ui.main.webview.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentsTest {

    @Test
    public void hostsShowTitleAndWalkHistoryBeforeFinishing() {
        check(new AgreementWebFragment(), "agreement_url");
        check(new BbsWebFragment(), "bbsUrl");
        check(new HomepageWebFragment(), "user_homepage_url");
    }

    private void check(BaseFragment host, String key) {
        // Stored before the host is added; the loaded URL must begin with this value followed by a
        // userId query.
        SPUtils.getInstance().put(key, "https://h5.test/" + key);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment child = (WebViewFragment) host.getChildFragmentManager().findFragmentById(R.id.flContent);
        WebView system = (WebView) child.getWebView().getView();
        ShadowWebView web = shadowOf(system);
        assertTrue(web.getLastLoadedUrl().startsWith("https://h5.test/" + key + "?userId="));

        web.getWebChromeClient().onReceivedTitle(system, "Title " + key);
        assertEquals("Title " + key, ((TextView) host.requireView().findViewById(R.id.tvTitle)).getText().toString());
        View back = host.requireView().findViewById(R.id.ivBack);
        web.getWebViewClient().onPageFinished(system, "https://h5.test/page");
        // The back arrow follows canGoBack at each page finish: gone while there is no history,
        // visible once there is.
        assertEquals(View.GONE, back.getVisibility());
        web.setCanGoBack(true);
        web.getWebViewClient().onPageFinished(system, "https://h5.test/page");
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        host.onBackPressed();
        // While history exists, both the arrow click and onBackPressed go back one page, which
        // gives two goBack calls and no finish.
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        host.onBackPressed();
        // With no history left, back finishes the activity; the key passed as the message names
        // the host that failed.
        assertTrue(key, activity.isFinishing());
    }
}
