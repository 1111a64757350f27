/*
 * Binds the vip_success_dialog layout to a close button and a title text view under a LinearLayout
 * root. Use inflate to build the views or bind to wrap a tree that already exists. Either way both
 * children are looked up by id, and a missing one ends in a NullPointerException that names it.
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
 * Binding for vip_success_dialog.
 */
public final class VipSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final TextView tvTitle;

    private VipSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand keeps the returned view as the layout root,
        // which bind's cast relies on.
        View root = inflater.inflate(R.layout.vip_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipSuccessDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run btnClose first, then tvTitle. If both are missing, only btnClose is
        // reported, because the first break leaves the block.
        missingView: {
            missingId = "btnClose";
            Button btnClose = rootView.findViewById(R.id.btnClose);
            if (btnClose == null) {
                break missingView;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingView;
            }

            return new VipSuccessDialogBinding((LinearLayout) rootView, btnClose, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
