/*
 * Binds the splash layout, a FrameLayout root containing an ad container, a logo, a progress row,
 * a skip area and a VIP button. Callers inflate through either overload, which both end in bind,
 * or bind an existing view. bind resolves seven children in declaration order and fails with a
 * NullPointerException naming the first one absent. A successful binding exposes every child
 * through a final, non-null field.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for second_splash_layout, shared by SplashActivity and SecondSplashActivity.
 */
public final class SecondSplashLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView logoView;

    /**
     * This is one of two ProgressBar fields. It is found by R.id.progressBar and lives alongside
     * progressContainer, separate from skipProgress, so the two must keep distinct IDs in the
     * layout.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final FrameLayout skipLayout;

    /**
     * Found by R.id.skipProgress, a separate ProgressBar from progressBar. Updating one has no
     * effect on the other.
     */
    @NonNull
    public final ProgressBar skipProgress;

    @NonNull
    public final Button vipButton;

    private SecondSplashLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ImageView logoView,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
            @NonNull FrameLayout skipLayout, @NonNull ProgressBar skipProgress,
            @NonNull Button vipButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.logoView = logoView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.skipLayout = skipLayout;
        this.skipProgress = skipProgress;
        this.vipButton = vipButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so the root comes back detached. The addView
        // branch attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.second_splash_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondSplashLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // Seven lookups run in the order adContainer, logoView, progressBar,
            // progressContainer, skipLayout, skipProgress, vipButton. Each first records its name.
            // If only vipButton and skipLayout are absent, the break happens at skipLayout, so the
            // exception names skipLayout and vipButton is never looked up.
            missingId = "adContainer";
            FrameLayout adContainer = rootView.findViewById(R.id.adContainer);
            if (adContainer == null) {
                break missingView;
            }

            missingId = "logoView";
            ImageView logoView = rootView.findViewById(R.id.logoView);
            if (logoView == null) {
                break missingView;
            }

            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingView;
            }

            missingId = "progressContainer";
            LinearLayout progressContainer = rootView.findViewById(R.id.progressContainer);
            if (progressContainer == null) {
                break missingView;
            }

            missingId = "skipLayout";
            FrameLayout skipLayout = rootView.findViewById(R.id.skipLayout);
            if (skipLayout == null) {
                break missingView;
            }

            missingId = "skipProgress";
            ProgressBar skipProgress = rootView.findViewById(R.id.skipProgress);
            if (skipProgress == null) {
                break missingView;
            }

            missingId = "vipButton";
            Button vipButton = rootView.findViewById(R.id.vipButton);
            if (vipButton == null) {
                break missingView;
            }

            // Only reached once all seven references are non-null. The root cast assumes a
            // FrameLayout and throws ClassCastException for any other type.
            return new SecondSplashLayoutBinding((FrameLayout) rootView, adContainer, logoView,
                    progressBar, progressContainer, skipLayout, skipProgress, vipButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
