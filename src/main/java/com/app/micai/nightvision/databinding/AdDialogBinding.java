/*
 * Gives typed access to the ad_dialog layout: three buttons and one text view under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind throws a NullPointerException naming
 * the first of the four ids, in lookup order, that it cannot find.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for ad_dialog.
 */
public final class AdDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot, and typed LinearLayout because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnOpenVip;

    @NonNull
    public final TextView tvOneKeyAuth;

    /**
     * Only bind calls this. The three Button parameters share a type, so their order must match
     * the call in bind.
     */
    private AdDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnConfirm, @NonNull Button btnOpenVip,
            @NonNull TextView tvOneKeyAuth) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.btnOpenVip = btnOpenVip;
        this.tvOneKeyAuth = tvOneKeyAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root because attachToRoot is false. Attaching, if asked,
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // A break from any lookup skips the return and reaches the throw, with missingId naming
        // that lookup's id.
        missingView: {
            missingId = "btnClose";
            Button btnClose = rootView.findViewById(R.id.btnClose);
            if (btnClose == null) {
                break missingView;
            }

            missingId = "btnConfirm";
            Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm == null) {
                break missingView;
            }

            missingId = "btnOpenVip";
            Button btnOpenVip = rootView.findViewById(R.id.btnOpenVip);
            if (btnOpenVip == null) {
                break missingView;
            }

            missingId = "tvOneKeyAuth";
            TextView tvOneKeyAuth = rootView.findViewById(R.id.tvOneKeyAuth);
            if (tvOneKeyAuth == null) {
                break missingView;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // children were found.
            return new AdDialogBinding((LinearLayout) rootView, btnClose, btnConfirm, btnOpenVip,
                    tvOneKeyAuth);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
