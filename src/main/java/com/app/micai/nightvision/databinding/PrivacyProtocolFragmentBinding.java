/*
 * Binds the user_fragment_pirvacy_protocol layout, exposing a FrameLayout and a nested
 * TitleBarBinding alongside the LinearLayout root. bind finds both children by ID and wraps the
 * title view in its own binding, so the title's children are reached through titleBar rather than
 * directly.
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

public final class PrivacyProtocolFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TitleBarBinding titleBar;

    private PrivacyProtocolFragmentBinding(@NonNull LinearLayout rootView,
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
    public static PrivacyProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, never by the inflater; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.user_fragment_pirvacy_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyProtocolFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            missingId = "flContent";
            FrameLayout flContent = rootView.findViewById(R.id.flContent);
            if (flContent == null) {
                break missingView;
            }

            // The message uses rlTitle, the ID's name, even though the field is titleBar.
            missingId = "rlTitle";
            // Fetched as a plain View because only TitleBarBinding.bind needs its concrete type.
            // Any exception raised inside that call propagates as is and bypasses this method's
            // missingId message.
            View rlTitle = rootView.findViewById(R.id.rlTitle);
            if (rlTitle == null) {
                break missingView;
            }
            TitleBarBinding titleBar = TitleBarBinding.bind(rlTitle);

            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new PrivacyProtocolFragmentBinding((LinearLayout) rootView, flContent, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
