/*
 * Puts the "gold" argument into the home_guest_gold text. Login dismisses the dialog and then
 * opens "/user/OneKeyAuthActivity" through ARouter; the close icon only dismisses.
 */
package app.module.home.dialog;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.GuestGoldDialogBinding;
import com.base.BaseDialogFragment;

/**
 * Offers a guest the registration gold ("gold"); the login button opens the login.
 */
public class GuestGoldDialog extends BaseDialogFragment {

    private GuestGoldDialogBinding binding;
    private int gold;

    public static GuestGoldDialog newInstance(Bundle bundle) {
        GuestGoldDialog dialog = new GuestGoldDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no bundle or no "gold" key, gold stays 0, and the text shows 0.
        if (bundle != null) {
            gold = bundle.getInt("gold");
        }
    }

    @Override
    protected View onCreateView() {
        binding = GuestGoldDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Needs binding from onCreateView and gold from readArguments, so both must run before
        // this.
        binding.tvGold.setText(getString(R.string.home_guest_gold, gold));
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        binding.btnLogin.setOnClickListener(v -> {
            // Dismissing first means the dialog is not left on screen when the login page opens.
            dismiss();
            ARouter.getInstance().build("/user/OneKeyAuthActivity").navigation();
        });
        // 关闭按钮
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
}
