/*
 * Binds the protocol screen: a LinearLayout root with back, close and title text views above a
 * platform WebView. bind resolves the four children in declaration order. It throws a
 * NullPointerException with the first missing name, and every field of the returned binding is
 * set.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for protocol_layout: a header with back, title and close, over a WebView.
 */
public final class ProtocolLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The back and close controls are TextViews, not Buttons. Click handling is attached to them
     * as ordinary views.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView titleText;

    /**
     * This is android.webkit.WebView, unlike the X5 WebView in FragmentWebViewBinding. The two
     * types are not interchangeable, so the layout's webView must be the platform class.
     */
    @NonNull
    public final WebView webView;

    private ProtocolLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
            @NonNull TextView closeButton, @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached and takes only layout params from the parent. The branch below
        // attaches it, which throws when the parent is null.
        View root = inflater.inflate(R.layout.protocol_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProtocolLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // missingId follows the lookups, backButton, closeButton, titleText, then webView. A
            // layout missing only the WebView fails after three successful lookups with the
            // message naming webView.
            missingId = "backButton";
            TextView backButton = rootView.findViewById(R.id.backButton);
            if (backButton == null) {
                break missingView;
            }

            missingId = "closeButton";
            TextView closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                break missingView;
            }

            missingId = "titleText";
            TextView titleText = rootView.findViewById(R.id.titleText);
            if (titleText == null) {
                break missingView;
            }

            missingId = "webView";
            WebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingView;
            }

            return new ProtocolLayoutBinding((LinearLayout) rootView, backButton, closeButton,
                    titleText, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
