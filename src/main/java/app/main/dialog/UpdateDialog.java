/*
 * Shows a version-update prompt built from a Result<RespUpdate> passed under the "item" argument.
 * On update it downloads the package while a horizontal ProgressDialog, driven by
 * UpdateDownloadListener, shows the progress. An update_type of 2 marks a forced update: the
 * cancel button is hidden, the dialog cannot be cancelled, and cancelling would finish every
 * activity.
 */
package app.main.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.app.micai.nightvision.databinding.DialogUpdateBinding;
import com.base.BaseDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.RespUpdate;

import app.common.core.net.download.DownloadManager;

/**
 * 版本更新弹框
 */
public class UpdateDialog extends BaseDialog {

    private RespUpdate updateInfo;
    private DialogUpdateBinding binding;
    /**
     * Static and volatile so UpdateDownloadListener can reach it. A new instance replaces it on
     * each update click.
     */
    static volatile ProgressDialog progressDialog;

    @Override
    protected void parseArguments(Bundle arguments) {
        if (arguments != null) {
            Result<RespUpdate> result = (Result<RespUpdate>) arguments.getSerializable("item");
            // If the result is absent or not a success, updateInfo stays null. Then refreshViews
            // leaves the layout's default text and the update button does nothing.
            if (result != null && result.isSuccess()) {
                this.updateInfo = result.getData();
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void refreshViews() {
        if (updateInfo != null) {
            binding.tvTitle.setText(updateInfo.getUpdate_name());
            binding.tvContent.setText(updateInfo.getUpdate_desc());
            // 强制更新，取消按钮不显示
            if (updateInfo.getUpdate_type() == 2) {
                binding.btnCancel.setVisibility(View.GONE);
            }
            setCancelable(updateInfo.getUpdate_type() != 2);
        }
    }

    @Override
    protected void setupListeners() {
        // 取消按钮
        binding.btnCancel.setOnClickListener(view -> {
            dismiss();
            // In a forced update, cancelling closes every activity after the dialog is dismissed.
            if (updateInfo != null && updateInfo.getUpdate_type() == 2) {
                // 强制更新，取消就关闭所有页面
                ActivityUtils.finishAllActivities();
            }
        });

        // 更新按钮
        binding.btnUpdate.setOnClickListener(view -> {
            // A null or empty URL makes the click do nothing, and no progress dialog is shown.
            if (updateInfo != null && !StringUtils.isEmpty(updateInfo.getUpdate_url())) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平进度条

                progressDialog.setTitle("软件更新");// 设置标题
                progressDialog.setMessage("正在下载新版本，请稍候…");// 设置提示信息

                progressDialog.setIndeterminate(false);// 设置为确定进度模式
                progressDialog.setCancelable(false);// 设置进度条不可以被取消

                progressDialog.show();

                // Saves into the root of external storage. The listener gets this dialog so it can
                // dismiss it and start the install.
                DownloadManager.getInstance().download(updateInfo.getUpdate_url(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                        new UpdateDownloadListener(UpdateDialog.this));
            }
        });
    }

}
