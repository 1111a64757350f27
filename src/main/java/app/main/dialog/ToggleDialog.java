/*
 * Shows a prompt with one row for phone state and one for storage, and hides each row whose grant
 * flag is true. The flags come from the Bundle passed to newInstance and are read in
 * parseArguments under the Constants.PermissionKeys keys. updateVisibility can change them later
 * and stores them, so refreshViews reapplies the latest pair. Close and open clicks go to a
 * ToggleListener.
 */
package app.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.FirstPermissionDialogBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.ClickUtils;

import app.config.Constants;

public class ToggleDialog extends BaseDialog {
    private FirstPermissionDialogBinding binding;
    private ToggleListener listener;
    /**
     * These stay false for a null Bundle or a missing key, and then both rows are shown.
     */
    private boolean phoneGranted;
    private boolean storageGranted;

    public static ToggleDialog newInstance(Bundle arguments) {
        ToggleDialog dialog = new ToggleDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected View createContentView() {
        binding = FirstPermissionDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void refreshViews() {
        // Reapplies the stored flags, which come from parseArguments or a later updateVisibility
        // call.
        updateVisibility(phoneGranted, storageGranted);
    }

    @Override
    protected void setupListeners() {
        binding.ivClose.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    // Close dismisses only when a listener is set, and then reports
                    // onPrimaryClick.
                    dismiss();
                    listener.onPrimaryClick();
                }
            }
        });
        binding.btnOpen.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    // Open keeps the dialog showing. updateVisibility can then hide rows while it
                    // stays open.
                    listener.onSecondaryClick();
                }
            }
        });
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        if (arguments != null) {
            phoneGranted = arguments.getBoolean(Constants.PermissionKeys.PHONE_STATE, false);
            storageGranted = arguments.getBoolean(Constants.PermissionKeys.STORAGE, false);
        }
    }

    /**
     * Writes to binding, so it needs the content view to be inflated first. Example: phone true
     * and storage false hides llPhoneState and shows llSd.
     */
    public void updateVisibility(boolean phoneGranted, boolean storageGranted) {
        this.phoneGranted = phoneGranted;
        this.storageGranted = storageGranted;
        if (phoneGranted) {
            binding.llPhoneState.setVisibility(View.GONE);
        } else {
            binding.llPhoneState.setVisibility(View.VISIBLE);
        }
        if (storageGranted) {
            binding.llSd.setVisibility(View.GONE);
        } else {
            binding.llSd.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    /**
     * 按钮点击监听器接口
     */
    public interface ToggleListener {
        /**
         * 主按钮点击回调
         */
        void onPrimaryClick();

        /**
         * 副按钮点击回调
         */
        void onSecondaryClick();
    }
}
