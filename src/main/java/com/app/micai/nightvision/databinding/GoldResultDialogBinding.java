/*
 * Binds the dialog_gold_result layout: a RelativeLayout root holding a Button, an ImageView, a
 * LinearLayout and two TextViews, each kept as a final field. inflate produces the view tree and
 * hands it to bind. bind resolves the five children by ID in a fixed order and throws on the first
 * one not found, so every returned binding is complete.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

public final class GoldResultDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGoldNum;

    private GoldResultDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
            @NonNull ImageView ivTop, @NonNull LinearLayout llRoot, @NonNull TextView tvContent,
            @NonNull TextView tvGoldNum) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivTop = ivTop;
        this.llRoot = llRoot;
        this.tvContent = tvContent;
        this.tvGoldNum = tvGoldNum;
    }

    /**
     * Overrides the ViewBinding contract with the narrower RelativeLayout type, letting callers
     * use it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so one path serves both cases. When a parent is given it only
        // shapes the root's layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_gold_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldResultDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId always holds the name of the lookup about to run, so the exception text
        // identifies the failing ID. For example, a layout lacking R.id.tv_content yields a
        // message ending in tvContent after btnClose, ivTop and llRoot were found.
        missingView: {
            missingId = "btnClose";
            Button btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                break missingView;
            }

            missingId = "ivTop";
            ImageView ivTop = rootView.findViewById(R.id.ivTop);
            if (ivTop == null) {
                break missingView;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.llRoot);
            if (llRoot == null) {
                break missingView;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingView;
            }

            missingId = "tvGoldNum";
            TextView tvGoldNum = rootView.findViewById(R.id.tvGoldNum);
            if (tvGoldNum == null) {
                break missingView;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new GoldResultDialogBinding((RelativeLayout) rootView, btnClose, ivTop, llRoot,
                    tvContent, tvGoldNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
