/*
 * Shows a non-cancelable ad prompt with a confirm action, a VIP purchase route and, for users
 * without a session token, a login link. newInstance stores the ad type and an int type in the
 * arguments, and readArguments copies them into fields. The click handlers then use them: the ad
 * type goes to the listener, and the int type goes to either routed screen as the "type" extra.
 */
package app.user.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.databinding.AdDialogBinding;
import com.base.BaseDialogFragment;
import com.blankj.utilcode.util.StringUtils;

import app.common.core.data.session.UserSession;

public class AdDialog extends BaseDialogFragment {
    private AdDialogBinding binding;
    private OnAdActionListener listener;
    private int type; // 类型
    private String adType; // 广告类型

    @Override
    protected View onCreateView() {
        binding = AdDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // A null or empty token means there is no logged-in session, so the login link is shown;
        // any token hides it.
        if(StringUtils.isEmpty(UserSession.getInstance().getToken())){
            binding.tvOneKeyAuth.setVisibility(View.VISIBLE);
        }else{
            binding.tvOneKeyAuth.setVisibility(View.GONE);
        }
        binding.tvOneKeyAuth.setText(Html.fromHtml("<u>已开通VIP 立即登录</u>"));
        // Back presses and outside taps no longer close the dialog, so it leaves only through its
        // buttons.
        setCancelable(false);
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void bindListeners() {
        // 确认按钮
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // Hands over adType, not the int type, before closing.
                listener.onAction(adType);
                dismiss();
            }
        });

        // 开通VIP按钮
        binding.btnOpenVip.setOnClickListener(v -> {
            dismiss();
            ARouter.getInstance().build("/user/OpenVipActivity")
                    .withInt("type",type)
                    .navigation();
        });

        //已开通VIP 立即登录
        binding.tvOneKeyAuth.setOnClickListener(v -> {
            dismiss();
            ARouter.getInstance().build("/user/OneKeyAuthActivity")
                    .withInt("type",type)
                    .navigation();
        });
        // 关闭按钮
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 创建实例时传参
     * @param adType 广告类型标识
     * @param type 类型
     */
    public static AdDialog newInstance(String adType,int type) {
        Bundle args = new Bundle();
        args.putString("adType", adType);
        args.putInt("type", type);
        AdDialog dialog = new AdDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no arguments, adType stays null and type stays 0.
        if (bundle != null) {
            adType = bundle.getString("adType");
            type = bundle.getInt("type");
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public AdDialog setListener(OnAdActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 广告事件回调接口
     */
    public interface OnAdActionListener {
        void onAction(String type);
    }
}
