/*
 * Receives download callbacks for UpdateDialog through UpdateDialog's static progressDialog.
 * Progress is passed straight to that dialog. On completion it dismisses both dialogs and opens
 * the install screen for the downloaded file. On failure it closes the progress dialog and shows a
 * toast.
 */
package app.main.dialog;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.common.core.net.download.DownloadManager;

import java.io.File;

class UpdateDownloadListener implements DownloadManager.DownloadListener {

    final UpdateDialog dialog;

    UpdateDownloadListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(File file) {
        // 下载完毕
        dialog.dismiss();
        // Relies on UpdateDialog having set progressDialog before the download started.
        UpdateDialog.progressDialog.cancel();
        Intent install = IntentUtils.getInstallAppIntent(file);
        // Started through the dialog fragment right after its dismiss call.
        dialog.startActivity(install);
    }

    @Override
    public void onProgress(int progress) {
        // 正在下载进度
        UpdateDialog.progressDialog.setProgress(progress);
    }

    @Override
    public void onFailure() {
        //  下载失败
        UpdateDialog.progressDialog.cancel();
        ToastUtils.showShort("下载失败，请检查网络");
    }
}
