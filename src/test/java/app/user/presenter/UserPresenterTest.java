/*
 * Runs UserPresenter against a local ApiServer started before each test, with a camera device and
 * camera permission prepared so CameraActivity can start. start stores the user id and token in
 * SPUtils, launches the activity, and waits for the dialog that its user-info request opens,
 * looked up by the dialog class's simple name used as tag. Presenters created later are attached
 * to that activity. The tests then wait through TestSupport until the gold dialog text or the
 * server-side Account fields change.
 */
package app.user.presenter;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.mier.common.app.TestSupport;
import com.ui.camera.activity.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.module.home.dialog.SignDialog;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPresenterTest {
    private CameraActivity camera;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        TestSupport.cameraDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Starts the camera screen for the user; its user-info request opens the given dialog. */
    private <T extends Fragment> T start(String userId, String token, Class<T> dialog) {
        // Written before the activity is built, so the request made during its setup sees this
        // user.
        SPUtils.getInstance().put("user_id", userId);
        SPUtils.getInstance().put("token", token);
        camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        TestSupport.waitFor(() -> camera.getSupportFragmentManager().findFragmentByTag(dialog.getSimpleName()) != null);
        return dialog.cast(camera.getSupportFragmentManager().findFragmentByTag(dialog.getSimpleName()));
    }

    private UserPresenter presenter() {
        UserPresenter presenter = new UserPresenter();
        presenter.attachView(camera);
        return presenter;
    }

    /** Waits for the gold dialog with this title; returns its gold text. */
    private String goldDialog(String title) {
        // Polls until the content text equals the given title, then reads the gold amount line.
        TestSupport.waitFor(() -> title.equals(TestSupport.goldText(R.id.tv_content)));
        return TestSupport.goldText(R.id.tvGoldNum);
    }

    @Test
    public void signDialogSignsOncePerDayThenShowsServersMessage() {
        SignDialog sign = start("u-sign", "t", SignDialog.class);
        sign.requireView().findViewById(R.id.btn_sign).performClick();
        // A single sign-in adds 20 gold, both in the dialog and on the server.
        assertEquals("+20", goldDialog("恭喜你签到成功"));
        assertEquals(20, ApiServer.account("u-sign").gold);
        presenter().loadSignInfo();
        // Asking for sign info again on the same day shows the server's already-signed message,
        // and gold stays at 20.
        goldDialog("今天已经签到过了，明天再来吧");
        assertEquals(20, ApiServer.account("u-sign").gold);
    }

    @Test
    public void siteEventAndRewardAreRecordedByServer() {
        start("u-rec", "t", SignDialog.class);
        UserPresenter presenter = presenter();
        presenter.selectSite(3);
        presenter.reportEvent();
        presenter.claimReward();
        ApiServer.Account account = ApiServer.account("u-rec");
        // The three calls complete asynchronously; the wait needs exactly one reward, exactly one
        // event and a recorded site, and the site list then holds only 3.
        TestSupport.waitFor(() -> account.rewards == 1 && account.events == 1 && !account.sites.isEmpty());
        assertEquals(List.of(3), account.sites);
    }
}
