/*
 * Binds the title_bar layout. inflate builds the view tree and passes it to bind, which finds the
 * back icon and title by id and throws if either is missing. The root RelativeLayout is also
 * exposed as rlTitle, so the binding holds that view under two fields.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for title_bar, the back icon and title of the web screens.
 */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the layout root take its layout params from it. Adding the view by
        // hand afterwards means the returned view is always the layout's own root, never the
        // parent.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first writes its id into missingId. Breaking out on a null view then leaves
        // the name of the first missing child for the exception message.
        missingView: {
            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingView;
            }

            // rlTitle has no lookup because the root view itself is the title container. The cast
            // throws ClassCastException if bind is given a root that is not a RelativeLayout.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingView;
            }

            return new TitleBarBinding((RelativeLayout) rootView, ivBack, rlTitle, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
