/*
 * Exposes app actions to page scripts, with each @JavascriptInterface method callable from
 * JavaScript. The methods open routed screens through ARouter, launch an installed app, share, or
 * close the page or step back in it. The Activity and WebView are held through weak references so
 * the bridge does not keep them alive. The one-argument constructor leaves webViewRef null, so
 * goBack needs the two-argument form.
 */
package com.ui.main.webview.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import lib.config.app.AppConstants;
import app.common.core.data.session.UserSession;
import lib.util.share.ShareUtils;

import java.lang.ref.WeakReference;

public class JsBridge {

    /**
     * get() on these references returns null once the Activity or WebView has been collected.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<WebView> webViewRef;

    public JsBridge(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public JsBridge(Activity activity, WebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public void finish() {
        // Closes the hosting Activity, which is also the fallback used by goBack.
        activityRef.get().finish();
    }

    @JavascriptInterface
    public void goBack() {
        // Bridge calls come on the page's thread; the WebView is used on the main thread.
        activityRef.get().runOnUiThread(() -> {
            // Steps back in the WebView history when possible; otherwise it hides the keyboard on
            // the top Activity and closes the host Activity.
            if (webViewRef.get().canGoBack()) {
                webViewRef.get().goBack();
            } else {
                KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
                finish();
            }
        });
    }

    @JavascriptInterface
    public void openWeiXin() {
        // Launches the app named by AppConstants.WECHAT_PACKAGE only when it is installed;
        // otherwise it shows a toast.
        if (AppUtils.isAppInstalled(AppConstants.WECHAT_PACKAGE)) {
            AppUtils.launchApp(AppConstants.WECHAT_PACKAGE);
        } else {
            ToastUtils.showShort("未安装微信");
        }
    }

    @JavascriptInterface
    public void share() {
        ShareUtils.share();
    }

    @SuppressLint("WrongConstant")
    @JavascriptInterface
    public void toCamera() {
        // The camera route starts as a new task that clears the existing one, and the hosting
        // Activity is then finished as well.
        ARouter.getInstance().build("/camera/CameraActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        activityRef.get().finish();
    }

    @JavascriptInterface
    public void toLogin() {
        ARouter.getInstance().build("/user/OneKeyAuthActivity").navigation();
    }

    /**
     * Opens the user center at the given item, or the login page when no user is signed in.
     *
     * @param item
     */
    @JavascriptInterface
    public void toUserCenter(int item) {

        // A null or empty user id counts as signed out. Otherwise item is passed unchanged as the
        // "item" extra.
        if (StringUtils.isEmpty(UserSession.getInstance().getUserId())) {
            ARouter.getInstance().build("/user/OneKeyAuthActivity").navigation();
        } else {
            ARouter.getInstance().build("/user/UserCenterActivity").withInt("item", item).navigation();
        }
    }

}
