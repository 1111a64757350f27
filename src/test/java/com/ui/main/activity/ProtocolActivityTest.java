/*
 * Tests ProtocolActivity, a WebView screen that loads the url extra with a versioncode query added
 * and shows the page title once the page gives one. Its back key steps back inside the page when
 * the WebView has history, and the close and back buttons finish the activity.
 */
package com.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.micai.nightvision.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    /**
     * The url extra is only added when non-null, so open(null) checks the case where the intent
     * has no url at all.
     */
    private static ProtocolActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(ProtocolActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    @Test
    public void loadsUrlWithVersionCodeAndShowsPageTitle() {
        ProtocolActivity activity = open("https://p.test/a.html");
        // versioncode=21 is appended with "?" when the url has no query and with "&" when it does;
        // a trailing "?" is reused, not doubled.
        assertEquals("https://p.test/a.html?versioncode=21", web(activity).getLastLoadedUrl());
        assertEquals("https://p.test/a.html?x=1&versioncode=21", web(open("https://p.test/a.html?x=1")).getLastLoadedUrl());
        assertEquals("https://p.test/a.html?versioncode=21", web(open("https://p.test/a.html?")).getLastLoadedUrl());

        TextView title = activity.findViewById(R.id.titleText);
        assertEquals(View.GONE, title.getVisibility());
        // The title view stays GONE until the WebChromeClient receives a title, then shows that
        // text.
        web(activity).getWebChromeClient().onReceivedTitle(activity.findViewById(R.id.webView), "用户协议");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("用户协议", title.getText().toString());
    }

    @Test
    public void backKeyStepsBackInPageAndButtonsClose() {
        ProtocolActivity activity = open("https://p.test/a.html");
        web(activity).setCanGoBack(true);
        // With history in the WebView, the back key is consumed (true) and calls goBack once
        // instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(activity).getGoBackInvocations());
        // Other keys are not consumed and do not step back.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());

        activity = open("https://p.test/a.html");
        // A fresh screen with no history also finishes from the back button, as the close button
        // does.
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysBlankWithoutUrl() {
        // Without a url extra nothing is loaded, so the last loaded url stays null.
        assertNull(web(open(null)).getLastLoadedUrl());
    }
}
