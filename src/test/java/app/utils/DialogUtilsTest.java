package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.micai.nightvision.databinding.GoldResultDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    private final List<String> calls = new ArrayList<>();

    private DialogInterface.OnClickListener record(String name) {
        return (dialog, which) -> calls.add(name);
    }

    @Test
    public void permissionDialogsShowOnTopActivityAndButtonsReachTheirListeners() {
        // Shown on ActivityUtils.getTopActivity(): the only activity started here.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogUtils.showPermissionDialog(record("grant"), record("grantNo"));
        clickLatest(AlertDialog.BUTTON_POSITIVE);
        DialogUtils.showPermissionSettingDialog(record("setting"), record("settingNo"));
        clickLatest(AlertDialog.BUTTON_NEGATIVE);
        DialogUtils.showPermissionRetryDialog(record("retry"), record("retryNo"));
        clickLatest(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("grant", "settingNo", "retry"), calls);
    }

    private void clickLatest(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goldDialogShowsGoldAndTitleAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoldResultDialogBinding binding = DialogUtils.showGoldDialog(activity, 15, "恭喜你签到成功");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("+15", binding.tvGoldNum.getText().toString());
        assertEquals("恭喜你签到成功", binding.tvContent.getText().toString());
        binding.btnClose.performClick();
        assertFalse(dialog.isShowing());
    }
}
