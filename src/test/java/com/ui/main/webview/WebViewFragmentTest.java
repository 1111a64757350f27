/*
 * Tests WebViewFragment on a plain FragmentActivity: the url it builds, how its web client handles
 * tel, WeChat pay, tenpay and ordinary links, its JS alert dialog, its progress bar, its callback
 * and its reload after login. The fragment exposes an X5 WebView, but here that renders through an
 * android.webkit.WebView, so assertions go through system() and Robolectric's ShadowWebView to
 * read loaded urls and clients. open(activity, url) is public so that JsBridgeTest can build the
 * same setup.
 */
package com.ui.main.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ui.user.bean.EventBusLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import lib.util.ParamUtils;
import lib.util.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    /**
     * Set by open(String) so tests can inspect the intents the fragment's host started.
     */
    private FragmentActivity activity;

    /** Adds a WebViewFragment for url to a new activity. */
    public static WebViewFragment open(FragmentActivity activity, String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view and WebView exist when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The system WebView that the X5 WebView falls back to here. */
    public static android.webkit.WebView system(WebViewFragment fragment) {
        return (android.webkit.WebView) fragment.getWebView().getView();
    }

    private WebViewFragment open(String url) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return open(activity, url);
    }

    private ShadowWebView web(String url) {
        return shadowOf(system(open(url)));
    }

    @Test
    public void loadsUrlWithUserIdAndCommonParams() {
        SPUtils.getInstance().put("user_id", "42");
        String common = UrlUtils.toQueryString(ParamUtils.getCommonParams());
        assertEquals("https://h5.test/a?userId=42" + common, web("https://h5.test/a").getLastLoadedUrl());
        assertEquals("https://h5.test/a?x=1&userId=42" + common, web("https://h5.test/a?x=1").getLastLoadedUrl());
        assertEquals("about:blank", web("").getLastLoadedUrl());
    }

    @Test
    public void webClientHandlesTelPayTenpayAndOtherUrls() {
        WebViewFragment fragment = open("https://h5.test/a");
        WebView web = fragment.getWebView();
        WebViewClient client = web.getWebViewClient();
        // A tel link is taken by the fragment and turns into an ACTION_DIAL intent.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getDataString());
        client.shouldOverrideUrlLoading(web, "weixin://wap/pay?id=1");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " weixin://wap/pay?id=1", pay.getAction() + " " + pay.getDataString());
        // no app takes the link: the screen stays
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?id=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        // Turned off again so the remaining links need no resolvers.
        shadowOf(activity.getApplication()).checkActivities(false);

        ShadowWebView shadow = shadowOf(system(fragment));
        // A tenpay url is loaded in the WebView itself, and the value of its Referer query
        // parameter is sent as a header.
        client.shouldOverrideUrlLoading(web, "https://wx.tenpay.com/p?Referer=https://shop.test");
        assertEquals("https://wx.tenpay.com/p?Referer=https://shop.test", shadow.getLastLoadedUrl());
        assertEquals("https://shop.test", shadow.getLastAdditionalHttpHeaders().get("Referer"));
        client.shouldOverrideUrlLoading(web, "https://h5.test/b");
        assertEquals("https://h5.test/b", shadow.getLastLoadedUrl());
        // Neither the tenpay link nor the ordinary link started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void jsAlertShowsDialogWithConfirm() {
        WebView web = open("https://h5.test/a").getWebView();
        List<String> results = new ArrayList<>();
        // This JsResult only records confirm calls.
        web.getWebChromeClient().onJsAlert(web, "https://h5.test/a", "hello", new JsResult() {
            public void cancel() {
            }

            public void confirm() {
                results.add("confirm");
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The list already holds confirm without any button press, so the page's alert is
        // confirmed as soon as the dialog is shown.
        assertEquals("[confirm] hello", results + " " + shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void progressBarFollowsPageAndHidesAtHundred() {
        WebViewFragment fragment = open("https://h5.test/a");
        ProgressBar bar = fragment.requireView().findViewById(R.id.progressBar);
        // Progress goes through the system WebView's chrome client: 40 shows the bar at 40, and
        // 100 hides it.
        shadowOf(system(fragment)).getWebChromeClient().onProgressChanged(system(fragment), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(system(fragment)).getWebChromeClient().onProgressChanged(system(fragment), 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void titleAndPageFinishedReachTheCallback() {
        WebViewFragment fragment = open("https://h5.test/a");
        List<String> calls = new ArrayList<>();
        fragment.setCallback(new WebViewFragment.WebViewCallback() {
            public void onPageFinished(WebView view, String url) {
                calls.add("finished " + url);
            }

            public void onTitleChanged(String title) {
                calls.add("title " + title);
            }
        });
        shadowOf(system(fragment)).getWebChromeClient().onReceivedTitle(system(fragment), "Page");
        shadowOf(system(fragment)).getWebViewClient().onPageFinished(system(fragment), "about:blank");
        // A callback set after the page was opened still receives both events, in the order they
        // were fired.
        assertEquals("[title Page, finished about:blank]", calls.toString());
    }

    @Test
    public void logInSuccessReloadsWithUserId() {
        // With no user_id the first url carries an empty userId; after login the reload puts in
        // the stored 7, so ?userId=& becomes ?userId=7&.
        SPUtils.getInstance().remove("user_id");
        ShadowWebView web = web("https://h5.test/a");
        String first = web.getLastLoadedUrl();
        SPUtils.getInstance().put("user_id", "7");
        EventBusLoginBean bean = new EventBusLoginBean();
        bean.isLoginSuccess = true;
        LiveEventBus.get("logInSuccess", EventBusLoginBean.class).post(bean);
        // The event reaches the fragment through the main looper, so the looper is idled before
        // the reload is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.replace("?userId=&", "?userId=7&"), web.getLastLoadedUrl());
    }
}
