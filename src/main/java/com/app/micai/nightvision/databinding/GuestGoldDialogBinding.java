/*
 * Binds the guest gold dialog, a LinearLayout root containing a login button, a close image and a
 * gold text. Both inflate overloads end in bind, which resolves the three children in order. It
 * throws a NullPointerException carrying the recorded name of the first one not found.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for dialog_guest_gold.
 */
public final class GuestGoldDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGold;

    private GuestGoldDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull ImageView ivClose, @NonNull TextView tvGold) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ivClose = ivClose;
        this.tvGold = tvGold;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestGoldDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestGoldDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params. The explicit addView
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_guest_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestGoldDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // The name put into the error message differs from the looked-up ID. Here
            // btnGuestLogin is reported for R.id.btn_guest_login, and tvGuestGold for
            // R.id.tv_guest_gold. Search the layout for the underscored form when tracking down a
            // failure.
            missingId = "btnGuestLogin";
            Button btnLogin = rootView.findViewById(R.id.btn_guest_login);
            if (btnLogin == null) {
                break missingView;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.ivClose);
            if (ivClose == null) {
                break missingView;
            }

            missingId = "tvGuestGold";
            TextView tvGold = rootView.findViewById(R.id.tv_guest_gold);
            if (tvGold == null) {
                break missingView;
            }

            // The three fields are filled in lookup order. The root must be a LinearLayout or the
            // cast throws.
            return new GuestGoldDialogBinding((LinearLayout) rootView, btnLogin, ivClose, tvGold);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
