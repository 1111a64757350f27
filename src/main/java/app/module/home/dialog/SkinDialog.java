/*
 * Creates one TextView per AppData.SKINS entry when the views are set up, with the skin image
 * above its label, and adds them to llSkins in list order. bindListeners then goes through the
 * same children, so the position reported on a tap is also the entry's index in AppData.SKINS.
 * Choosing a skin does not dismiss the dialog.
 */
package app.module.home.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.micai.nightvision.databinding.SkinDialogBinding;
import com.base.BaseDialogFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.ui.camera.bean.CameraSkin;

import app.data.AppData;

/**
 * A dialog that lists AppData.SKINS and reports the index of the one tapped.
 */
public class SkinDialog extends BaseDialogFragment {

    private SkinDialogBinding binding;
    private OnSkinSelectListener onSkinSelectListener;

    public static SkinDialog newInstance() {
        return new SkinDialog();
    }

    public void setOnSkinSelectListener(OnSkinSelectListener onSkinSelectListener) {
        this.onSkinSelectListener = onSkinSelectListener;
    }

    /**
     * CameraActivity dismisses this dialog before it is first shown, so only a shown one is dismissed.
     */
    @Override
    public void dismiss() {
        // isAdded is false before the dialog is shown and after it is removed, so in either case
        // dismiss does nothing.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected View onCreateView() {
        binding = SkinDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Converts 72dp and 8dp to pixels for the screen density; on a 2x screen they become 144px
        // and 16px.
        int size = SizeUtils.dp2px(72);
        int padding = SizeUtils.dp2px(8);
        for (CameraSkin skin : AppData.SKINS) {
            Drawable image = ContextCompat.getDrawable(requireContext(), skin.getSkinOriginal());
            // setCompoundDrawables draws using the drawable's own bounds, so without this line the
            // image would have no size.
            image.setBounds(0, 0, size, size);
            TextView item = new TextView(requireContext());
            item.setCompoundDrawables(null, image, null, null);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setText(skin.getDec());
            binding.llSkins.addView(item);
        }
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        // Must run after initViews has added the items; otherwise the child count is 0 and no item
        // gets a handler.
        for (int i = 0; i < binding.llSkins.getChildCount(); i++) {
            // Each lambda captures its own copy of i, so the third item reports 2.
            final int index = i;
            // The listener is called without a null check, so setOnSkinSelectListener must be
            // called before a tap.
            binding.llSkins.getChildAt(i).setOnClickListener(v -> onSkinSelectListener.onSkinSelected(index));
        }
    }

    /**
     * 皮肤选择回调
     */
    public interface OnSkinSelectListener {
        void onSkinSelected(int index);
    }
}
