/*
 * Lists VIP equity items in a three-column grid with confirm and close buttons. The caller builds
 * the Bundle, putting a Serializable list of Vip.EquityListBean under "item". readArguments reads
 * that list into equityList, and initViews then hands it to the adapter, so the arguments must be
 * read before the views are set up.
 */
package app.user.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.micai.nightvision.databinding.VipEquityDialogBinding;
import com.base.BaseDialogFragment;
import com.ui.user.adapter.VipEquityDialogListAdapter;
import com.ui.user.bean.Vip;

import java.util.List;

public class VipEquityDialog extends BaseDialogFragment {

    private VipEquityDialogBinding binding;
    private OnVipActionListener listener;
    private VipEquityDialogListAdapter adapter;
    private List<Vip.EquityListBean> equityList;

    /**
     * 创建实例（工厂方法）
     */
    public static VipEquityDialog newInstance(Bundle bundle) {
        VipEquityDialog dialog = new VipEquityDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View onCreateView() {
        binding = VipEquityDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // 初始化RecyclerView
         adapter = new VipEquityDialogListAdapter(equityList);
         // Three columns per row: seven items, for example, fill rows of 3, 3 and 1.
         GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        binding.rvEquity.setLayoutManager(layoutManager);
        binding.rvEquity.setAdapter(adapter);


    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void bindListeners() {
        // 确定按钮点击事件
        binding.btnConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and it still closes when no
            // listener is set.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        // 关闭按钮点击事件
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if (bundle != null) {
            // 从bundle中获取权益列表
             equityList = (List<Vip.EquityListBean>) bundle.getSerializable("item");
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(OnVipActionListener listener) {
        this.listener = listener;
    }

    /**
     * 回调函数接口
     */
    public interface OnVipActionListener {
        void onConfirm();
    }
}
