/*
 * Exercises the user dialogs shown through BaseDialogFragment.showDialog in an activity built for
 * each test instance. Each helper idles the main looper after showing or clicking, so that posted
 * fragment work has run before the view or the showing state is read. Route checks read started
 * intents back with TestSupport.nextStarted after the routes are passed to routeOutside. The token
 * stored in SPUtils decides whether the one-key link appears.
 */
package app.user.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.micai.nightvision.R;
import com.base.BaseDialogFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mier.common.app.TestSupport;
import com.ui.user.bean.Vip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {
    /**
     * A field initialiser, so it runs once per test: JUnit creates a new instance for each test
     * method.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private <T extends BaseDialogFragment> T show(T dialog) {
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private View click(BaseDialogFragment dialog, int id) {
        View view = dialog.requireView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private boolean showing(BaseDialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Test
    public void adConfirmHandsAdTypeAndClosesOnlyWithListener() {
        AdDialog dialog = show(AdDialog.newInstance("currentDayAdZoom", 2));
        // Without a listener the confirm click neither reports anything nor closes the dialog.
        click(dialog, R.id.btnConfirm);
        assertTrue(showing(dialog));
        // The listener receives the string key passed to newInstance, "currentDayAdZoom", not the
        // number 2.
        dialog.setListener(calls::add);
        click(dialog, R.id.btnConfirm);
        assertEquals(List.of("currentDayAdZoom"), calls);
        assertFalse(showing(dialog));
    }

    @Test
    public void adLoginLinkOnlyWithoutTokenLinksRouteWithTypeOnlyCloseCloses() {
        TestSupport.routeOutside("/user/OpenVipActivity");
        TestSupport.routeOutside("/user/OneKeyAuthActivity");
        // No token is stored yet, so the link is visible; clicking it starts an intent carrying
        // the dialog's type, 6.
        assertEquals(View.VISIBLE, click(show(AdDialog.newInstance("k", 6)), R.id.tvOneKeyAuth).getVisibility());
        assertEquals(6, TestSupport.nextStarted().getIntExtra("type", 0));
        SPUtils.getInstance().put("token", "t1");
        AdDialog dialog = show(AdDialog.newInstance("k", 5));
        // Once a token is stored the link is gone, and back presses no longer dismiss the dialog.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.tvOneKeyAuth).getVisibility());
        assertFalse(dialog.isCancelable());
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(dialog));
        // Opening VIP passes type 5 and closes the dialog.
        click(dialog, R.id.btnOpenVip);
        assertEquals(5, TestSupport.nextStarted().getIntExtra("type", 0));
        assertFalse(showing(dialog));
        dialog = show(AdDialog.newInstance("k", 5));
        click(dialog, R.id.btnClose);
        assertFalse(showing(dialog));
    }

    @Test
    public void equityGridListsItemsAndConfirmClosesBeforeListener() {
        Bundle args = new Bundle();
        args.putSerializable("item", GsonUtils.<ArrayList<Vip.EquityListBean>>fromJson(
                "[{\"name\":\"放大\"},{\"name\":\"录像\"}]", GsonUtils.getListType(Vip.EquityListBean.class)));
        VipEquityDialog dialog = show(VipEquityDialog.newInstance(args));
        RecyclerView list = dialog.requireView().findViewById(R.id.rvEquity);
        // The two equity items are laid out in a three-column grid, and the holder at position 1
        // shows the second name.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("录像", ((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // The listener records whether the dialog was still showing when it ran, so "closed"
        // proves the dismissal happens before the callback.
        dialog.setListener(() -> calls.add(showing(dialog) ? "open" : "closed"));
        click(dialog, R.id.btnConfirm);
        assertEquals(List.of("closed"), calls);
    }

    @Test
    public void successTitleNamesVipTime() {
        Bundle args = new Bundle();
        // The title embeds the vipTime string unchanged.
        args.putString("vipTime", "12个月");
        VipSuccessDialog dialog = show(VipSuccessDialog.newInstance(args));
        assertEquals("成功开通12个月夜视仪会员",
                ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }
}
