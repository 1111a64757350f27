/*
 * Shows each main-screen dialog in a fresh activity, clicks its buttons and checks visibility,
 * dismissal and which listener methods ran. Listeners are proxies that append each invoked method
 * name to calls, so the assertions also check the order of the clicks. show idles the looper so
 * the fragment is attached before requireView is used. click waits one second of looper time after
 * each click, so the next click is not swallowed by the debounce.
 */
package app.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.micai.nightvision.R;
import com.base.BaseDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.RespUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainDialogTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Only names are recorded, because these listener methods are compared by name alone.
            calls.add(m.getName());
            return null;
        }));
    }

    private <T extends BaseDialog> T show(T dialog) {
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Clicks, then lets utilcode's one-second click debounce expire. */
    private void click(BaseDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private boolean showing(BaseDialog dialog) {
        // getDialog can be null, and a non-null dialog may already be hidden, so both conditions
        // are checked.
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Test
    public void confirmAndCancelReachListenerAndCancelCloses() {
        ConfirmDialog dialog = show(ConfirmDialog.newInstance());
        dialog.setListener(listener(ConfirmDialog.ConfirmListener.class));
        // Confirm reaches the listener but leaves the dialog open; only cancel closes it.
        click(dialog, R.id.btnConfirm);
        assertTrue(showing(dialog));
        click(dialog, R.id.btnCancel);
        assertEquals(List.of("onConfirm", "onCancel"), calls);
        assertFalse(showing(dialog));
    }

    @Test
    public void exitLeavesTheAppAndCancelCloses() {
        ExitDialog dialog = show(ExitDialog.newInstance());
        click(dialog, R.id.btn_exit_app_cancel);
        assertFalse(showing(dialog));

        dialog = show(ExitDialog.newInstance());
        // checkExit records the status and throws, so System.exit from the confirm button cannot
        // end the test JVM; checkPermission is left empty so that installing and later restoring
        // the manager is allowed.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                calls.add("exit " + status);
                throw new SecurityException();
            }
        });
        try {
            click(dialog, R.id.btn_exit_app_confirm);
        } catch (SecurityException refused) {
            // The refusal escapes performClick; idling afterwards runs whatever the click had
            // already posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            // Restored in finally so that later tests in the same JVM do not run under the
            // recording manager.
            System.setSecurityManager(old);
        }
        // The exit was requested with status 0, and the activity is finishing as well.
        assertEquals(List.of("exit 0"), calls);
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the flags, keyed by Constants.PermissionKeys, that ToggleDialog and VisibilityDialog
     * read from their arguments.
     */
    private Bundle flags(boolean phone, boolean storage) {
        Bundle args = new Bundle();
        args.putBoolean(Constants.PermissionKeys.PHONE_STATE, phone);
        args.putBoolean(Constants.PermissionKeys.STORAGE, storage);
        return args;
    }

    @Test
    public void toggleHidesGrantedRowsAndButtonsReachListener() {
        ToggleDialog dialog = show(ToggleDialog.newInstance(flags(true, false)));
        dialog.setListener(listener(ToggleDialog.ToggleListener.class));
        // ToggleDialog hides the row whose flag is true (phone) and keeps the row whose flag is
        // false (storage).
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.llPhoneState).getVisibility());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.llSd).getVisibility());
        click(dialog, R.id.btnOpen);
        click(dialog, R.id.ivClose);
        // btnOpen reports onSecondaryClick and ivClose reports onPrimaryClick; the close also
        // dismisses the dialog.
        assertEquals(List.of("onSecondaryClick", "onPrimaryClick"), calls);
        assertFalse(showing(dialog));
    }

    @Test
    public void visibilityShowsFlaggedRowsAndButtonsReachListener() {
        VisibilityDialog dialog = show(VisibilityDialog.newInstance(flags(true, false)));
        dialog.setListener(listener(VisibilityDialog.VisibilityListener.class));
        View root = dialog.requireView();
        // VisibilityDialog works the other way round: a true flag shows its section, a false one
        // hides it, and the divider is gone here too.
        assertEquals(View.VISIBLE, root.findViewById(R.id.topLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.divider).getVisibility());
        click(dialog, R.id.btnSecondary);
        click(dialog, R.id.btnPrimary);
        assertEquals(List.of("onSecondaryClick", "onPrimaryClick"), calls);
        assertFalse(showing(dialog));
    }

    private UpdateDialog update(int type, String url) {
        Bundle args = new Bundle();
        // Stores a whole parsed Result of RespUpdate under "item", with update_type taken from the
        // parameter, which is the argument UpdateDialog reads.
        args.putSerializable("item", GsonUtils.<Result<RespUpdate>>fromJson("{\"code\":200,\"data\":{"
                        + "\"update_name\":\"v8\",\"update_desc\":\"new\",\"update_type\":" + type
                        + ",\"update_url\":\"" + url + "\"}}", GsonUtils.getType(Result.class, RespUpdate.class)));
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        return show(dialog);
    }

    @Test
    public void forcedUpdateShowsInfoHidesCancelAndCancelClosesEveryActivity() {
        UpdateDialog dialog = update(2, "");
        View root = dialog.requireView();
        assertEquals("v8", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("new", ((TextView) root.findViewById(R.id.tvContent)).getText().toString());
        // Type 2 hides cancel and makes the dialog non-cancelable; clicking the hidden button
        // still runs its handler, which finishes the activity.
        assertEquals(View.GONE, root.findViewById(R.id.btnCancel).getVisibility());
        assertFalse(dialog.isCancelable());
        root.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
