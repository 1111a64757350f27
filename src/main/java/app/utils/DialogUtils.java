/*
 * Builds the app's small dialogs. The three permission dialogs share one AlertDialog setup that
 * differs only in message and positive-button text, and they attach to whichever activity is on
 * top at call time. showGoldDialog instead uses the given context and hands its view binding back
 * to the caller.
 */
package app.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.GoldResultDialogBinding;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * The permission dialogs show on the top activity, and showGoldDialog shows gold won.
 */
public class DialogUtils {

    /**
     * 相机权限被拒绝，询问是否重新申请
     */
    public static void showPermissionDialog(DialogInterface.OnClickListener positive,
                                            DialogInterface.OnClickListener negative) {
        // Both listeners go straight to the buttons, and an AlertDialog button closes the dialog
        // after its listener runs, even when the listener is null.
        showPermission(R.string.home_permission_camera, R.string.home_permission_grant, positive, negative);
    }

    /**
     * 权限被永久拒绝，引导去设置
     */
    public static void showPermissionSettingDialog(DialogInterface.OnClickListener positive,
                                                   DialogInterface.OnClickListener negative) {
        showPermission(R.string.home_permission_setting, R.string.home_permission_go_setting, positive, negative);
    }

    /**
     * 权限被拒绝，询问是否重试
     */
    public static void showPermissionRetryDialog(DialogInterface.OnClickListener positive,
                                                 DialogInterface.OnClickListener negative) {
        showPermission(R.string.home_permission_retry, R.string.home_permission_retry_button, positive, negative);
    }

    private static void showPermission(int message, int positiveText,
                                       DialogInterface.OnClickListener positive,
                                       DialogInterface.OnClickListener negative) {
        // The title and cancel label are the same for every permission dialog.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle(R.string.home_permission_title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(R.string.home_cancel, negative)
                .show();
    }

    /**
     * 金币结果弹框: the gold count and the title, closed by btnClose.
     */
    public static GoldResultDialogBinding showGoldDialog(Context context, int gold, String title) {
        GoldResultDialogBinding binding = GoldResultDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        // The gold count fills the format argument of home_gold_num, while title is shown as
        // given.
        binding.tvGoldNum.setText(context.getString(R.string.home_gold_num, gold));
        binding.tvContent.setText(title);
        // The lambda captures this dialog, so the close button dismisses only this instance.
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The dialog is already showing when the binding is returned, so callers can still change
        // its views afterwards.
        return binding;
    }
}
