/*
 * Binds the update dialog, which holds a title, a content text and cancel and update buttons under
 * a LinearLayout root. Both inflate overloads funnel into bind, so every instance has passed the
 * same checks. bind resolves the four children in declaration order and stops at the first missing
 * one. The resulting fields are final and never null.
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
 * Binding for dialog_update.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so an instance only ever comes from bind, after all four views
     * were found.
     */
    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnUpdate, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. addView runs afterwards when requested, and with
        // attachToParent true but a null parent it throws.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // Four checks run in sequence, and each first records the name it is about to look up.
            // If tvContent and tvTitle were both absent, the break happens at tvContent and the
            // exception reads "Missing required view with ID: tvContent".
            missingId = "btnCancel";
            Button btnCancel = rootView.findViewById(R.id.btnCancel);
            if (btnCancel == null) {
                break missingView;
            }

            missingId = "btnUpdate";
            Button btnUpdate = rootView.findViewById(R.id.btnUpdate);
            if (btnUpdate == null) {
                break missingView;
            }

            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tvContent);
            if (tvContent == null) {
                break missingView;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingView;
            }

            // Only this line constructs the binding, and the root cast assumes the layout's top
            // element is a LinearLayout.
            return new DialogUpdateBinding((LinearLayout) rootView, btnCancel, btnUpdate, tvContent,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
