/*
 * Puts the "gold" argument into the senior sign-in tip and sends taps on both sign buttons through
 * one shared click handler. The caller compares the id it receives with the two button ids to
 * choose plain or video sign-in. Sign taps leave the dialog open; the close icon dismisses it.
 */
package app.module.home.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.SignDialogBinding;
import com.base.BaseDialogFragment;

import app.user.callback.IndexListener;

/**
 * In this sign-in dialog, btn_sign signs in and btn_sign_senior signs in with a reward video worth "gold" more.
 * Both hand the clicked view id to the IndexListener.
 */
public class SignDialog extends BaseDialogFragment {

    private SignDialogBinding binding;
    private IndexListener indexListener;
    private int gold;

    public static SignDialog newInstance(Bundle bundle) {
        SignDialog dialog = new SignDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no bundle or no "gold" key, the amount is 0 and the tip shows 0.
        if (bundle != null) {
            gold = bundle.getInt("gold");
        }
    }

    @Override
    protected View onCreateView() {
        binding = SignDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Needs binding from onCreateView and gold from readArguments, so those must run first.
        binding.tvSignSeniorTip.setText(getString(R.string.home_sign_senior_tip, gold));
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        // Shared by both buttons; the listener has no null check, so it must be set before the
        // first tap.
        View.OnClickListener onClick = v -> indexListener.onIndexChanged(v.getId());
        binding.btnSign.setOnClickListener(onClick);
        binding.btnSignSenior.setOnClickListener(onClick);
        // 关闭按钮
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
}
