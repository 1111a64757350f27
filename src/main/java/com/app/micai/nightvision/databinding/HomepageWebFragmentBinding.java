/*
 * Binds the web home page fragment: a LinearLayout root with a content FrameLayout and an included
 * title bar. bind first finds the content container, then finds the title bar's root view and
 * hands it to TitleBarBinding.bind. The title bar is thus exposed as its own binding rather than
 * as loose views.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for homepage_web_fragment, a title bar over the web content.
 */
public final class HomepageWebFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * This nested binding is built from the view with ID rlTitle. Its children are reached through
     * this object rather than through fields of this class.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    private HomepageWebFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomepageWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.homepage_web_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageWebFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            missingId = "flContent";
            FrameLayout flContent = rootView.findViewById(R.id.flContent);
            if (flContent == null) {
                break missingView;
            }

            // The included title bar is found by its root ID rlTitle. A null result is reported
            // under that name before TitleBarBinding is ever called.
            missingId = "rlTitle";
            View rlTitle = rootView.findViewById(R.id.rlTitle);
            if (rlTitle == null) {
                break missingView;
            }
            // Any failure inside TitleBarBinding.bind propagates out of this method unchanged,
            // since nothing here catches it.
            TitleBarBinding titleBar = TitleBarBinding.bind(rlTitle);

            return new HomepageWebFragmentBinding((LinearLayout) rootView, flContent, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
