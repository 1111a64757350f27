/*
 * Binds the visibility dialog: a LinearLayout root containing top and bottom LinearLayouts,
 * primary and secondary buttons and a divider. inflate creates the hierarchy and optionally adds
 * it to a parent, and bind resolves all five children. A caller can toggle any of them through the
 * returned fields without further lookups.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

/**
 * Binding for dialog_visibility.
 */
public final class DialogVisibilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnSecondary;

    /**
     * The divider is typed as a plain View, so bind accepts whatever widget carries that ID
     * without a narrowing cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout topLayout;

    private DialogVisibilityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull Button btnPrimary,
            @NonNull Button btnSecondary, @NonNull View divider, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.divider = divider;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVisibilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, using the parent only for layout params. It is attached
        // by the explicit addView when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_visibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVisibilityBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // Five lookups run in field order, bottomLayout through topLayout, each preceded by
            // recording its name. The first null result jumps past the return, so a layout lacking
            // only topLayout still performs the first four lookups before failing with
            // "topLayout".
            missingId = "bottomLayout";
            LinearLayout bottomLayout = rootView.findViewById(R.id.bottomLayout);
            if (bottomLayout == null) {
                break missingView;
            }

            missingId = "btnPrimary";
            Button btnPrimary = rootView.findViewById(R.id.btnPrimary);
            if (btnPrimary == null) {
                break missingView;
            }

            missingId = "btnSecondary";
            Button btnSecondary = rootView.findViewById(R.id.btnSecondary);
            if (btnSecondary == null) {
                break missingView;
            }

            missingId = "divider";
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingView;
            }

            missingId = "topLayout";
            LinearLayout topLayout = rootView.findViewById(R.id.topLayout);
            if (topLayout == null) {
                break missingView;
            }

            // All five references are non-null here. The root itself is cast to LinearLayout, so a
            // different root type fails with ClassCastException.
            return new DialogVisibilityBinding((LinearLayout) rootView, bottomLayout, btnPrimary,
                    btnSecondary, divider, topLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
