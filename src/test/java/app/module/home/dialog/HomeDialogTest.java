package app.module.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.micai.nightvision.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.data.AppData;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogTest {

    private FragmentActivity activity;
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(androidx.fragment.app.Fragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
    }

    @Test
    public void signButtonsHandTheirIdsAndTipShowsVideoGold() {
        Bundle ext = new Bundle();
        ext.putInt("gold", 30);
        SignDialog dialog = SignDialog.newInstance(ext);
        dialog.setIndexListener(clicked::add);
        dialog.showDialog(activity.getSupportFragmentManager());
        idle();

        assertTrue(((TextView) dialog.requireView().findViewById(R.id.tv_sign_senior_tip))
                .getText().toString().contains("30"));
        click(dialog, R.id.btn_sign);
        click(dialog, R.id.btn_sign_senior);
        assertEquals(List.of(R.id.btn_sign, R.id.btn_sign_senior), clicked);
    }

    @Test
    public void registerGoldShowsBothAmountsAndVideoButtonReachesListener() {
        Bundle ext = new Bundle();
        ext.putInt("registerGold", 100);
        ext.putInt("registerGoldVideo", 50);
        RegisterGoldDialog dialog = RegisterGoldDialog.newInstance(ext);
        dialog.setIndexListener(clicked::add);
        dialog.showDialog(activity.getSupportFragmentManager());
        idle();

        TextView gold = dialog.requireView().findViewById(R.id.tv_register_success_gold);
        TextView video = dialog.requireView().findViewById(R.id.btn_register_success_watch_video);
        assertTrue(gold.getText().toString().contains("100"));
        assertTrue(video.getText().toString().contains("50"));
        video.performClick();
        assertEquals(List.of(R.id.btn_register_success_watch_video), clicked);
    }

    @Test
    public void exitButtonsHandConfirmAndCancelIds() {
        ExitAppDialog dialog = ExitAppDialog.newInstance();
        dialog.setIndexListener(clicked::add);
        dialog.showDialog(activity.getSupportFragmentManager());
        idle();

        click(dialog, R.id.btn_exit_app_cancel);
        click(dialog, R.id.btn_exit_app_confirm);
        assertEquals(List.of(R.id.btn_exit_app_cancel, R.id.btn_exit_app_confirm), clicked);
    }

    @Test
    public void skinDialogListsElevenSkinsAndReportsTappedIndex() {
        SkinDialog dialog = SkinDialog.newInstance();
        dialog.setOnSkinSelectListener(clicked::add);
        // CameraActivity dismisses the dialog before showing it the first time.
        dialog.dismiss();
        dialog.showDialog(activity.getSupportFragmentManager());
        idle();

        ViewGroup list = dialog.requireView().findViewById(R.id.llSkins);
        assertEquals(11, list.getChildCount());
        assertEquals(AppData.SKINS.get(7).getDec(), ((TextView) list.getChildAt(7)).getText().toString());
        list.getChildAt(7).performClick();
        assertEquals(List.of(7), clicked);

        dialog.dismiss();
        idle();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
