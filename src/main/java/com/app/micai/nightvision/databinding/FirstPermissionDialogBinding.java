/*
 * Wraps the dialog_first_permission layout, exposing its LinearLayout root plus one Button, one
 * ImageView and two nested LinearLayouts as final fields. The two inflate overloads funnel into
 * bind. bind looks up each child by ID and either returns a fully populated binding or throws, so
 * callers never check fields for null.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

public final class FirstPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOpen;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llPhoneState;

    @NonNull
    public final LinearLayout llSd;

    private FirstPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
            @NonNull ImageView ivClose, @NonNull LinearLayout llPhoneState,
            @NonNull LinearLayout llSd) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.ivClose = ivClose;
        this.llPhoneState = llPhoneState;
        this.llSd = llSd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and not attaching; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_first_permission, parent, false);
        // Inflation always passes false, so addView here is the only place the root is attached;
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstPermissionDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run btnOpen, ivClose, llPhoneState, llSd and stop at the first null; with both
        // ivClose and llSd absent, only ivClose is reported.
        missingView: {
            missingId = "btnOpen";
            Button btnOpen = rootView.findViewById(R.id.btnOpen);
            if (btnOpen == null) {
                break missingView;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.ivClose);
            if (ivClose == null) {
                break missingView;
            }

            missingId = "llPhoneState";
            LinearLayout llPhoneState = rootView.findViewById(R.id.llPhoneState);
            if (llPhoneState == null) {
                break missingView;
            }

            missingId = "llSd";
            LinearLayout llSd = rootView.findViewById(R.id.llSd);
            if (llSd == null) {
                break missingView;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new FirstPermissionDialogBinding((LinearLayout) rootView, btnOpen, ivClose,
                    llPhoneState, llSd);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
