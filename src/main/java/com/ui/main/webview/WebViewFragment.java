/*
 * Shows a web page inside a Fragment. readArguments takes the "url" argument, and initView appends
 * the user id and common query parameters, sets up an optional Sonic session for cached loading,
 * configures the WebView and starts the load. When a session is created, SonicClient drives the
 * first load through clientReady, and WebClient routes resource requests and page-finish events
 * through the session; otherwise the WebView loads the url itself. A "logInSuccess" event rewrites
 * the userId parameter and reloads. Titles and finished loads go to an optional WebViewCallback,
 * and onDestroy tears down the WebView, then the session, then the client.
 */
package com.ui.main.webview;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.app.micai.nightvision.databinding.FragmentWebViewBinding;
import com.base.BaseFragment;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.ui.main.webview.bridge.JsBridge;
import com.ui.main.webview.sonic.SonicClient;
import com.ui.main.webview.sonic.SonicRuntimeImpl;
import com.ui.user.bean.EventBusLoginBean;

import app.common.core.data.session.UserSession;
import lib.util.ParamUtils;
import lib.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends BaseFragment {

    /**
     * Set by readArguments before initView runs; initView rewrites it with the query parameters,
     * and the login observer later replaces its userId value in place.
     */
    protected String url;

    @Override
    protected View onCreateView() {
        // initView, the inner clients and onDestroy all read the binding, so this must run before
        // any of them.
        binding = FragmentWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Optional; while it is null, title and page-finish notices are simply dropped.
     */
    private WebViewCallback callback;
    /**
     * Stays null unless a Sonic session was created, and initView checks it to choose between the
     * Sonic load and a direct WebView load.
     */
    private SonicClient sonicClient = null;
    private SonicSession sonicSession;
    private FragmentWebViewBinding binding;
    private AlertDialog alertDialog;

    @Override
    protected void initView() {
        LogUtils.e("url---->" + url);
        // A null or empty url loads about:blank and returns before the Sonic, settings and
        // login-observer setup, so none of those apply to this fragment.
        if (StringUtils.isEmpty(url)) {
            binding.webView.loadUrl("about:blank");
            return;
        }
        // For example, "p?a=1" becomes "p?a=1&userId=42" and "p" becomes "p?userId=42", each
        // followed by whatever UrlUtils.toQueryString returns for the common parameters.
        if (url.contains("?")) {
            url = url + "&userId=" + UserSession.getInstance().getUserId() + UrlUtils.toQueryString(ParamUtils.getCommonParams());
        } else {
            url = url + "?userId=" + UserSession.getInstance().getUserId() + UrlUtils.toQueryString(ParamUtils.getCommonParams());
        }
        LogUtils.e(url);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The Sonic engine is a single process-wide instance; it is created only when it does not
        // exist yet, so later fragments reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Utils.getApp().getApplicationContext()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // createSession can return null; then sonicClient stays null and the url is loaded
        // directly further down.
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        if (null != sonicSession) {
            sonicSession.bindClient(sonicClient = new SonicClient());
        } else {
            LogUtils.e("create sonic session fail!");
        }

        binding.webView.setWebViewClient(new WebClient());
        final WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the JsBridge methods through the global object named app_js.
        binding.webView.addJavascriptInterface(new JsBridge(getActivity(), binding.webView), "app_js");

        settings.setAllowContentAccess(true);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        binding.webView.setWebChromeClient(new ChromeClient());
        // The WebView must be handed to the client before clientReady, because SonicClient's load
        // methods call that WebView without a null check.
        if (null != sonicClient) {
            sonicClient.setWebView(binding.webView);
            sonicClient.clientReady();
        } else {
            binding.webView.loadUrl(url);
        }

        // The observer is bound to this fragment's lifecycle and is registered only when a url was
        // given.
        LiveEventBus
                .get("logInSuccess", EventBusLoginBean.class)
                .observe(this, new Observer<EventBusLoginBean>() {
                    @Override
                    public void onChanged(EventBusLoginBean eventBusLoginBean) {
                        if (eventBusLoginBean.isLoginSuccess) {
                            // A null or empty new id leaves the url unchanged. Otherwise, for
                            // example, "p?userId=7&x=1" becomes "p?userId=42&x=1", and the
                            // captured "?" or "&" is kept through $1.
                            if (!StringUtils.isEmpty(UserSession.getInstance().getUserId())) {
                                // initView always put a userId parameter in the url; it takes the new id.
                                url = url.replaceFirst("([?&])userId=[^&]*", "$1userId=" + UserSession.getInstance().getUserId());
                            }
                            LogUtils.e("onChanged---->" + url);
                            // The reload goes through SonicClient.loadUrl when a session exists,
                            // which calls the WebView's loadUrl directly.
                            if (null != sonicClient) {
                                sonicClient.setWebView(binding.webView);
                                sonicClient.loadUrl(url, null);
                            } else {
                                binding.webView.loadUrl(url);
                            }
                        }
                    }
                });

    }

    @Override
    public void onLoadData() {
    }


    @Override
    protected void bindListeners() {
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, blanked, hidden and destroyed before the Sonic session and
        // client are released.
        if (binding.webView != null) {
            binding.webView.stopLoading();
            binding.webView.loadUrl("");
            binding.webView.reload();
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.setVisibility(View.GONE);
            if(binding.webView!=null){
                binding.webView.destroy();
            }
        }

        // Nulling the session makes any later shouldInterceptRequest or onPageFinished call skip
        // the session.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }

        if (null != sonicClient) {
            sonicClient.release();
            sonicClient = null;
        }
        // The last dialog opened by onJsAlert is dismissed so it does not outlive the fragment.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns the binding's WebView, so it is usable only after onCreateView.
     */
    public WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no bundle, url stays null and initView loads about:blank.
        if (bundle != null) {
            url = bundle.getString("url");
        }
    }

    /**
     * Handles script alerts, drives the progress bar and forwards page titles to the callback.
     */
    private class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // The alert is shown as a native dialog with a single button. result.confirm runs
            // right away, so the page's alert() returns without waiting for the tap, and returning
            // true suppresses the WebView's own dialog. Only the newest dialog is kept in
            // alertDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            alertDialog = builder.create();
            if (alertDialog != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is shown with the current value from 0 to 99 and hidden once loading reaches
            // 100.
            if (newProgress == 100) {
                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            } else {
                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(final WebView view, final String title) {
            super.onReceivedTitle(view, title);
            if (callback != null) {
                callback.onTitleChanged(title);
            }
        }

    }

    private class WebClient extends WebViewClient {

        /**
         * The request-based overload delegates to the string overload, so both paths consult the
         * Sonic session.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Each branch returns true, so the WebView never does its default navigation. The
            // checks run in order and "tel:" is matched anywhere in the url, so it wins over the
            // later checks. Any url that matches none of them is loaded in this same WebView.
            if (url.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No dialer on this device: the link does nothing.
                }
                return true;
            }
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("未安装微信");
                }
                return true;
            }
            // For example, a tenpay url carrying "Referer=abc" is loaded with the header "Referer:
            // abc"; without that parameter it is loaded plainly.
            if (url.contains("wx.tenpay.com")) {
                // Pass the Referer query parameter on as a request header
                Uri uri = Uri.parse(url);
                LogUtils.e("wx.tenpay.com", url);
                final String redirect_url = uri.getQueryParameter("Referer");
                if (!StringUtils.isEmpty(redirect_url)) {
                    final Map<String, String> extraHeader = new HashMap<>();
                    extraHeader.put("Referer", redirect_url);
                    webView.loadUrl(url, extraHeader);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }

            webView.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns the session's cached response when it is a WebResourceResponse; null lets
            // the WebView fetch the resource normally.
            if (sonicSession != null) {
                if (sonicSession.getSessionClient().requestResource(url) instanceof WebResourceResponse) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
            }
            return null;
        }

        /**
         * The host callback is notified first, then the Sonic session is told the page has
         * finished.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (callback != null) {
                callback.onPageFinished(view, url);
            }

            if (null != sonicSession) {
                sonicSession.getSessionClient().pageFinish(url);
            }

        }

    }

    /**
     * Can be called at any time; passing null stops the notices.
     */
    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }


    /**
     * Implemented by the host to receive page-finished and title events from ChromeClient and
     * WebClient.
     */
    public interface WebViewCallback {
        void onPageFinished(WebView view, String url);

        void onTitleChanged(String title);
    }

}
