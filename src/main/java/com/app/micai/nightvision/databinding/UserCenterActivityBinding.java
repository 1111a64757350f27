/*
 * Binds the user_center_activity layout, a LinearLayout root with fifteen child views of mixed
 * types: a Button, a FrameLayout, two ImageViews, a LinearLayout, a CommonTitle, two SwitchCompats
 * and seven TextViews. The fields are final and public, set once by the private constructor. bind
 * resolves the children one at a time with findViewById, a search of the whole subtree, and stops
 * at the first one missing. An instance therefore exists only when all fifteen were found.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;
import com.mier.common.widget.CommonTitle;

public final class UserCenterActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the LinearLayout type instead of
     * View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogOut;

    /**
     * Looked up through R.id.fl_ad, while the sibling ivAd uses R.id.ivAd; both styles of ID
     * appear in this layout.
     */
    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final CommonTitle mCommonTitle;

    @NonNull
    public final SwitchCompat scSound;

    @NonNull
    public final SwitchCompat scVibrate;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvBuyVip;

    @NonNull
    public final TextView tvFeedBack;

    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvPrivacyProtocol;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVipDate;

    /**
     * Private: only bind calls it, after checking all fifteen lookups, so the NonNull annotations
     * hold for every argument.
     */
    private UserCenterActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogOut,
            @NonNull FrameLayout flAd, @NonNull ImageView ivAd, @NonNull ImageView ivUserIcon,
            @NonNull LinearLayout llVip, @NonNull CommonTitle mCommonTitle,
            @NonNull SwitchCompat scSound, @NonNull SwitchCompat scVibrate, @NonNull TextView tvAbout,
            @NonNull TextView tvBuyVip, @NonNull TextView tvFeedBack, @NonNull TextView tvGoldNum,
            @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUserName,
            @NonNull TextView tvVipDate) {
        this.rootView = rootView;
        this.btnLogOut = btnLogOut;
        this.flAd = flAd;
        this.ivAd = ivAd;
        this.ivUserIcon = ivUserIcon;
        this.llVip = llVip;
        this.mCommonTitle = mCommonTitle;
        this.scSound = scSound;
        this.scVibrate = scVibrate;
        this.tvAbout = tvAbout;
        this.tvBuyVip = tvBuyVip;
        this.tvFeedBack = tvFeedBack;
        this.tvGoldNum = tvGoldNum;
        this.tvPrivacyProtocol = tvPrivacyProtocol;
        this.tvUserName = tvUserName;
        this.tvVipDate = tvVipDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only informs layout params, and addView below
        // attaches when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.user_center_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is a tree search, so bind costs up to fifteen traversals; keep one binding per
     * inflated view instead of calling bind repeatedly.
     */
    @NonNull
    public static UserCenterActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is rewritten before every lookup, and a null result breaks out of the labeled
        // block straight to the throw. For example, if the layout lacks R.id.scVibrate, the seven
        // lookups before it succeed, the remaining seven never run, and the exception ends with
        // scVibrate.
        missingView: {
            missingId = "btnLogOut";
            Button btnLogOut = rootView.findViewById(R.id.btnLogOut);
            if (btnLogOut == null) {
                break missingView;
            }

            missingId = "flAd";
            FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
            if (flAd == null) {
                break missingView;
            }

            missingId = "ivAd";
            ImageView ivAd = rootView.findViewById(R.id.ivAd);
            if (ivAd == null) {
                break missingView;
            }

            missingId = "ivUserIcon";
            ImageView ivUserIcon = rootView.findViewById(R.id.ivUserIcon);
            if (ivUserIcon == null) {
                break missingView;
            }

            missingId = "llVip";
            LinearLayout llVip = rootView.findViewById(R.id.llVip);
            if (llVip == null) {
                break missingView;
            }

            missingId = "mCommonTitle";
            // findViewById's result is cast to the declared type, so a view of another class at
            // this ID fails with ClassCastException rather than producing a null.
            CommonTitle mCommonTitle = rootView.findViewById(R.id.mCommonTitle);
            if (mCommonTitle == null) {
                break missingView;
            }

            missingId = "scSound";
            SwitchCompat scSound = rootView.findViewById(R.id.scSound);
            if (scSound == null) {
                break missingView;
            }

            missingId = "scVibrate";
            SwitchCompat scVibrate = rootView.findViewById(R.id.scVibrate);
            if (scVibrate == null) {
                break missingView;
            }

            missingId = "tvAbout";
            TextView tvAbout = rootView.findViewById(R.id.tvAbout);
            if (tvAbout == null) {
                break missingView;
            }

            missingId = "tvBuyVip";
            TextView tvBuyVip = rootView.findViewById(R.id.tvBuyVip);
            if (tvBuyVip == null) {
                break missingView;
            }

            missingId = "tvFeedBack";
            TextView tvFeedBack = rootView.findViewById(R.id.tvFeedBack);
            if (tvFeedBack == null) {
                break missingView;
            }

            missingId = "tvGoldNum";
            TextView tvGoldNum = rootView.findViewById(R.id.tvGoldNum);
            if (tvGoldNum == null) {
                break missingView;
            }

            missingId = "tvPrivacyProtocol";
            TextView tvPrivacyProtocol = rootView.findViewById(R.id.tvPrivacyProtocol);
            if (tvPrivacyProtocol == null) {
                break missingView;
            }

            missingId = "tvUserName";
            TextView tvUserName = rootView.findViewById(R.id.tvUserName);
            if (tvUserName == null) {
                break missingView;
            }

            missingId = "tvVipDate";
            TextView tvVipDate = rootView.findViewById(R.id.tvVipDate);
            if (tvVipDate == null) {
                break missingView;
            }

            // The argument order must match the constructor's parameter order. Several arguments
            // share the TextView type, so a swap would compile yet bind the wrong views.
            return new UserCenterActivityBinding((LinearLayout) rootView, btnLogOut, flAd, ivAd,
                    ivUserIcon, llVip, mCommonTitle, scSound, scVibrate, tvAbout, tvBuyVip,
                    tvFeedBack, tvGoldNum, tvPrivacyProtocol, tvUserName, tvVipDate);
        }
        // Reached only through a break, never by falling through, because the block's last
        // statement returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
