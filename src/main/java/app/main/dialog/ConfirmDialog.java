/*
 * Shows a two-button confirm prompt and forwards its clicks to one ConfirmListener that the caller
 * sets. setupListeners reads binding, so it only works after createContentView has inflated the
 * layout. Cancel closes the dialog, but confirm leaves it open for the listener to handle.
 */
package app.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.DialogConfirmBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.ClickUtils;

public class ConfirmDialog extends BaseDialog {

    private DialogConfirmBinding binding;

    /**
     * Stays null until setListener is called. While it is null, neither button does anything, so
     * cancel does not even close the dialog.
     */
    private ConfirmListener listener;


    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    @Override
    protected View createContentView() {
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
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
        binding.btnCancel.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null){
                    // Dismisses before calling onCancel, so the callback runs while the dialog is
                    // already closing.
                    dismiss();
                    listener.onCancel();
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (listener != null){
                    // Confirm does not dismiss. If the dialog should close, the listener has to do
                    // it.
                    listener.onConfirm();
                }
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 确认监听器接口
     */
    public interface ConfirmListener {
        /**
         * 确认回调
         */
        void onConfirm();

        /**
         * 取消回调
         */
        void onCancel();
    }
}
