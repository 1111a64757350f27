/*
 * Binds the skin picker dialog, whose root is a HorizontalScrollView wrapping a LinearLayout of
 * skins. inflate builds the hierarchy and optionally attaches it, then bind finds the inner
 * LinearLayout or throws naming llSkins.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for dialog_skin.
 */
public final class SkinDialogBinding implements ViewBinding {
    /**
     * The root is a HorizontalScrollView, not a layout, so getRoot returns the scrolling
     * container. Items go into llSkins, its inner LinearLayout.
     */
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout llSkins;

    private SkinDialogBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout llSkins) {
        this.rootView = rootView;
        this.llSkins = llSkins;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SkinDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with layout params from the parent. Attaching is explicit and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkinDialogBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            missingId = "llSkins";
            LinearLayout llSkins = rootView.findViewById(R.id.llSkins);
            if (llSkins == null) {
                break missingView;
            }

            // A root of any type other than HorizontalScrollView fails here with
            // ClassCastException, after llSkins was already found.
            return new SkinDialogBinding((HorizontalScrollView) rootView, llSkins);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
