/*
 * Asks the server whether a newer version exists and, when one does, shows UpdateDialog over the
 * top activity. update sends the shared request parameters through checkUpdate, and the
 * BaseObserver callbacks choose between a toast, the dialog or nothing. The "UpdateDialog"
 * fragment tag keeps a second check from stacking another dialog while one is showing.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.RespUpdate;

import app.api.ApiClient;
import app.api.ApiParams;
import app.common.core.net.BaseObserver;
import app.common.core.net.RxSchedulers;
import app.main.dialog.UpdateDialog;

/**
 * 版本更新检查：有新版本时在最上层页面弹出更新框
 */
public class UpdateHelper {
    /**
     * Built when the class loads, so getInstance hands back this one object on every call.
     */
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 用公共参数里的版本号询问服务器
     *
     * @param showLatest 已是最新版本时是否提示
     */
    public void update(boolean showLatest) {
        ApiClient.getService().checkUpdate(ApiParams.create())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<Result<RespUpdate>>() {
                    @Override
                    public void onSuccess(Result<RespUpdate> result) {
                        Activity top = ActivityUtils.getTopActivity();
                        // A reply that is unsuccessful or has no data counts as no update, and its
                        // message is toasted only when showLatest is true.
                        if (!result.isSuccess() || result.getData() == null) {
                            if (showLatest) {
                                ToastUtils.showShort(result.getMessage());
                            }
                        } else if (top instanceof FragmentActivity
                                && ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag("UpdateDialog") == null) {
                            // Reached only when the top activity is a FragmentActivity without an
                            // "UpdateDialog" fragment. The dialog receives the whole Result under
                            // "item", not only its data.
                            Bundle args = new Bundle();
                            args.putSerializable("item", result);
                            UpdateDialog dialog = new UpdateDialog();
                            dialog.setArguments(args);
                            // 立即添加，紧随其后的检查才能找到它
                            dialog.showNow(((FragmentActivity) top).getSupportFragmentManager(), "UpdateDialog");
                        }
                    }

                    // Network errors show nothing, even when showLatest is true.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
