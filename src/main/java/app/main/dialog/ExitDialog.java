/*
 * Asks whether to leave the app. Confirming dismisses the dialog, notifies the optional
 * ExitListener and then ends the app. Cancelling only dismisses the dialog and notifies the
 * listener.
 */
package app.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.ExitDialogBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;

/**
 * 退出确认弹框
 */
public class ExitDialog extends BaseDialog {

    ExitDialogBinding binding;
    /**
     * Optional. When it is null, both buttons still dismiss the dialog, and confirm still ends the
     * app.
     */
    private ExitListener listener;

    public static ExitDialog newInstance() {
        return new ExitDialog();
    }
    /**
     * 设置退出监听器
     */
    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView() {
        binding = ExitDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void parseArguments(Bundle arguments) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void refreshViews() {

    }

    @Override
    protected void setupListeners() {
        // 退出按钮点击监听
        binding.btnConfirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Order is dismiss, then onExit, then exitApp. onExit is the last code to run
                // before the app ends, and exitApp runs even when no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onExit();
                }
                AppUtils.exitApp();
            }
        });

        // 取消按钮点击监听
        binding.btnCancel.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Cancel always dismisses, whether or not a listener is set.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 退出监听器接口
     */
    public interface ExitListener {
        /**
         * 确认退出回调
         */
        void onExit();

        /**
         * 取消退出回调
         */
        void onCancel();
    }
}
