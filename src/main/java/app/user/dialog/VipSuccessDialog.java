/*
 * Announces a successful VIP purchase by putting the duration text from the "vipTime" argument
 * into the title; the only bound control is the close button.
 */
package app.user.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.micai.nightvision.databinding.VipSuccessDialogBinding;
import com.base.BaseDialogFragment;

public class VipSuccessDialog extends BaseDialogFragment {

    private VipSuccessDialogBinding binding;
    private OnSuccessListener listener;

    /**
     * Filled by readArguments before initViews builds the title from it.
     */
    private String  vipTime;
    /**
     * 创建实例（工厂方法）
     */
    public static VipSuccessDialog newInstance(Bundle bundle) {
        VipSuccessDialog dialog = new VipSuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves vipTime unset.
            vipTime = bundle.getString("vipTime");
        }
    }
    @Override
    protected View onCreateView() {
        binding = VipSuccessDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The duration sits between the fixed prefix and suffix; with vipTime "1年", for example,
        // the title reads 成功开通1年夜视仪会员.
        binding.tvTitle.setText("成功开通"+vipTime+"夜视仪会员");
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void bindListeners() {
        // 关闭按钮点击事件
        binding.btnClose.setOnClickListener(v -> dismiss());
    }


    /**
     * 设置监听器
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * 回调函数接口
     */
    public interface OnSuccessListener {
        void onConfirm();
    }
}
