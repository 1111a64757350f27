/*
 * Tests MainActivity's update flow against ApiServer, whose properties in ApiServer.data set the
 * force threshold and the file served. showUpdate builds the activity and waits until the
 * UpdateDialog tagged "UpdateDialog" has a view. clickUpdate presses update and waits until the
 * ProgressDialog closes. Because ApiServer.data is static, tests that change a property restore it
 * in finally.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.micai.nightvision.R;
import com.mier.common.app.TestSupport;
import com.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.main.dialog.UpdateDialog;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /** MainActivity asks for an update on resume; the server's answer for versionCode 21 opens the dialog. */
    private View showUpdate() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The dialog arrives after the server's answer, so both the fragment and its view are
        // awaited.
        TestSupport.waitFor(() -> dialog() != null && dialog().getView() != null);
        return dialog().requireView();
    }

    private UpdateDialog dialog() {
        return (UpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
    }

    private ProgressDialog clickUpdate(View root) {
        root.findViewById(R.id.btnUpdate).performClick();
        // Taken as the most recent dialog right after the click; the wait then lasts until the
        // download is over.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        return progress;
    }

    @Test
    public void olderVersionGetsOptionalUpdateDialog() {
        View root = showUpdate();
        // The title is the server's version name 7.2.0, and cancel stays visible for an optional
        // update.
        assertEquals("7.2.0", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btnCancel).getVisibility());
        // coming back checks again, answered at once here, and adds no second dialog
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        try {
            controller.pause().stop().restart().start().resume();
            assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UpdateDialog).count());
        } finally {
            // Reset in finally so that later tests get their normal schedulers back.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }

    @Test
    public void versionBelowServersForceLineHidesCancel() {
        // A force line of 22 is above this build's 21, so the dialog turns forced and cancel is
        // hidden; 20 is put back afterwards.
        ApiServer.data.setProperty("update.force_below", "22");
        try {
            assertEquals(View.GONE, showUpdate().findViewById(R.id.btnCancel).getVisibility());
        } finally {
            ApiServer.data.setProperty("update.force_below", "20");
        }
    }

    @Test
    public void updateDownloadsWithProgressAndAsksToInstall() {
        ProgressDialog progress = clickUpdate(showUpdate());
        assertEquals(100, progress.getProgress());
        // Progress reached 100, and the 262144-byte file is saved in the external storage root,
        // named by version.
        assertEquals(262144, new File(Environment.getExternalStorageDirectory(), "nightvision-7.2.0.apk").length());
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The download ends by starting an install intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadShowsNetworkMessage() {
        View root = showUpdate();
        // the file is withdrawn on the server after the check
        ApiServer.data.setProperty("update.file", "gone.apk");
        try {
            clickUpdate(root);
            // Idling lets the failure toast be shown before its message text is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("下载失败，请检查网络", toast.getText().toString());
        } finally {
            ApiServer.data.setProperty("update.file", "nightvision-7.2.0.apk");
        }
    }
}
