/*
 * Shows a web page in a WebView with a close button and a back button. The url is read from the
 * saved-state bundle in restoreState, and initData then appends a versioncode query parameter
 * before loading it. The page is loaded with JavaScript and DOM storage on and zoom off. The page
 * title fills the title text once the page reports it. The hardware back key walks the page
 * history before leaving, and the WebView's cache and history are cleared on destroy.
 */
package com.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.micai.nightvision.databinding.ProtocolLayoutBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;

public class ProtocolActivity extends BaseActivity {
    /**
     * Set only from the "url" key in restoreState. initData then replaces it with the copy that
     * carries the versioncode parameter.
     */
    private String url;
    private ProtocolLayoutBinding binding;

    @Override
    protected void initListener() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike closeButton, which calls finish directly, this goes through
                // onBackPressed.
                onBackPressed();
            }
        });
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null){
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    protected View createContentView() {
        binding = ProtocolLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the disk cache as well as memory (the true argument), so the next visit loads the
        // page fresh.
        if (binding.webView != null){
            binding.webView.clearCache(true);
            binding.webView.clearHistory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, the back key steps back in the page and is consumed instead
        // of leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // With no url restored, the WebView is left unconfigured and blank, and the title text
        // keeps its initial state.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // With version code 12, "a.html" becomes "a.html?versioncode=12" and "a.html?x=1" becomes
        // "a.html?x=1&versioncode=12".
        url = appendQueryParam(url,"versioncode", AppUtils.getAppVersionCode()+"");


        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);          //是否允许zoom
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);

        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title view is revealed only here, so it stays in its initial state until a
                // page supplies a title.
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(title);
            }
        });
        binding.webView.loadUrl(url);
    }

    /**
     * Picks the separator from where a '?' appears, so the parameter joins any existing query
     * rather than starting a second one. An empty or null url is returned as given.
     */
    private String appendQueryParam(String originalUrl, String paramName, String paramValue) {
        if (TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }

        // A '?' somewhere before the end means a query already exists, so the parameter is joined
        // with '&'.
        if (originalUrl.contains("?") && !originalUrl.endsWith("?")) {

            return originalUrl + "&" + paramName + "=" + paramValue;
        } else if (!originalUrl.contains("?")) {

            return originalUrl + "?" + paramName + "=" + paramValue;
        } else if (originalUrl.endsWith(".com")) {

            return originalUrl + "?" + paramName + "=" + paramValue;
        } else if (originalUrl.endsWith("html")) {
            return originalUrl + "?" + paramName + "=" + paramValue;
        } else if (originalUrl.endsWith("html?")) {
            return originalUrl + paramName + "=" + paramValue;
        } else {

            // Reached by a url that ends in '?' without "html" before it, such as "page?", which
            // becomes "page?&versioncode=12".
            return originalUrl + "&" + paramName + "=" + paramValue;
        }
    }

}
