/*
 * Binds request_layout, a LinearLayout root holding a single retry button. inflate builds and
 * optionally attaches the hierarchy, then bind finds the button or throws naming retryButton.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for request_layout.
 */
public final class RequestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button retryButton;

    private RequestLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching is done separately and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.request_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // With a single child, the label-and-break pattern reduces to one check. A null lookup
            // always yields "Missing required view with ID: retryButton".
            missingId = "retryButton";
            Button retryButton = rootView.findViewById(R.id.retryButton);
            if (retryButton == null) {
                break missingView;
            }

            // The cast requires a LinearLayout root, and any other type throws ClassCastException.
            return new RequestLayoutBinding((LinearLayout) rootView, retryButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
