/*
 * Binds a FrameLayout holding a progress bar and a web view. inflate builds the hierarchy and bind
 * finds both children, throwing a NullPointerException naming the first one absent.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for fragment_web_view, an X5 WebView under a progress bar.
 */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This type comes from com.tencent.smtt.sdk, not android.webkit. The view with ID webView in
     * the layout must therefore be that SDK class for the assignment to hold.
     */
    @NonNull
    public final WebView webView;

    private FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // progressBar is checked before webView. If both are absent, the exception reports
            // progressBar.
            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingView;
            }

            missingId = "webView";
            WebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingView;
            }

            return new FragmentWebViewBinding((FrameLayout) rootView, progressBar, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
