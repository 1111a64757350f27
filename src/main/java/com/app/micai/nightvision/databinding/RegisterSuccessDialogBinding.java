/*
 * Binds the dialog_register_success layout, a RelativeLayout root with a Button, an ImageView, a
 * LinearLayout and a TextView held as final fields. Every path, through either inflate overload or
 * a direct bind on an existing view, ends in bind. bind either finds all four children or throws,
 * so no field is ever null.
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

public final class RegisterSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnWatchVideo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvGold;

    private RegisterSuccessDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnWatchVideo, @NonNull ImageView ivClose,
            @NonNull LinearLayout llRoot, @NonNull TextView tvGold) {
        this.rootView = rootView;
        this.btnWatchVideo = btnWatchVideo;
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.tvGold = tvGold;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView so it happens after inflation; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterSuccessDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup breaks to the throw with missingId still naming that lookup. The
        // names follow the IDs, not the fields: a missing R.id.btn_register_success_watch_video
        // reports btnRegisterSuccessWatchVideo, while the field is btnWatchVideo.
        missingView: {
            missingId = "btnRegisterSuccessWatchVideo";
            Button btnWatchVideo = rootView.findViewById(R.id.btn_register_success_watch_video);
            if (btnWatchVideo == null) {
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

            // Likewise reported as tvRegisterSuccessGold, though stored in tvGold.
            missingId = "tvRegisterSuccessGold";
            TextView tvGold = rootView.findViewById(R.id.tv_register_success_gold);
            if (tvGold == null) {
                break missingView;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new RegisterSuccessDialogBinding((RelativeLayout) rootView, btnWatchVideo,
                    ivClose, llRoot, tvGold);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
