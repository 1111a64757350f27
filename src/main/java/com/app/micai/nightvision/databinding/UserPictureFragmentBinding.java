/*
 * Binds the user_fragment_picture layout, keeping its LinearLayout root, a CommonTitle and a
 * RecyclerView as final fields. Both inflate overloads hand the new tree to bind. bind returns a
 * binding only when both children are found by ID and otherwise throws, naming the first absent
 * one.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;
import com.mier.common.widget.CommonTitle;

public final class UserPictureFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitle mCommonTitle;

    @NonNull
    public final RecyclerView rvPhoto;

    private UserPictureFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitle mCommonTitle, @NonNull RecyclerView rvPhoto) {
        this.rootView = rootView;
        this.mCommonTitle = mCommonTitle;
        this.rvPhoto = rvPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView below does, only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.user_fragment_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPictureFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        // The order is mCommonTitle then rvPhoto: with R.id.rvPhoto missing the message ends in
        // rvPhoto, and with both missing it ends in mCommonTitle.
        missingView: {
            missingId = "mCommonTitle";
            CommonTitle mCommonTitle = rootView.findViewById(R.id.mCommonTitle);
            if (mCommonTitle == null) {
                break missingView;
            }

            missingId = "rvPhoto";
            RecyclerView rvPhoto = rootView.findViewById(R.id.rvPhoto);
            if (rvPhoto == null) {
                break missingView;
            }

            // The cast requires a LinearLayout root, else it throws ClassCastException.
            return new UserPictureFragmentBinding((LinearLayout) rootView, mCommonTitle, rvPhoto);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
