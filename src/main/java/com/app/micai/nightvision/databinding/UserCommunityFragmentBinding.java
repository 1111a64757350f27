/*
 * Binds the user_fragment_community layout: a LinearLayout root with a FrameLayout and a title
 * view that is wrapped in its own TitleBarBinding. inflate builds the tree and calls bind. bind
 * finds both children by ID and throws on the first one missing, so titleBar and flContent are
 * never null.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;

public final class UserCommunityFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TitleBarBinding titleBar;

    private UserCommunityFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; addView attaches afterwards only on request, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.user_fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommunityFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        missingView: {
            // The flContent lookup runs first, so if both IDs are absent the message names
            // flContent.
            missingId = "flContent";
            FrameLayout flContent = rootView.findViewById(R.id.flContent);
            if (flContent == null) {
                break missingView;
            }

            missingId = "rlTitle";
            View rlTitle = rootView.findViewById(R.id.rlTitle);
            if (rlTitle == null) {
                break missingView;
            }
            // Any exception thrown here propagates as is, not through this method's missingId
            // message. The ID name rlTitle and the field name titleBar differ.
            TitleBarBinding titleBar = TitleBarBinding.bind(rlTitle);

            return new UserCommunityFragmentBinding((LinearLayout) rootView, flContent, titleBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
