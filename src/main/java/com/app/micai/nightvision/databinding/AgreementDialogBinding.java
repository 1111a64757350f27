/*
 * Holds typed references to the agreement dialog's root LinearLayout and its agree and disagree
 * buttons. Callers either use an inflate overload, which always ends in bind, or call bind on a
 * view they inflated themselves. bind looks up each child by ID and builds the binding only after
 * both buttons are found.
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
 * Binding for agreement_dialog.
 */
public final class AgreementDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnDisagree;

    private AgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull Button btnDisagree) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, while false
        // keeps the root detached. The explicit addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // missingId is updated before each lookup, so a null result breaks out of the label
            // with the name of that view. If both buttons are absent, the message names btnAgree,
            // which is checked first.
            missingId = "btnAgree";
            Button btnAgree = rootView.findViewById(R.id.btnAgree);
            if (btnAgree == null) {
                break missingView;
            }

            missingId = "btnDisagree";
            Button btnDisagree = rootView.findViewById(R.id.btnDisagree);
            if (btnDisagree == null) {
                break missingView;
            }

            return new AgreementDialogBinding((LinearLayout) rootView, btnAgree, btnDisagree);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
