/*
 * Shows a two-section dialog whose section visibility comes from boolean arguments. The
 * phone-state key controls the top section and the storage key controls the bottom one. The flags
 * are read once in parseArguments and have no setter. Primary closes the dialog and notifies the
 * listener; secondary only notifies.
 */
package app.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.DialogVisibilityBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.ClickUtils;

import app.config.Constants;

public class VisibilityDialog extends BaseDialog {

    private DialogVisibilityBinding binding;
    private VisibilityListener listener;
    private boolean topVisible;
    /**
     * Here true shows a section, which is the opposite of ToggleDialog, where true hides a row.
     */
    private boolean bottomVisible;

    public static VisibilityDialog newInstance(Bundle arguments) {
        VisibilityDialog dialog = new VisibilityDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected View createContentView() {
        binding = DialogVisibilityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void refreshViews() {
        // Example: top true and bottom false gives a visible top, a hidden bottom and a hidden
        // divider. The divider is never set visible here, so it only keeps its layout state when
        // both flags are true.
        if (topVisible) {
            binding.topLayout.setVisibility(View.VISIBLE);
        } else {
            binding.topLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        if (bottomVisible) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupListeners() {
        binding.btnPrimary.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    // Dismisses only when a listener is set, and then reports onPrimaryClick.
                    dismiss();
                    listener.onPrimaryClick();
                }
            }
        });
        binding.btnSecondary.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null) {
                    // Secondary leaves the dialog open.
                    listener.onSecondaryClick();
                }
            }
        });
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key reads as false, which hides that section.
            topVisible = arguments.getBoolean(Constants.PermissionKeys.PHONE_STATE, false);
            bottomVisible = arguments.getBoolean(Constants.PermissionKeys.STORAGE, false);
        }
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * 按钮点击监听器接口
     */
    public interface VisibilityListener {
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
