/*
 * Inflates the exit layout through view binding and passes a tap on either button to the
 * IndexListener as the tapped view's id. The caller tells confirm from cancel by that id and
 * decides what happens next. Neither button dismisses the dialog by itself.
 */
package app.module.home.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.ExitDialogBinding;
import com.base.BaseDialogFragment;

import app.user.callback.IndexListener;

/**
 * In this exit dialog, btn_exit_app_confirm and btn_exit_app_cancel hand their view id to the IndexListener.
 */
public class ExitAppDialog extends BaseDialogFragment {

    private ExitDialogBinding binding;
    private IndexListener indexListener;

    public static ExitAppDialog newInstance() {
        return new ExitAppDialog();
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected View onCreateView() {
        binding = ExitDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        // One lambda serves both buttons. setIndexListener must be called before any tap, because
        // the listener is used without a null check.
        View.OnClickListener onClick = v -> indexListener.onIndexChanged(v.getId());
        binding.btnConfirm.setOnClickListener(onClick);
        binding.btnCancel.setOnClickListener(onClick);
    }
}
