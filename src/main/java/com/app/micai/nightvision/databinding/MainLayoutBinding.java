/*
 * Binds main_layout, whose only exposed view is its FrameLayout root. inflate creates the layout,
 * optionally adds it to a parent, and bind wraps the root without looking up any children.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for main_layout.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MainLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // No child lookups happen, so no missing-view exception is possible. The only failure is a
        // ClassCastException when the root is not a FrameLayout.
        return new MainLayoutBinding((FrameLayout) rootView);
    }
}
