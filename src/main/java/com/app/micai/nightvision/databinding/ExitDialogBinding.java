/*
 * Inflates or wraps the dialog_exit layout and keeps final, typed references to its
 * PercentFrameLayout root and four child views. Both inflate overloads build the tree and pass it
 * to bind. bind resolves each child by ID and constructs the binding only when all four are found,
 * so a returned instance holds no null view.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final PercentFrameLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivAd;

    private ExitDialogBinding(@NonNull PercentFrameLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull FrameLayout flAd, @NonNull ImageView ivAd) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.flAd = flAd;
        this.ivAd = ivAd;
    }

    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. The parent only supplies layout params, and
        // addView below does the attaching, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is reassigned before each lookup, and any failed lookup breaks out of the
        // labeled block to the throw, so the message names the first absent view in order. If only
        // btn_exit_app_confirm is absent, it ends with btnExitAppConfirm.
        missingView: {
            missingId = "btnExitAppCancel";
            Button btnCancel = rootView.findViewById(R.id.btn_exit_app_cancel);
            if (btnCancel == null) {
                break missingView;
            }

            missingId = "btnExitAppConfirm";
            Button btnConfirm = rootView.findViewById(R.id.btn_exit_app_confirm);
            if (btnConfirm == null) {
                break missingView;
            }

            missingId = "flAd";
            FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
            if (flAd == null) {
                break missingView;
            }

            missingId = "ivAd";
            ImageView ivAd = rootView.findViewById(R.id.iv_ad);
            if (ivAd == null) {
                break missingView;
            }

            // The cast throws ClassCastException if the bound view is not a PercentFrameLayout.
            return new ExitDialogBinding((PercentFrameLayout) rootView, btnCancel, btnConfirm, flAd,
                    ivAd);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
