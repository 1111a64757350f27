/*
 * Wraps the confirm dialog's LinearLayout root with its cancel and confirm buttons. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates,
 * optionally attaches, then hands the root to bind. bind fails fast with a NullPointerException
 * naming the first absent child.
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
 * Binding for dialog_confirm.
 */
public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but false gives the root layout params from that parent without
        // adding it. Adding it is left to the branch below.
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // Lookups run in a fixed order, cancel then confirm. The message therefore reports
            // only the first missing ID, even when both are absent.
            missingId = "btnCancel";
            Button btnCancel = rootView.findViewById(R.id.btnCancel);
            if (btnCancel == null) {
                break missingView;
            }

            missingId = "btnConfirm";
            Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingView;
            }

            // Reached only when every lookup succeeded. A root that is not a LinearLayout fails
            // here with ClassCastException rather than the missing-view exception.
            return new DialogConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
