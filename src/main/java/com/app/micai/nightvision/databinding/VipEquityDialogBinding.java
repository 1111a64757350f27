/*
 * Binds the vip_equity_dialog layout: a close button, a confirm button and a RecyclerView for the
 * equity list, all under a LinearLayout root. inflate builds the tree and calls bind. bind
 * resolves the three children by id in order and throws on the first one it cannot find, so a
 * returned binding has all three fields non-null.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for vip_equity_dialog.
 */
public final class VipEquityDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RecyclerView rvEquity;

    private VipEquityDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnConfirm, @NonNull RecyclerView rvEquity) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.rvEquity = rvEquity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipEquityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipEquityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when asked. This way bind
        // always gets the layout's own root.
        View root = inflater.inflate(R.layout.vip_equity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipEquityDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before every lookup, so a break carries the id that failed. For
        // example, a layout without rvEquity passes both button checks and throws "Missing
        // required view with ID: rvEquity".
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

            missingId = "rvEquity";
            RecyclerView rvEquity = rootView.findViewById(R.id.rvEquity);
            if (rvEquity == null) {
                break missingView;
            }

            // The cast assumes the layout's top view is a LinearLayout.
            return new VipEquityDialogBinding((LinearLayout) rootView, btnClose, btnConfirm,
                    rvEquity);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
