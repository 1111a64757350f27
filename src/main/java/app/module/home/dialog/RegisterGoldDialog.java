/*
 * Reads two amounts from the arguments, the registration gold and the extra gold for watching a
 * video, and formats them into tvGold and the watch-video button. A tap on that button passes its
 * view id to the IndexListener and does not dismiss the dialog; the close icon only dismisses.
 */
package app.module.home.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.RegisterSuccessDialogBinding;
import com.base.BaseDialogFragment;

import app.user.callback.IndexListener;

/**
 * Shows "registerGold" after registration; the watch-video button, worth "registerGoldVideo" more,
 * hands its view id to the IndexListener.
 */
public class RegisterGoldDialog extends BaseDialogFragment {

    private RegisterSuccessDialogBinding binding;
    private IndexListener indexListener;
    private int registerGold;
    private int registerGoldVideo;

    public static RegisterGoldDialog newInstance(Bundle bundle) {
        RegisterGoldDialog dialog = new RegisterGoldDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // A missing bundle or key leaves the amount at 0, and that 0 is what the text shows.
        if (bundle != null) {
            registerGold = bundle.getInt("registerGold");
            registerGoldVideo = bundle.getInt("registerGoldVideo");
        }
    }

    @Override
    protected View onCreateView() {
        binding = RegisterSuccessDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // binding comes from onCreateView and both amounts from readArguments, so those two must
        // run first.
        binding.tvGold.setText(getString(R.string.home_register_gold, registerGold));
        binding.btnWatchVideo.setText(getString(R.string.home_watch_video_gold, registerGoldVideo));
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        // There is no null check, so setIndexListener must come before a tap. Closing the dialog
        // after the video is left to the listener.
        binding.btnWatchVideo.setOnClickListener(v -> indexListener.onIndexChanged(v.getId()));
        // 关闭按钮
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
}
