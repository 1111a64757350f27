/*
 * Robolectric tests that drive CameraActivity against the local ApiServer and read its state
 * through views, fragments, toasts and private fields. setUp starts the server, stores a per-test
 * user id, saves the server's ad config, grants the camera, storage and audio permissions and
 * fakes the device with TestSupport.cameraDevice. Each test opens the screen with start(), which
 * waits for the user-info reply, then clicks through click() and checks results with the find,
 * adKey, filter, player and camera helpers. A blocked feature shows up as an AdDialog whose adType
 * argument is the SPUtils key that unlocks it for the day. vip() must run before start() so the
 * session and the server agree.
 */
package com.ui.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mier.common.app.TestSupport;
import com.ui.user.bean.EventBusLoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import app.ads.AdConfigHelper;
import app.ads.AdManager;
import app.api.ApiClient;
import app.api.ApiParams;
import app.common.core.data.session.UserSession;
import app.core.base.utils.DateUtils;
import app.data.AppData;
import app.module.home.dialog.ExitAppDialog;
import app.module.home.dialog.GuestGoldDialog;
import app.module.home.dialog.RegisterGoldDialog;
import app.module.home.dialog.SignDialog;
import app.module.home.dialog.SkinDialog;
import app.user.dialog.AdDialog;
import app.util.ClickGuard;
import app.utils.FileConfig;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * The nanoTime suffix gives each test instance its own ApiServer account, so sign days, gold
     * and VIP flags set by one test never reach another.
     */
    private final String userId = "cam" + System.nanoTime();
    /**
     * start() replaces both fields, so tests that start the screen more than once always work on
     * the newest instance.
     */
    private ActivityController<CameraActivity> controller;
    private CameraActivity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put("user_id", userId);
        // The server must already be running here, because this blocking call fetches the ad
        // config from it and saves it before any activity reads the ad rules.
        AdConfigHelper.save(ApiClient.getService().getAdConfig(ApiParams.create()).blockingFirst());
        // resumesWhileTheCameraPermissionIsStillAsked and the microphone test deny a permission
        // afterwards, which overrides this grant for that test only.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TestSupport.cameraDevice();
    }

    @After
    public void tearDown() {
        // recordClock swaps the Rx schedulers globally, so they must be reset here or later tests
        // would run their timers on a TestScheduler that nobody advances.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A logged-in VIP, on the server and in the session. */
    private void vip() {
        // Setting today as the sign day makes the server report the user as signed, which keeps
        // the SignDialog from opening (as signDialogSignsOrPaysGoldForAVideo checks).
        ApiServer.account(userId).vip = 1;
        ApiServer.account(userId).signDay = LocalDate.now().toString();
        SPUtils.getInstance().put("token", "t");
        // The session flag is set too because the screen reads VIP from UserSession at once, while
        // the server value only arrives with the user-info call.
        UserSession.getInstance().setVip(1);
    }

    /** Starts the screen and waits for the user-info call. */
    private void start() {
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        // A nonzero signGold shows that the user-info response has been applied; waitFor drives
        // the main looper and fails after 10 s if it never arrives.
        TestSupport.waitFor(() -> (int) ReflectionHelpers.getField(activity, "signGold") != 0);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // ClickGuard keeps its last click time in a static field; zeroing it before every click
        // lets clicks that follow each other in the same millisecond through.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the last fragment of the given type in the fragment manager's list, or null when
     * there is none, so a newly added dialog wins over an older one.
     */
    private <T> T find(Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            found = type.isInstance(f) ? type.cast(f) : found;
        }
        return found;
    }

    /**
     * Returns the adType argument of the shown AdDialog, which the tests treat as the name of the
     * gate that fired; null means no ad was asked for.
     */
    private String adKey() {
        AdDialog dialog = find(AdDialog.class);
        return dialog == null ? null : dialog.getArguments().getString("adType");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private float filter(String filter, String value) {
        // Reads a float field from a GPUImage filter held in an activity field, for example
        // filter("rgbFilter", "mRed") gives the red factor of the RGB filter.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, filter), value);
    }

    private MediaPlayer player(String sound) {
        // Each sound field holds a wrapper whose player field is the MediaPlayer; cameraDevice's
        // media info provider lets these players reach PREPARED.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, sound), "player");
    }

    private boolean played(String sound) {
        return player(sound).isPlaying();
    }

    private Camera camera() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "cameraHolder"), "camera");
    }

    private int imageRes(int id) {
        // Uses Robolectric's drawable shadow to tell which resource the image was loaded from, so
        // icon swaps can be compared with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Zoom ratios follow Camera.Parameters, in hundredths, so "100,200,300,400" allows up to 4x;
     * the zoom index is reset to 0 so every test starts unzoomed.
     */
    private void zoomRatios(String ratios) {
        Camera.Parameters params = camera().getParameters();
        params.set("zoom-supported", "true");
        params.set("zoom-ratios", ratios);
        params.set("zoom", "0");
        camera().setParameters(params);
    }

    /**
     * Writes an all-black RGB JPEG of the given size with ImageIO and returns the same file, so it
     * can be passed straight on as a gallery image or capture.
     */
    private static File jpeg(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void startShowsFilteredPreviewNewestThumbnailFontSoundsAndGuestGold() throws Exception {
        // a.jpg is backdated to 1,000,000 ms and b.jpg keeps the current time; the 40 px wide
        // thumbnail asserted below proves the newest file is shown, not the first name.
        File old = jpeg(new File(FileConfig.getDir(), "a.jpg"), 30, 30);
        old.setLastModified(1_000_000L);
        jpeg(new File(FileConfig.getDir(), "b.jpg"), 40, 20);
        start();
        View preview = ((ViewGroup) activity.findViewById(R.id.cameraContainer)).getChildAt(0);
        // The preview is the first child of cameraContainer, a GPUImageView whose filter group
        // holds four filters.
        assertEquals(4, ((GPUImageFilterGroup) ((GPUImageView) preview).getFilter()).getFilters().size());
        assertEquals(40, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivGallery)).getDrawable()).getBitmap().getWidth());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "font/Digital.ttf"),
                ((TextView) activity.findViewById(R.id.tvZoom)).getTypeface());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player("soundSniping")).getState());
        assertNotNull(camera());
        // No token is stored in this test, so the user counts as a guest and gets the
        // GuestGoldDialog with 200 gold.
        assertEquals(200, find(GuestGoldDialog.class).getArguments().getInt("gold"));
    }

    @Test
    public void zoomStepsByHalfWithLabelsThenNonVipMeetsTheAdPerZoomKey() {
        start();
        // The camera itself only reaches 4x, yet the label goes on to 6.0; six presses reach "6.0"
        // with no ad.
        zoomRatios("100,200,300,400");
        for (int i = 0; i < 6; i++) {
            click(R.id.ivZoomUp);
        }
        assertEquals("6.0", text(R.id.tvZoom));
        // The seventh press is blocked for a non-VIP: the currentDayAdZoom ad opens and the label
        // stays at 6.0.
        click(R.id.ivZoomUp);
        assertEquals("currentDayAdZoom", adKey());
        assertEquals("6.0", text(R.id.tvZoom));
        click(R.id.ivZoomDown);
        assertEquals("5.3", text(R.id.tvZoom));
        // Marking today under currentDayAdZoom unlocks the first tier; from zoom 20 the next step
        // needs its own key, currentDayAdZoom30.
        SPUtils.getInstance().put("currentDayAdZoom", DateUtils.today());
        activity.setZoom(20);
        click(R.id.ivZoomUp);
        assertEquals("currentDayAdZoom30", adKey());
        activity.setZoom(0);
        assertEquals("1.0", text(R.id.tvZoom));
    }

    @Test
    public void vipZoomGoesPastTheCameraUpTo50() {
        vip();
        start();
        // without the bottom ad the preview fills the space above the bottom bar, which sits at the bottom
        View bottom = activity.findViewById(R.id.rlBottom);
        // With no bottom ad the bottom bar's bottom edge equals its parent's height, and the
        // preview container is taller than the bar.
        assertEquals(((View) bottom.getParent()).getHeight(), bottom.getBottom());
        assertTrue(activity.findViewById(R.id.cameraContainer).getHeight() > bottom.getHeight());
        zoomRatios("100,400");
        activity.setZoom(49f);
        click(R.id.ivZoomUp);
        // waitFor is used because the label reaches "74.3" only after the looper runs, not
        // directly after the click.
        TestSupport.waitFor(() -> "74.3".equals(text(R.id.tvZoom)));
        click(R.id.ivZoomUp);
        click(R.id.ivZoomUp);
        // Two more presses stop at "75.0", which is the top, and a VIP never meets an ad on the
        // way.
        assertEquals("75.0", text(R.id.tvZoom));
        assertNull(adKey());
        float[] transform = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "transformFilter"), "transform3D");
        // Past the camera's 4x the zoom goes on through transformFilter; at the top its
        // transform3D matrix scales by 12.5 in its first entry.
        assertEquals(12.5f, transform[0], 0.001f);
    }

    @Test
    public void exposureStepsFreelyAroundIndex3AndGatesBeyond() {
        start();
        // The asserted labels are 7.7 times a step number: 3 gives 23.1 at start, 4 gives 30.8, 2
        // gives 15.4 and 1 gives 7.7.
        assertEquals("23.1", text(R.id.tvExposure));
        click(R.id.ivExposureUp);
        assertEquals("30.8", text(R.id.tvExposure));
        assertEquals(0.5f, filter("exposureFilter", "mExposure"), 0f);
        // Going past 30.8 is blocked for a non-VIP: the currentDayAdExposure ad opens and the
        // label does not change.
        click(R.id.ivExposureUp);
        assertEquals("currentDayAdExposure", adKey());
        assertEquals("30.8", text(R.id.tvExposure));
        click(R.id.ivExposureDown);
        click(R.id.ivExposureDown);
        assertEquals("15.4", text(R.id.tvExposure));
        // The step down to 7.7 is taken as a VIP, and there the exposure filter reaches -1.
        UserSession.getInstance().setVip(1);
        click(R.id.ivExposureDown);
        assertEquals("7.7", text(R.id.tvExposure));
        assertEquals(-1f, filter("exposureFilter", "mExposure"), 0f);
    }

    @Test
    public void nightVisionTurnsGreenAtFullBrightnessForVipAndIsGatedOtherwise() {
        vip();
        start();
        click(R.id.llFilter);
        // Night vision sets the RGB filter to green only (red 0, green 1, blue 0), turns the
        // window brightness to full and saves nightVision as true in SPUtils.
        assertEquals(0f, filter("rgbFilter", "mRed"), 0f);
        assertEquals(1f, filter("rgbFilter", "mGreen"), 0f);
        assertEquals(0f, filter("rgbFilter", "mBlue"), 0f);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(R.mipmap.camera_filter_on, imageRes(R.id.ivFilter));
        assertTrue(SPUtils.getInstance().getBoolean("nightVision"));
        click(R.id.llFilter);
        assertEquals(1f, filter("rgbFilter", "mRed"), 0f);
        assertFalse(SPUtils.getInstance().getBoolean("nightVision"));

        UserSession.getInstance().setVip(0);
        click(R.id.llFilter);
        assertEquals("currentDayAdFilter", adKey());
        assertEquals(1f, filter("rgbFilter", "mRed"), 0f);

        // without ads, an unlocked filter day starts with night vision off at the screen's brightness
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        // Turning ads off and marking today as unlocked lets a fresh start open with night vision
        // off, so the window brightness follows the system value: 102 / 255 = 0.4.
        SPUtils.getInstance().put(AdManager.KEY_AD_ENABLED, false);
        SPUtils.getInstance().put("currentDayAdFilter", DateUtils.today());
        start();
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void skinsFollowTheDialogAndHigherOnesNeedTheirOwnAd() {
        start();
        click(R.id.llSkin);
        ViewGroup skins = find(SkinDialog.class).requireView().findViewById(R.id.llSkins);
        // The skin dialog lists 11 entries, and each label is the matching AppData.SKINS entry's
        // getDec() text.
        assertEquals(11, skins.getChildCount());
        assertEquals(AppData.SKINS.get(7).getDec(), ((TextView) skins.getChildAt(7)).getText().toString());
        skins.getChildAt(1).performClick();
        idle();
        assertEquals(R.mipmap.skin_1, imageRes(R.id.ivSkin));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivOpenFire).getVisibility());
        // Picking skin 1 shows the skin image and the fire button, paints bottomSpace opaque black
        // and makes fire play soundSound01.
        assertEquals(0xFF000000, ((ColorDrawable) activity.findViewById(R.id.bottomSpace).getBackground()).getColor());
        click(R.id.ivOpenFire);
        assertTrue(played("soundSound01"));

        click(R.id.llSkin);
        ((ViewGroup) find(SkinDialog.class).requireView().findViewById(R.id.llSkins)).getChildAt(5).performClick();
        idle();
        // Skin 5 has its own ad key, currentDayAdSkin_5, so an unlocked lower skin does not unlock
        // it.
        assertEquals("currentDayAdSkin_5", adKey());
        assertEquals(R.mipmap.skin_1, imageRes(R.id.ivSkin));
        // until the ad closes, the shown skin stays the one in use
        find(AdDialog.class).requireView().findViewById(R.id.btnConfirm).performClick();
        click(R.id.ivOpenFire);
        assertFalse(played("soundSound05"));
        // Confirming the ad does not apply skin 5 right away; only after the main looper has run
        // 16 s does skin_5 appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(R.mipmap.skin_5, imageRes(R.id.ivSkin));
    }

    @Test
    public void flashTogglesOnTheBackCameraOnlyAndCamerasSwitch() {
        start();
        click(R.id.llFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        assertEquals(R.mipmap.camera_flash_on, imageRes(R.id.ivFlash));
        click(R.id.llFlash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
        click(R.id.ivChange);
        // cameraDevice sets up camera 0 facing back and camera 1 facing front; switching opens id
        // 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(R.id.llFlash);
        // On the front camera the flash button leaves the icon off, so the torch is only turned on
        // for the back camera.
        assertEquals(R.mipmap.camera_flash_off, imageRes(R.id.ivFlash));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoPlaysSoundVibratesAndSavesWatermarkedJpeg() throws Exception {
        start();
        click(R.id.ivTakePhoto);
        assertTrue(played("soundTakePhoto"));
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // A second press while the first photo is still being saved only shows the saving toast.
        click(R.id.ivTakePhoto);
        assertEquals("正在保存图片", toast());

        // savePhoto is called directly with a 320x470 JPEG in place of a camera capture; the
        // gallery folder then holds exactly one file.
        activity.savePhoto(jpeg(File.createTempFile("capture", ".jpg"), 320, 470).getPath());
        File[] saved = FileConfig.getDir().listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored file is a real JPEG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals("照片已保存", toast());
        assertEquals(320, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivGallery)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoWithASkinKeepsOnlyTheBandUnderIt() throws Exception {
        start();
        // skinIndex is set straight on the field, so the skin is applied to the saved photo
        // without going through the dialog or its ad.
        ReflectionHelpers.setField(activity, "skinIndex", 1);
        View skin = activity.findViewById(R.id.ivSkin);
        activity.savePhoto(jpeg(File.createTempFile("capture", ".jpg"), 320, 470).getPath());
        BitmapDrawable thumb = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivGallery)).getDrawable();
        // The saved picture is cropped to the band the skin covers: its height equals the skin
        // view's and is below the 470 px source.
        assertEquals(skin.getHeight(), thumb.getBitmap().getHeight());
        assertTrue(skin.getHeight() < 470);
    }

    private TestScheduler recordClock() {
        // Computation timers (the record clock and blink) move only when the test advances this
        // TestScheduler, while io and main-thread work runs at once on trampoline; tearDown undoes
        // all three.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return clock;
    }

    @Test
    public void nonVipVideoBlinksCountsAndStopsAfter12SecondsIntoTheAd() {
        start();
        TestScheduler clock = recordClock();
        // While recording, the video file already exists on disk and the camera switch button is
        // off.
        click(R.id.ivTakeVideo);
        File video = ReflectionHelpers.getField(activity, "videoFile");
        assertTrue(video.exists());
        assertFalse(activity.findViewById(R.id.ivChange).isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("00:00:01", text(R.id.tvRecordTime));
        // After one simulated second the clock reads 00:00:01 and the red dot has blinked to
        // invisible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.viewRecordDot).getVisibility());
        // The stop comes from the timer and not from a click, so the guard is cleared here in case
        // the stop goes through ClickGuard as well.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        // By 11 simulated seconds the non-VIP recording has stopped, the file is saved and the
        // currentDayAdRecordVideo ad is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.llRecording).getVisibility());
        assertEquals("视频已保存", toast());
        assertEquals("currentDayAdRecordVideo", adKey());
    }

    @Test
    public void vipVideoRunsPast12SecondsAndStopsWhenTheScreenIsLeft() {
        vip();
        start();
        TestScheduler clock = recordClock();
        click(R.id.ivTakeVideo);
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        assertEquals("00:00:11", text(R.id.tvRecordTime));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRecording).getVisibility());
        // For a VIP, leaving the screen (pause then stop) is what ends the recording, and the
        // video is still saved.
        controller.pause().stop();
        assertEquals(View.GONE, activity.findViewById(R.id.llRecording).getVisibility());
        assertEquals("视频已保存", toast());
        assertNull(adKey());
    }

    @Test
    public void rewardVideoUnlocksTheFeatureAndStoresTodayUnderItsKey() {
        start();
        click(R.id.llFilter);
        find(AdDialog.class).requireView().findViewById(R.id.btnConfirm).performClick();
        idle();
        // Confirming the ad stores today's date under the feature's key at once, but night vision
        // only turns on after the 16 s run.
        assertEquals(DateUtils.today(), SPUtils.getInstance().getString("currentDayAdFilter"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(0f, filter("rgbFilter", "mRed"), 0f);
        click(R.id.llFilter);
        // Two more taps turn night vision off and on again without asking for another ad, because
        // today is now stored under the key.
        click(R.id.llFilter);
        assertEquals(0f, filter("rgbFilter", "mRed"), 0f);
        // The server records one entry in the account's sites list for the watched reward video.
        TestSupport.waitFor(() -> ApiServer.account(userId).sites.size() == 1);
    }

    @Test
    public void signDialogSignsOrPaysGoldForAVideo() {
        // A token without vip() means a logged-in user who has not signed today, so start() opens
        // the SignDialog.
        SPUtils.getInstance().put("token", "t");
        start();
        View sign = find(SignDialog.class).requireView();
        assertTrue(((TextView) sign.findViewById(R.id.tv_sign_senior_tip)).getText().toString().contains("50"));
        sign.findViewById(R.id.btn_sign_senior).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // The senior sign runs through a reward video, so the 16 s looper run comes before the
        // gold dialog shows +50.
        TestSupport.waitFor(() -> TestSupport.goldDialog() != null);
        assertEquals("+50", TestSupport.goldText(R.id.tvGoldNum));
        // the video signed today in: no sign dialog on the next start
        start();
        assertNull(find(SignDialog.class));

        // Clearing the sign day on the server makes the next start open the SignDialog again; the
        // plain sign gives +20.
        ApiServer.account(userId).signDay = "";
        start();
        find(SignDialog.class).requireView().findViewById(R.id.btn_sign).performClick();
        TestSupport.waitFor(() -> "恭喜你签到成功".equals(TestSupport.goldText(R.id.tv_content)));
        assertEquals("+20", TestSupport.goldText(R.id.tvGoldNum));
        TestSupport.goldDialog().findViewById(R.id.btn_close).performClick();
        // goldDialog keeps the last shown dialog that has tvGoldNum, so after the close click that
        // same dialog must no longer be showing.
        assertFalse(TestSupport.goldDialog().isShowing());
    }

    @Test
    public void resumesWhileTheCameraPermissionIsStillAsked() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With the camera permission denied, setup through resume must still complete, and the
        // permission request goes out through utilcode's UtilsTransActivity.
        Robolectric.buildActivity(CameraActivity.class).setup();
        assertEquals(UtilsTransActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void deniedMicrophoneOffersTheSettingsWhenForeverElseAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.getPackageName()));
        // The settings intent is given a ResolveInfo so the package manager finds an activity for
        // it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, new ResolveInfo());
        start();
        click(R.id.ivTakeVideo);
        // When no rationale is to be shown the denial counts as permanent, so the dialog's
        // positive button opens the app's settings page.
        TestSupport.denyPermissionAsk();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, TestSupport.nextStarted().getAction());

        // With a rationale to show, the same button asks for the permission again, and recording
        // stays off.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        click(R.id.ivTakeVideo);
        TestSupport.denyPermissionAsk();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(UtilsTransActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.llRecording).getVisibility());
    }

    @Test
    public void registerGoldDialogFollowsALoginEventOnResume() {
        SPUtils.getInstance().put("token", "t");
        start();
        EventBusLoginBean bean = new EventBusLoginBean();
        bean.isLoginSuccess = true;
        bean.isRegister = true;
        bean.registerGold = 100;
        bean.registerGoldVideo = 30;
        // The login event is posted before pause and resume, so the register dialog is expected to
        // appear once the screen resumes.
        LiveEventBus.get("logInSuccess", EventBusLoginBean.class).post(bean);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View dialog = find(RegisterGoldDialog.class).requireView();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_register_success_gold)).getText().toString().contains("100"));
        TextView video = dialog.findViewById(R.id.btn_register_success_watch_video);
        assertTrue(video.getText().toString().contains("30"));
        // the video pays the server's gold of reward type 7
        video.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        TestSupport.waitFor(() -> ApiServer.account(userId).goldByType.containsKey("7"));
        assertEquals(100, (int) ApiServer.account(userId).goldByType.get("7"));
    }

    @Test
    public void buttonsRouteAndDistanceIsGatedForNonVip() {
        start();
        // Each path is mapped to a plain Activity by routeOutside, so a click that routes leaves a
        // started intent to check.
        String[][] routes = {{"/user/PictureActivity", "" + R.id.ivGallery}, {"/user/UserCenterActivity", "" + R.id.llUserCenter},
                {"/user/OpenVipActivity", "" + R.id.llOpenVip}};
        for (String[] route : routes) {
            TestSupport.routeOutside(route[0]);
            click(Integer.parseInt(route[1]));
            assertNotNull(route[0], TestSupport.nextStarted());
        }
        // coming back rebuilds the timing banner in place of the one shown
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Exactly one child means the timing banner made on return replaced the old one and was
        // not added next to it.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
        TestSupport.routeOutside("/camera/CameraDistanceActivity");
        click(R.id.tvDistance);
        assertEquals("currentDayAdDistance", adKey());
        // A non-VIP tap on distance starts nothing and shows the currentDayAdDistance ad; the same
        // tap as a VIP opens the route.
        assertNull(TestSupport.nextStarted());
        UserSession.getInstance().setVip(1);
        click(R.id.tvDistance);
        assertNotNull(TestSupport.nextStarted());
    }

    @Test
    public void backExitsVipOnSecondPressAndShowsExitDialogToOthers() {
        start();
        activity.onBackPressed();
        idle();
        // Cancelling the exit dialog removes it from the fragment manager and keeps the activity
        // open.
        find(ExitAppDialog.class).requireView().findViewById(R.id.btn_exit_app_cancel).performClick();
        idle();
        assertNull(find(ExitAppDialog.class));
        activity.onBackPressed();
        idle();
        find(ExitAppDialog.class).requireView().findViewById(R.id.btn_exit_app_confirm).performClick();
        assertTrue(activity.isFinishing());

        vip();
        start();
        activity.onBackPressed();
        idle();
        // A VIP gets a toast on the first back press and the activity finishes only on the second.
        assertEquals("再按一次退出程序", toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
