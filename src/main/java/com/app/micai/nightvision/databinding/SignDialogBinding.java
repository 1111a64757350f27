/*
 * Binds the dialog_sign layout, whose PercentRelativeLayout root contains two Buttons, a
 * FrameLayout, an ImageView, a LinearLayout and a TextView, all kept as final fields. The inflate
 * overloads create the tree and pass it to bind. bind checks the six children in declaration order
 * and builds the binding only when every one is present; otherwise it throws, naming the first
 * absent ID.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

public final class SignDialogBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final Button btnSign;

    @NonNull
    public final Button btnSignSenior;

    @NonNull
    public final FrameLayout flDialogSignAd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvSignSeniorTip;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * argument for null.
     */
    private SignDialogBinding(@NonNull PercentRelativeLayout rootView, @NonNull Button btnSign,
            @NonNull Button btnSignSenior, @NonNull FrameLayout flDialogSignAd,
            @NonNull ImageView ivClose, @NonNull LinearLayout llRoot,
            @NonNull TextView tvSignSeniorTip) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.btnSignSenior = btnSignSenior;
        this.flDialogSignAd = flDialogSignAd;
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.tvSignSeniorTip = tvSignSeniorTip;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is left detached and its layout
        // attributes are not matched to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView below attaches only when asked and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // The set-then-check order matters: missingId must be assigned before each findViewById so
        // the break carries the right name. If btn_sign and btn_sign_senior exist but
        // fl_dialog_sign_ad does not, the text ends with flDialogSignAd and the last three lookups
        // never run.
        missingView: {
            missingId = "btnSign";
            Button btnSign = rootView.findViewById(R.id.btn_sign);
            if (btnSign == null) {
                break missingView;
            }

            missingId = "btnSignSenior";
            Button btnSignSenior = rootView.findViewById(R.id.btn_sign_senior);
            if (btnSignSenior == null) {
                break missingView;
            }

            missingId = "flDialogSignAd";
            FrameLayout flDialogSignAd = rootView.findViewById(R.id.fl_dialog_sign_ad);
            if (flDialogSignAd == null) {
                break missingView;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.ivClose);
            if (ivClose == null) {
                break missingView;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.llRoot);
            if (llRoot == null) {
                break missingView;
            }

            missingId = "tvSignSeniorTip";
            TextView tvSignSeniorTip = rootView.findViewById(R.id.tv_sign_senior_tip);
            if (tvSignSeniorTip == null) {
                break missingView;
            }

            // A ClassCastException here means the root is not a PercentRelativeLayout.
            return new SignDialogBinding((PercentRelativeLayout) rootView, btnSign, btnSignSenior,
                    flDialogSignAd, ivClose, llRoot, tvSignSeniorTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
