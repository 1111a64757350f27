/*
 * Shows the agreement layout as a dialog that cannot be cancelled, so neither the back key nor a
 * touch outside it closes the dialog; only its two buttons lead out. Agree dismisses the dialog
 * and then calls the listener, while disagree ends the app through AppUtils.exitApp.
 */
package app.ui.common.dialog;

import android.view.View;

import com.app.micai.nightvision.databinding.AgreementDialogBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.AppUtils;

/**
 * A user agreement dialog in which agreeing hands on to the listener and disagreeing leaves the app.
 */
public class AgreementFragment extends BaseDialog {

    private AgreementDialogBinding binding;

    private AgreementListener listener;

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    protected View createContentView() {
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setCancelable(false);
    }

    @Override
    protected void refreshViews() {

    }

    @Override
    protected void setupListeners() {
        binding.btnAgree.setOnClickListener(v -> {
            dismiss();
            // The listener is optional; without one, agreeing just closes the dialog.
            if (listener != null) {
                listener.onAgree();
            }
        });
        binding.btnDisagree.setOnClickListener(v -> AppUtils.exitApp());
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * 同意协议回调
     */
    public interface AgreementListener {
        void onAgree();
    }
}
