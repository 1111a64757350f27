/*
 * Runs the main camera screen. Once camera permission is granted, it builds a GPUImage preview
 * over the legacy Camera and passes the feed through a filter group for colour, recording, scale
 * and exposure. That gives a night-vision style view with zoom, overlay skins, photo capture and
 * timed video recording. Clicks arrive through onClick or the listeners set in initListener. VIP
 * users act at once, while other users may meet a reward-ad dialog keyed by a stored date, and
 * showRewardAdForKey finishes the held action when the ad closes. zoomLevel, skinIndex,
 * exposureIndex and isNightVision are shared by capture, ad completion and lifecycle code. The
 * camera objects exist only after initCameraData, which is why onResume and onDestroy check them
 * for null.
 */
package com.ui.camera.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.R;
import com.app.micai.nightvision.databinding.ActivityCameraBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mier.common.net.bean.Result;
import com.ui.camera.bean.CameraSkin;
import com.ui.camera.camera.surfaceview.FlashController;
import com.ui.main.bean.Sign;
import com.ui.user.bean.EventBusLoginBean;
import com.ui.user.bean.User;
import com.ui.user.bean.UserGoldBean;

import app.ads.AdManager;
import app.ads.BannerAd;
import app.ads.BottomAd;
import app.ads.RewardVideoHelper;
import app.common.core.net.RxSchedulers;
import app.core.base.utils.DateUtils;
import app.core.base.utils.ListUtils;
import app.core.base.utils.image.ImageLoader;
import app.common.core.data.session.UserSession;
import app.data.AppData;
import app.user.dialog.AdDialog;
import app.util.ClickGuard;
import app.module.home.camera.CameraHelper;
import app.module.home.camera.util.PhotoNameUtils;
import app.ui.user.contract.UserContract.UserViewContract;
import app.module.home.dialog.ExitAppDialog;
import app.module.home.dialog.GuestGoldDialog;
import app.module.home.dialog.RegisterGoldDialog;
import app.module.home.dialog.SignDialog;
import app.module.home.dialog.SkinDialog;
import app.user.callback.IndexListener;
import app.user.presenter.UserPresenter;
import app.utils.DialogUtils;
import app.utils.EventReporter;
import app.utils.FileConfig;
import app.utils.SensorMonitor;
import app.utils.SoundPlayer;
import app.utils.TimeFormatUtils;
import app.util.UpdateHelper;
import app.utils.ViewSizeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageMovieWriter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTransformFilter;

/**
 * Reached through this ARouter path. The class is the presenter's view (UserViewContract), so
 * presenter results come back through the show* callbacks below.
 */
@Route(path = "/camera/CameraActivity")
public class CameraActivity extends BaseActivity<UserPresenter> implements UserViewContract {

    /**
     * Created in initBottomAd. Its show and dismiss callbacks switch skin 3 between its cropped
     * image and its full image.
     */
    private BottomAd bottomAd;
    /**
     * Second banner that refreshTimingBanner rebuilds after the user returns from another screen.
     * It is destroyed before each rebuild and again in onDestroy.
     */
    private BannerAd timingBannerAd;
    /**
     * Set in onRestart and cleared only when refreshTimingBanner rebuilds the timing banner.
     */
    private boolean restarted;
    /**
     * Set when the gallery, user centre or VIP screen is opened, and cleared 300 ms after
     * onResume. refreshTimingBanner rebuilds the banner only while it is true.
     */
    private boolean navigatingAway;
    private SignDialog signDialog;
    /**
     * False until the first showUserDetail that carries user data. Until then, a logged-in user
     * pressing zoom-up at the hardware maximum makes the server query first.
     */
    private boolean isVipLoaded;
    private boolean flag;
    /**
     * Time of the last VIP back press that showed the exit hint. A second press within 2500 ms of
     * it finishes all activities.
     */
    private long lastBackPressTime;
    private BottomAd.Listener adCallback;
    private String skinAdKey;
    /**
     * signGold and signGoldVideo are both filled by showUserByType. signGold is shown after a
     * successful sign-in; signGoldVideo is passed to the sign dialog as its gold value.
     */
    private int signGold;
    private int signGoldVideo;
    /**
     * 相机类
     */
    private CameraHolder cameraHolder;
    /**
     * Per-second tick subscription while recording. It is disposed by cancelRecordTimer on stop,
     * before a new timer starts, and in onDestroy.
     */
    private Disposable recordTimer;
    /**
     * Rotation computed for the camera currently open in openCamera and handed to GPUImage with
     * it.
     */
    private int displayOrientation;
    /**
     * Created with the activity, before any camera setup. Its selection listener is attached in
     * initListener.
     */
    private SkinDialog skinDialog = SkinDialog.newInstance();
    private ExitAppDialog exitDialog = ExitAppDialog.newInstance();
    /**
     * Receives the scale matrix built in applyZoom; it is the digital part of the zoom.
     */
    private GPUImageTransformFilter transformFilter;
    private GPUImageRGBFilter rgbFilter;
    /**
     * Opens cameras and reports camera count, info and display orientation for CameraHolder.
     * Created in initCameraAndFilters.
     */
    private CameraHelper cameraProvider;
    private BannerAd bannerAd = new BannerAd();
    /**
     * Read from the showAdTime preference, default 1. Every ad gate passes it to
     * DateUtils.isExpired together with the date stored under that gate's key.
     */
    private int adShowInterval;
    /**
     * Read from preferences, default true. Every AdDialog in this class is shown only when this
     * flag is true; otherwise the gated action usually runs straight away.
     */
    private boolean adEnabled;
    /**
     * 夜视仪状态
     */
    private boolean isNightVision;
    /**
     * 原始屏幕亮度
     */
    private int originalBrightness;
    /**
     * 放大倍率
     */
    private float currentZoom = 1;
    /**
     * Cleared while a capture is being written and set again in onPictureSaved. A second press
     * during a save only shows a toast.
     */
    private boolean canTakePhoto = true;
    /**
     * True between startVideoRecording and stopVideoRecording. It blocks photo capture and decides
     * what toggleVideo and onStop do.
     */
    private boolean isRecording;
    /**
     * 皮肤索引值
     */
    private int skinIndex = 0;
    /**
     * Each zoom button press moves zoomLevel by this step, e.g. from 1.0 to 1.5.
     */
    private float zoomStep = 0.5f;
    /**
     * Logical zoom, kept in [1, 50] by setZoom. applyZoom splits it into a hardware index and a
     * digital scale, and shows it multiplied by 1.5 once it is above 1.
     */
    private float zoomLevel = 1;
    /**
     * 滤镜
     */
    private GPUImageFilterGroup filterGroup;
    /**
     * Recording writer placed in the filter group. startVideoRecording and stopVideoRecording
     * start and stop it.
     */
    private GPUImageMovieWriter movieWriter;
    private GPUImageExposureFilter exposureFilter;
    private GPUImageView gpuImageView;
    /**
     * File of the latest recording. Its thumbnail is loaded into the gallery button shortly after
     * stopping.
     */
    private File videoFile;
    private SoundPlayer soundTakePhoto;
    private SoundPlayer soundExposure;
    private SoundPlayer soundZoom;
    private SoundPlayer soundShooting;
    private SoundPlayer soundSniping;
    private SoundPlayer soundSound01;
    private SoundPlayer soundSound04;
    private SoundPlayer soundSound05;
    private SoundPlayer soundSound08;
    private SoundPlayer soundSound09;
    private SoundPlayer soundSound10;
    /**
     * Length of the recording timer in seconds. startRecordTimer resets it to 12 or 7200 before
     * each recording.
     */
    private int recordSeconds = 12;
    /**
     * Login result from the launching intent or from a later logInSuccess event.
     * refreshTimingBanner reads it once and clears it.
     */
    private EventBusLoginBean pendingLoginBean;
    /**
     * Pivot index for free exposure steps. Non-VIP users are gated when stepping up from above it
     * or down from below it.
     */
    private float exposureThreshold = 3.0f;
    /**
     * Index into AppData.EXPOSURE_VALUES. It is stored as a float, cast to int when the value is
     * read, and also drives the seek bar and the percent label.
     */
    private float exposureIndex = 3.0f;
    private ActivityCameraBinding binding;
    /**
     * Skin 3 image with the bottom ad's height cut from its top. getSkinBitmap builds it once, and
     * onDestroy recycles it.
     */
    private Bitmap cachedSkinBitmap;

    /**
     * One handler for every button registered with the activity in initListener. Photo and video
     * first request the STORAGE group, and a denial does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivTakeVideo:
                PermissionUtils.permission("STORAGE")
                        .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> granted) {
                                EventReporter.report("video_button", "录像按钮");
                                requestRecordVideo();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            }
                        }).request();
                break;
            case R.id.ivTakePhoto:
                PermissionUtils.permission("STORAGE")
                        .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> granted) {
                                // A photo press while recording is ignored, so capture and
                                // recording never overlap.
                                if (!isRecording) {
                                    takePhoto();
                                    EventReporter.report("takephoto_button", "拍照");
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            }
                        }).request();
                break;
            case R.id.tvDistance:
                EventReporter.report("range_button", "测距按钮");
                // VIP users open the distance screen directly. For other users, the ad dialog
                // appears when ads are on and the currentDayAdDistance date has expired, and the
                // screen opens only after the reward ad closes. In every other case the screen
                // opens at once.
                if (UserSession.getInstance().isVip()) {
                    ARouter.getInstance().build("/camera/CameraDistanceActivity").navigation();
                } else {
                    final String date = SPUtils.getInstance().getString("currentDayAdDistance");
                    if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                        // The dialog and the site report happen only when ClickGuard.isFastClick
                        // returns true for this press; otherwise the press does nothing.
                        if (ClickGuard.isFastClick(getApplicationContext())) {
                            AdDialog.newInstance("currentDayAdDistance", AppData.AdSite.DISTANCE)
                                    .setListener(new AdDialog.OnAdActionListener() {
                                        @Override
                                        public void onAction(String key) {
                                            showRewardAdForKey(key, null);
                                        }
                                    }).showDialog(getSupportFragmentManager());
                            mPresenter.selectSite(AppData.AdSite.DISTANCE);
                        }
                    } else {
                        ARouter.getInstance().build("/camera/CameraDistanceActivity").navigation();
                    }
                }
                break;
            case R.id.ivOpenFire:
                playShutterSound();
                break;
            case R.id.ivChange:
                if (ClickGuard.isFastClick(getApplicationContext())) {
                    EventReporter.report("reversal_button", "镜头反转");
                    // Releases the current camera and opens the next camera id; see
                    // CameraHolder.switchCamera.
                    cameraHolder.switchCamera();
                }
                break;
            case R.id.ivZoomUp:
                // Hardware maximum zoom rounded to a whole number, e.g. a last zoom ratio of 400
                // gives 4. It is 1 when the camera gives no ratios.
                float multiple = getMaxZoom();
                UserSession.getInstance().isSoundOn();
                HashMap<String, Object> paramUp = new HashMap<>();
                paramUp.put("focus_big", "放大");
                EventReporter.report("focus_button", paramUp);
                if (zoomLevel < 0) {
                    setZoom(zoomLevel + zoomStep);
                } else {
                    // At or past the hardware maximum, a non-VIP user must go through the ad path.
                    // If VIP status hasn't been loaded yet and a token exists, user info is
                    // fetched first and showUserDetail finishes the step. The return keeps this
                    // press from also zooming.
                    if (zoomLevel >= multiple) {
                        if (isVipLoaded) {
                            if (UserSession.getInstance().isVip()) {
                                setZoom(zoomLevel + zoomStep);
                            } else {
                                showZoomAdOrUpgrade();
                            }
                        } else {
                            if (StringUtils.isEmpty(UserSession.getInstance().getToken())) {
                                showZoomAdOrUpgrade();
                            } else {
                                mPresenter.getUserInfo(1);
                            }
                        }
                        return;
                    }
                    // Below the hardware maximum, every user steps up by zoomStep with no check.
                    setZoom(zoomLevel + zoomStep);
                }
                break;
            case R.id.ivZoomDown:
                UserSession.getInstance().isSoundOn();
                HashMap<String, Object> paramDown = new HashMap<>();
                paramDown.put("focus_small", "缩小");
                EventReporter.report("focus_button", paramDown);
                // setZoom clamps the result, so a press at 1.0 leaves the zoom at 1.0.
                setZoom(zoomLevel - zoomStep);
                break;
            case R.id.llSkin:
                EventReporter.report("telescope_button", "瞄准镜");
                skinDialog.dismiss();
                skinDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.llFlash:
                EventReporter.report("flashlight_button", "闪光灯");
                // The torch is toggled only on the back camera; with the front camera the press
                // just reports the event.
                if (cameraHolder.getCameraId() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    String flashMode = FlashController.getInstance().getFlashMode(cameraHolder.getCamera());
                    // The choice follows the mode read back from the camera, so a press turns the
                    // torch on unless the camera is already in torch mode. The icon is updated to
                    // match.
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        FlashController.getInstance().closeFlash(cameraHolder.getCamera());
                        binding.ivFlash.setImageResource(R.mipmap.camera_flash_off);
                    } else {
                        FlashController.getInstance().openFlash(cameraHolder.getCamera());
                        binding.ivFlash.setImageResource(R.mipmap.camera_flash_on);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * VIP users exit by pressing back twice within 2500 ms. Other users get the exit dialog, which
     * is shown only if it is not already added.
     */
    @Override
    public void onBackPressed() {
        if (UserSession.getInstance().isVip()) {
            long currentTimeMillis = System.currentTimeMillis();
            // E.g. presses at 0 ms and 1800 ms exit the app. Presses at 0 ms and 3000 ms only show
            // the hint again and restart the 2500 ms window.
            if (currentTimeMillis - lastBackPressTime > 2500) {
                showToast("再按一次退出程序");
                lastBackPressTime = currentTimeMillis;
            } else {
                ActivityUtils.finishAllActivities();
            }
        } else {
            if (!exitDialog.isAdded()) {
                exitDialog.showDialog(getSupportFragmentManager());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerAd.destroy();
        if (timingBannerAd != null) {
            timingBannerAd.destroy();
        }
        LogUtils.e("CameraActivity", "onDestroy()");
        cancelRecordTimer();
        SensorMonitor.getInstance().stop();
        // The GPU view is paused and removed before releasing the camera it was set up with.
        if (gpuImageView != null) {
            gpuImageView.onPause();
            binding.cameraContainer.removeView(gpuImageView);
        }
        if (cameraHolder != null) {
            cameraHolder.release();
        }
        if (bottomAd != null) {
            bottomAd.destroy();
        }
        AdManager.release();
        // Frees the cropped skin 3 bitmap that getSkinBitmap kept for the activity's lifetime.
        if (cachedSkinBitmap != null && !cachedSkinBitmap.isRecycled()) {
            cachedSkinBitmap.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerAd.setPaused(true);
    }

    @Override
    protected void onRestart() {
        // Marks that the screen is coming back from being stopped; refreshTimingBanner uses this
        // to decide on a banner rebuild.
        super.onRestart();
        restarted = true;
    }

    @Override
    protected void onResume() {
        // Resumes the GL view and reapplies zoomLevel, so the camera's zoom index and the scale
        // filter match the saved level. It then restarts the sensor. The null checks skip the zoom
        // before the camera exists.
        super.onResume();
        LogUtils.e("CameraActivity", "onResume()");
        bannerAd.setPaused(false);
        if (gpuImageView != null) {
            gpuImageView.onResume();
        }
        if (cameraHolder != null && cameraHolder.getCamera() != null && gpuImageView != null) {
            setZoom(zoomLevel);
        }
        SensorMonitor.getInstance().start();
        // refreshTimingBanner reads navigatingAway before this runnable clears it. The order of
        // these two lines decides whether a returning screen rebuilds the banner.
        ViewUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTimingBanner();
                navigatingAway = false;
            }
        }, 300);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 切到后台，停止录像
        bannerAd.setPaused(true);
        SensorMonitor.getInstance().stop();
        // An active recording is finished here with the same toast, reset and thumbnail as a
        // manual stop.
        if (isRecording) {
            stopVideoRecording();
        }
    }

    /**
     * 初始化相机信息
     */
    private void requestCameraPermission() {
        // Entry point from initView: nothing else on the screen is built until CAMERA is granted
        // and initCameraData runs. Permanent denial offers the app settings and exits the app on
        // confirm. Ordinary denial offers a retry, which calls this method again, or an exit.
        PermissionUtils.permission("CAMERA")
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (CollectionUtils.isNotEmpty(deniedForever)) {
                            DialogUtils.showPermissionSettingDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    PermissionUtils.launchAppDetailsSettings();
                                    AppUtils.exitApp();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        } else if (CollectionUtils.isNotEmpty(denied)) {
                            DialogUtils.showPermissionRetryDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    requestCameraPermission();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    AppUtils.exitApp();
                                }
                            });
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        initCameraData();
                    }
                }).request();
    }

    private void updateExposure() {
        // Applies the exposure value at the int index, syncs the seek bar, and plays the click
        // when sound is on.
        exposureFilter.setExposure(AppData.EXPOSURE_VALUES.get((int) exposureIndex));
        binding.exposureSeekBar.setProgress(exposureIndex, false);
        if (UserSession.getInstance().isSoundOn()) {
            soundExposure.play();
        }
        // Shows the index as a percentage of 13: index 3 shows 23.1 (300 / 13) and index 13 shows
        // 100.0.
        binding.tvExposure.setText(String.format(Locale.US, "%.1f", exposureIndex * 100f / 13f));
    }

    private void showSkinImage() {
        // Shows the cropped skin 3 image. If three or fewer skins exist, getSkinBitmap returns
        // null and the view is left as it is.
        Bitmap bitmap = getSkinBitmap();
        if (bitmap != null) {
            binding.ivSkin.setImageBitmap(bitmap);
        }
    }

    /**
     * 初始化数据
     */
    private void initCameraData() {
        // Runs once, after camera permission is granted. It loads the newest gallery thumbnail,
        // reads ad settings, creates sounds and fonts, and registers event observers. It then
        // builds the camera and filters before starting the camera, because startCamera needs the
        // cameraHolder and gpuImageView created in initCameraAndFilters.
        loadLatestPhoto();
        // These three preference reads must come before initCameraAndFilters, which already checks
        // adEnabled and adShowInterval for night vision.
        adEnabled = SPUtils.getInstance().getBoolean(AdManager.KEY_AD_ENABLED, true);
        adShowInterval = SPUtils.getInstance().getInt("showAdTime", 1);
        skinAdKey = SPUtils.getInstance().getString(AdManager.REWARD_SITE);

        soundTakePhoto = new SoundPlayer("sound/takePhoto.mp3");
        soundExposure = new SoundPlayer("sound/exposure.wav");
        soundZoom = new SoundPlayer("sound/zoom.mp3");
        soundShooting = new SoundPlayer("sound/Shooting.mp3");
        soundSniping = new SoundPlayer("sound/Sniping.mp3");

        soundSound01 = new SoundPlayer("sound/Sound_01.mp3");

        soundSound04 = new SoundPlayer("sound/Sound_04.mp3");
        soundSound05 = new SoundPlayer("sound/Sound_05.mp3");
        soundSound08 = new SoundPlayer("sound/Sound_08.mp3");
        soundSound09 = new SoundPlayer("sound/Sound_09.mp3");
        soundSound10 = new SoundPlayer("sound/Sound_10.mp3");

        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "font/Digital.ttf");
        binding.tvZoom.setTypeface(fromAsset);
        binding.tvDigitalLabel.setTypeface(fromAsset);
        binding.tvRecordTime.setTypeface(fromAsset);
        binding.tvExposure.setTypeface(fromAsset);
        binding.tvDigitalInfo.setTypeface(fromAsset);

        setBottomOffset(50);

        binding.ivZoomUp.setIntervalTime(80);
        binding.ivZoomDown.setIntervalTime(80);
        if (getIntent() != null) {
            // A login result passed by the launcher is held until refreshTimingBanner runs after
            // onResume.
            pendingLoginBean = getIntent().getParcelableExtra("loginBean");
        }
        SensorMonitor.getInstance().setListener(value -> binding.sensorView.setValue(value, 0f, 460f, 1f));
        loadStartupAds();
        // Each later login replaces the pending bean. The observer is bound to this activity's
        // lifecycle.
        LiveEventBus.get("logInSuccess", EventBusLoginBean.class).observe(this, new Observer<EventBusLoginBean>() {
            @Override
            public void onChanged(EventBusLoginBean eventBusLoginBean) {
                pendingLoginBean = eventBusLoginBean;
            }
        });

        // A picture deleted elsewhere refreshes the gallery thumbnail to the newest remaining
        // file.
        LiveEventBus.get("delPic", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                loadLatestPhoto();
            }
        });
        binding.zoomSeekBar.setThumbSize(AdaptScreenUtils.pt2Px(20));
        binding.zoomSeekBar.setLineWidth(AdaptScreenUtils.pt2Px(2));
        binding.exposureSeekBar.setThumbSize(AdaptScreenUtils.pt2Px(20));
        binding.exposureSeekBar.setLineWidth(AdaptScreenUtils.pt2Px(2));
        // Camera and filters are created before startCamera, since openCamera hands the camera to
        // gpuImageView's GPUImage.
        initCameraAndFilters();
        cameraHolder.startCamera();
        UpdateHelper.getInstance().update(false);

        showTimingBanner();
        initBottomAd();
    }

    private void showZoomAdOrUpgrade() {
        // Picks the ad key from the zoom the user sees (zoomLevel × 1.5): 60 or more uses
        // currentDayAdZoom60, 30 or more uses currentDayAdZoom30, otherwise currentDayAdZoom. E.g.
        // zoomLevel 25 shows 37.5 and uses the 30 key, so each band keeps its own stored date.
        EventReporter.report("member_large", "会员放大弹框");
        if (zoomLevel * 1.5 >= 60) {
            showZoomAd("currentDayAdZoom60");
        } else if (zoomLevel * 1.5 >= 30) {
            showZoomAd("currentDayAdZoom30");
        } else {
            showZoomAd("currentDayAdZoom");
        }
    }

    private void initBottomAd() {
        // Loads the indexBottom ad into its container. The listener swaps skin 3's image because
        // that skin's crop depends on whether the ad is showing.
        bottomAd = new BottomAd();
        adCallback = new BottomAd.Listener() {
            @Override
            public void onDismiss() {
                // When the bottom ad goes away with skin 3 active, the full skin image is loaded
                // back.
                if (AppData.SKINS != null && AppData.SKINS.size() > 3 && skinIndex == 3) {
                    ImageLoader.loadRes(AppData.SKINS.get(3).getSkinOriginal(), binding.ivSkin);
                }
            }

            @Override
            public void show() {
                // When the ad appears with skin 3 active, the cropped image replaces the full one.
                if (AppData.SKINS != null && AppData.SKINS.size() > 3 && skinIndex == 3) {
                    showSkinImage();
                }
            }
        };
        bottomAd.setListener(adCallback);
        bottomAd.load(this, "indexBottom", binding.bottomAdContainer);
    }

    private void refreshTimingBanner() {
        // A pending successful login with a token is handled once. A registration opens the
        // register gold dialog, and an unsigned login opens the sign dialog unless one is already
        // visible. The bean is then cleared. needBanner stays true only when one of those dialogs
        // was just opened.
        boolean needBanner = true;
        if (pendingLoginBean != null && pendingLoginBean.isLoginSuccess
                && !TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            if (pendingLoginBean.isRegister) {
                showRegisterGoldDialog(pendingLoginBean.registerGold, pendingLoginBean.registerGoldVideo);
            } else if (!pendingLoginBean.isSigned) {
                if (signDialog == null || signDialog.isHidden()) {
                    showSignDialog();
                } else {
                    needBanner = false;
                }
            } else {
                needBanner = false;
            }
            pendingLoginBean = null;
        } else {
            needBanner = false;
        }
        // E.g. returning from the gallery with no pending login: restarted and navigatingAway are
        // true and needBanner is false, so a fresh timingBannerAd loads and restarted is cleared.
        if (restarted && !needBanner && navigatingAway) {
            if (timingBannerAd != null) {
                timingBannerAd.destroy();
            }
            timingBannerAd = new BannerAd();
            timingBannerAd.load("timingBanner", this, binding.bannerContainer, false);
            restarted = false;
        }
    }

    private void loadStartupAds() {
        // Requests user info with type 0; the reply arrives through one of the presenter view
        // callbacks.
        mPresenter.getUserInfo(0);
    }

    private void showTimingBanner() {
        // First load of the timing banner, with true as its last argument. Later rebuilds in
        // refreshTimingBanner use a separate BannerAd in the same container with false.
        bannerAd.load("timingBanner", this, binding.bannerContainer, true);
    }

    private void showSignDialog() {
        // Skipped once the activity is finishing, so no dialog is attached to a closing screen.
        if (isFinishing()) {
            return;
        }
        Bundle ext = new Bundle();
        ext.putInt("gold", signGoldVideo);
        signDialog = SignDialog.newInstance(ext);
        signDialog.setIndexListener(new IndexListener() {
            @Override
            public void onIndexChanged(int id) {
                signDialog.dismiss();
                // The senior button plays the signPopVideo reward video, and when it closes asks
                // the presenter for gold records with the reward amount. The plain button calls
                // loadSignInfo, which is answered in showSignInfo.
                if (id == R.id.btn_sign_senior) {
                    RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(CameraActivity.this);
                    rewardVideoHelper.setCallback(new RewardVideoHelper.RewardAdCallback() {
                        @Override
                        public void onRewardClosed(String site, String amount) {
                            LogUtils.e("onReward", site + "  , rewardType: " + amount);
                            mPresenter.loadGoldRecords(amount);
                        }
                    });
                    rewardVideoHelper.loadAd("signPopVideo", "8");
                } else if (id == R.id.btn_sign) {
                    mPresenter.loadSignInfo();
                }
            }
        });
        signDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 开始录制视频
     */
    private void startVideoRecording() {
        // Dims the video button and blocks camera switching for the whole recording. It starts the
        // timer, then starts the writer on a new file at screen size. stopVideoRecording undoes
        // each of these steps.
        binding.ivTakeVideo.setAlpha(0.6f);
        isRecording = true;
        binding.ivChange.setEnabled(false);
        startRecordTimer();
        videoFile = FileConfig.createVideoFile();
        movieWriter.startRecording(videoFile.getAbsolutePath(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    private void startRecordTimer() {
        // Non-VIP users whose record-video ad date has expired get 12 seconds. VIP users, and
        // users whose date has not expired, get 7200 seconds (two hours).
        cancelRecordTimer();
        final String date = SPUtils.getInstance().getString("currentDayAdRecordVideo");
        if (!UserSession.getInstance().isVip() && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
            recordSeconds = 12;
        } else {
            recordSeconds = 60 * 60 * 2;
        }
        // intervalRange emits ticks 0 to recordSeconds-1 one second apart, starting at once. With
        // 12 seconds, tick 11 arrives after 11 s and ends the recording.
        recordTimer = Observable.intervalRange(0, recordSeconds, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // The gate uses the date read before the timer started, not a value
                        // re-read when the last tick arrives.
                        if (recordSeconds - 1 == tick.intValue()) {
                            stopVideoRecording();
                            if (!UserSession.getInstance().isVip()) {
                                EventReporter.report("member_video", "会员视频弹框");
                                if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                                    if (ClickGuard.isFastClick(getApplicationContext())) {
                                        AdDialog.newInstance("currentDayAdRecordVideo", AppData.AdSite.RECORD_VIDEO)
                                                .setListener(new AdDialog.OnAdActionListener() {
                                                    @Override
                                                    public void onAction(String key) {
                                                        showRewardAdForKey(key, null);
                                                    }
                                                }).showDialog(getSupportFragmentManager());
                                        mPresenter.selectSite(AppData.AdSite.RECORD_VIDEO);
                                    }
                                }
                            }
                        } else {
                            // On every tick except the last, the recording dot is visible on even
                            // ticks and hidden on odd ones, so it blinks once every two seconds.
                            // The elapsed-time label shows the tick count.
                            if (tick % 2 == 0) {
                                binding.viewRecordDot.setVisibility(View.VISIBLE);
                            } else {
                                binding.viewRecordDot.setVisibility(View.INVISIBLE);
                            }
                            binding.tvRecordTime.setText(TimeFormatUtils.format(tick.intValue()));
                        }
                    }
                });
    }

    private void stopVideoRecording() {
        // Reverses startVideoRecording, hides the recording bar and resets the time label and dot.
        // The gallery thumbnail loads from videoFile 500 ms later.
        binding.ivTakeVideo.setAlpha(1.0f);
        isRecording = false;
        binding.llRecording.setVisibility(View.GONE);
        cancelRecordTimer();
        movieWriter.stopRecording();
        binding.tvRecordTime.setText("00:00:00");
        binding.viewRecordDot.setVisibility(View.VISIBLE);
        ToastUtils.showShort("视频已保存");
        binding.ivChange.setEnabled(true);
        if (videoFile != null) {
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.load(videoFile, binding.ivGallery);
                }
            }, 500);
        }
    }

    private void cancelRecordTimer() {
        // Safe to call before any timer exists; disposing an already disposed timer has no further
        // effect.
        if (recordTimer != null) {
            recordTimer.dispose();
        }
    }

    private void takePhoto() {
        // Captures the filtered preview, with sound and vibration when those settings allow.
        // savePhoto then composes the skin and watermark into a second file.
        if (canTakePhoto) {
            canTakePhoto = false;
            if (gpuImageView != null) {
                if (UserSession.getInstance().isSoundOn()) {
                    soundTakePhoto.play();
                }
                if (SPUtils.getInstance().getBoolean("switchVibrate", true)) {
                    VibrateUtils.vibrate(100L);
                }
                // The name chosen here is reused to rebuild the saved file's path, because the
                // callback only gets a Uri.
                final String name = PhotoNameUtils.createName();
                gpuImageView.saveToPictures(FileConfig.FOLDER_NAME, name, new GPUImageView.OnPictureSavedListener() {
                    @Override
                    public void onPictureSaved(Uri uri) {
                        canTakePhoto = true;
                        // The capture is saved as Pictures/<FOLDER_NAME>/<name>.
                        final String path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FileConfig.FOLDER_NAME + "/" + name).getPath();
                        // savePhoto reads ivSkin's position and size and updates the gallery view,
                        // so it is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                savePhoto(path);
                            }
                        });
                    }
                });
            }
        } else {
            ToastUtils.showShort("正在保存图片");
        }
    }

    private void showZoomAd(String key) {
        // Shows the zoom ad for this key when ads are on and its date has expired; otherwise zooms
        // in at once. On the ad path, the zoom step happens only when the reward ad closes.
        final String date = SPUtils.getInstance().getString(key);
        if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
            if (ClickGuard.isFastClick(getApplicationContext())) {
                AdDialog.newInstance(key, AppData.AdSite.ZOOM)
                        .setListener(new AdDialog.OnAdActionListener() {
                            @Override
                            public void onAction(String key) {
                                showRewardAdForKey(key, null);
                            }
                        }).showDialog(getSupportFragmentManager());
                mPresenter.selectSite(AppData.AdSite.ZOOM);
            }
        } else {
            setZoom(zoomLevel + zoomStep);
        }
    }

    /**
     * 申请录像权限
     */
    private void requestRecordVideo() {
        // Asks for MICROPHONE. On grant it shows the recording bar and toggles, so the same button
        // starts and stops recording. Denial offers settings or a retry, but unlike the camera
        // request it does not exit the app.
        PermissionUtils.permission("MICROPHONE")
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        if (CollectionUtils.isNotEmpty(deniedForever)) {
                            DialogUtils.showPermissionSettingDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        } else if (CollectionUtils.isNotEmpty(denied)) {
                            DialogUtils.showPermissionRetryDialog(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    requestRecordVideo();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        binding.llRecording.setVisibility(View.VISIBLE);
                        toggleVideo();
                    }
                }).request();
    }

    private Bitmap getSkinBitmap() {
        // Returns the cached crop while it is still usable. The crop is built only when more than
        // three skins exist, and null is returned otherwise.
        if (cachedSkinBitmap != null && !cachedSkinBitmap.isRecycled()) {
            return cachedSkinBitmap;
        }
        if (AppData.SKINS != null && AppData.SKINS.size() > 3) {
            Bitmap bitmap = ImageUtils.getBitmap(AppData.SKINS.get(3).getSkinOriginal());
            // Cuts the bottom ad's height from the top: a 1080×1920 skin with a 150 px container
            // gives rows 150 to 1919, height 1770. If the container has not been laid out, its
            // height is 0 and the whole image is cached. The true flag lets clip recycle the
            // source bitmap.
            cachedSkinBitmap = ImageUtils.clip(bitmap, 0, binding.bottomAdContainer.getHeight(), bitmap.getWidth(), bitmap.getHeight() - binding.bottomAdContainer.getHeight(), true);
            return cachedSkinBitmap;
        }
        return null;
    }

    private void initCameraAndFilters() {
        // Builds the camera helper, holder and preview view, then the four filters whose order is
        // fixed in the group below. Exposure starts at 0 in the filter, while the seek bar and
        // label already show index 3.
        cameraProvider = new CameraHelper(this);
        cameraHolder = new CameraHolder();
        gpuImageView = new GPUImageView(this);
        binding.cameraContainer.addView(gpuImageView);

        rgbFilter = new GPUImageRGBFilter();
        transformFilter = new GPUImageTransformFilter();
        movieWriter = new GPUImageMovieWriter();
        exposureFilter = new GPUImageExposureFilter();
        exposureFilter.setExposure(0f);
        binding.exposureSeekBar.setProgress(exposureIndex);
        binding.tvExposure.setText(String.format(Locale.US, "%.1f", exposureIndex * 100f / 13f));

        // These are the same instances kept in fields. applyZoom feeds transformFilter, recording
        // goes through movieWriter, exposure goes through exposureFilter, and night vision
        // adjusts rgbFilter. An entry swapped only here would no longer follow those
        // controls.
        List<GPUImageFilter> list = new LinkedList<>();
        list.add(rgbFilter);
        list.add(movieWriter);
        list.add(transformFilter);
        list.add(exposureFilter);
        filterGroup = new GPUImageFilterGroup(list);
        gpuImageView.setFilter(filterGroup);

        // VIP users get the saved night-vision choice. Non-VIP users get it only while the filter
        // ad date has not expired and ads are on, and with ads off it is switched off. Once the
        // date has expired, nothing here changes isNightVision or originalBrightness.
        if (UserSession.getInstance().isVip()) {
            boolean enable = SPUtils.getInstance().getBoolean("nightVision", false);
            originalBrightness = BrightnessUtils.getBrightness();
            if (enable) {
                enableNightVision();
            } else {
                disableNightVision();
            }
        } else {
            final String date = SPUtils.getInstance().getString("currentDayAdFilter");
            boolean expired = DateUtils.isExpired(DateUtils.parse(date), adShowInterval);
            if (!expired) {
                if (adEnabled) {
                    boolean enable = SPUtils.getInstance().getBoolean("nightVision", false);
                    originalBrightness = BrightnessUtils.getBrightness();
                    if (enable) {
                        enableNightVision();
                    } else {
                        disableNightVision();
                    }
                } else {
                    originalBrightness = BrightnessUtils.getBrightness();
                    disableNightVision();
                }
            }
        }
    }

    private void disableNightVision() {
        // Restores all three RGB channels to 1, saves the off state and returns the window to
        // originalBrightness.
        isNightVision = false;
        rgbFilter.setBlue(1f);
        rgbFilter.setGreen(1.f);
        rgbFilter.setRed(1.0f);
        EventReporter.report("filter_button", "夜视仪 关");
        binding.ivFilter.setImageResource(R.mipmap.camera_filter_off);
        SPUtils.getInstance().put("nightVision", false);
        setScreenBrightness(originalBrightness);
    }

    private void enableNightVision() {
        // Keeps only the green channel by zeroing red and blue, then saves the on state. The
        // window is forced to brightness 255, which setScreenBrightness maps to 1.0.
        isNightVision = true;
        rgbFilter.setBlue(0f);
        rgbFilter.setGreen(1.f);
        rgbFilter.setRed(0f);
        EventReporter.report("filter_button", "夜视仪 开");
        binding.ivFilter.setImageResource(R.mipmap.camera_filter_on);
        SPUtils.getInstance().put("nightVision", true);
        // Read just before the override so that disableNightVision can restore it.
        originalBrightness = BrightnessUtils.getBrightness();
        setScreenBrightness(255);
    }

    private void playShutterSound() {
        // Plays the fire sound for the active skin. Skins 0 and 2 have none, and applySkin also
        // hides their fire button. Skins 3 and 6 share the sniping sound, and indices above 10 are
        // silent.
        switch (skinIndex) {
            case 0:
                break;
            case 1:
                soundSound01.play();
                break;
            case 2:
                break;
            case 3:
                soundSniping.play();
                break;
            case 4:
                soundSound04.play();
                break;
            case 5:
                soundSound05.play();
                break;
            case 6:
                soundSniping.play();
                break;
            case 7:
                soundShooting.play();
                break;
            case 8:
                soundSound08.play();
                break;
            case 9:
                soundSound09.play();
                break;
            case 10:
                soundSound10.play();
                break;
        }
    }

    private void toggleVideo() {
        // Stops an active recording, then gives non-VIP users the same record-video ad gate that
        // startRecordTimer uses at its end. Otherwise it starts a new recording.
        if (isRecording) {
            stopVideoRecording();
            if (!UserSession.getInstance().isVip()) {
                EventReporter.report("member_video", "会员视频弹框");
                final String date = SPUtils.getInstance().getString("currentDayAdRecordVideo");
                if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                    if (ClickGuard.isFastClick(getApplicationContext())) {
                        AdDialog.newInstance("currentDayAdRecordVideo", AppData.AdSite.RECORD_VIDEO)
                                .setListener(new AdDialog.OnAdActionListener() {
                                    @Override
                                    public void onAction(String key) {
                                        showRewardAdForKey(key, null);
                                    }
                                }).showDialog(getSupportFragmentManager());
                        mPresenter.selectSite(AppData.AdSite.RECORD_VIDEO);
                    }
                }
            }
        } else {
            startVideoRecording();
        }
    }

    private void loadLatestPhoto() {
        // Shows the most recently modified .jpg or .mp4 in the app folder. An empty folder leaves
        // the thumbnail unchanged.
        List<File> files = FileUtils.listFilesInDirWithFilter(FileConfig.getDir(), new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4");
            }
        });
        if (ListUtils.size(files) > 0) {
            // 最新的文件排在最前
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // f2 is compared before f1, so newer files sort first.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            ImageLoader.load(files.get(0), binding.ivGallery);
        }
    }

    public void savePhoto(String path) {
        // Takes the raw capture written by takePhoto and writes a composed JPEG to a new photo
        // file.
        Bitmap src = ImageUtils.getBitmap(path);
        File photo = FileConfig.createPhotoFile();
        boolean isSaveSuccess;
        // Skins 0 and 2 keep the full frame, with the watermark drawn along its bottom edge.
        if (skinIndex == 0 || skinIndex == 2) {
            Bitmap watermark = ImageUtils.getBitmap(R.mipmap.camera_warter_bottom);
            int bottomY = src.getHeight() - watermark.getHeight();
            src = ImageUtils.addImageWatermark(src, watermark, 0, bottomY, 255);
            isSaveSuccess = ImageUtils.save(src, photo, Bitmap.CompressFormat.JPEG);
        } else {
            // Other skins keep only the strip behind ivSkin: rows from its top y, as tall as the
            // view, at screen width. E.g. an ivSkin at y=200 with height 1500 keeps rows 200 to
            // 1699, and the skin is scaled over that strip.
            Bitmap bottom = ImageUtils.clip(src, 0, (int) binding.ivSkin.getY(), ScreenUtils.getScreenWidth(), binding.ivSkin.getHeight());
            Bitmap skin;
            // Skin 3 uses the image with the ad's height cut off while the bottom ad is visible,
            // matching what the preview showed.
            if (skinIndex == 3 && binding.bottomAdContainer.getVisibility() == View.VISIBLE) {
                skin = getSkinBitmap();
            } else {
                skin = ImageUtils.getBitmap(AppData.SKINS.get(skinIndex).getSkinOriginal());
            }
            bottom = ImageUtils.addImageWatermark(bottom, ImageUtils.scale(skin, bottom.getWidth(), bottom.getHeight()), 0, 0, 255);

            Bitmap watermark = ImageUtils.getBitmap(R.mipmap.camera_warter_bottom);
            int bottomY = bottom.getHeight() - watermark.getHeight();
            bottom = ImageUtils.addImageWatermark(bottom, watermark, 0, bottomY, 255);

            isSaveSuccess = ImageUtils.save(bottom, photo, Bitmap.CompressFormat.JPEG);
        }

        ImageLoader.load(photo, binding.ivGallery);

        // Only a successful save is added to the system gallery through MediaStore and confirmed
        // with a toast.
        if (isSaveSuccess) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        photo.getAbsolutePath(), photo.getName(), "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            ToastUtils.showShort("照片已保存");
        }

        // Only users with a token trigger the presenter's reportEvent.
        if (!StringUtils.isEmpty(UserSession.getInstance().getToken())) {
            mPresenter.reportEvent();
        }
    }

    @Override
    public void initListener() {
        binding.llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP users toggle night vision freely. Non-VIP users can always turn it off, but
                // turning it on passes the currentDayAdFilter gate, and the toggle then happens
                // when the reward ad closes.
                if (UserSession.getInstance().isVip()) {
                    if (isNightVision) {
                        disableNightVision();
                    } else {
                        enableNightVision();
                    }
                } else {
                    if (isNightVision) {
                        disableNightVision();
                    } else {
                        final String date = SPUtils.getInstance().getString("currentDayAdFilter");
                        if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                            if (ClickGuard.isFastClick(getApplicationContext())) {
                                AdDialog.newInstance("currentDayAdFilter", AppData.AdSite.FILTER)
                                        .setListener(new AdDialog.OnAdActionListener() {
                                            @Override
                                            public void onAction(String key) {
                                                showRewardAdForKey(key, null);
                                            }
                                        }).showDialog(getSupportFragmentManager());
                                mPresenter.selectSite(AppData.AdSite.FILTER);
                            }
                        } else {
                            if (isNightVision) {
                                disableNightVision();
                            } else {
                                enableNightVision();
                            }
                        }
                    }
                }
            }
        });

        skinDialog.setOnSkinSelectListener(new SkinDialog.OnSkinSelectListener() {
            @Override
            public void onSkinSelected(final int index) {
                // Skins are looked up in AppData.SKINS by the dialog index; a null entry ends the
                // selection with nothing changed.
                CameraSkin cameraSkin = AppData.SKINS.get(index);
                if (cameraSkin == null) {
                    return;
                }
                if (UserSession.getInstance().isVip()) {
                    skinIndex = index;
                    applySkin(skinIndex);
                } else {
                    // Non-VIP users use skins 0 to 3 freely. Higher indices are gated by a
                    // per-skin key such as currentDayAdSkin_5, so each skin's ad date is tracked
                    // on its own.
                    if (index > 3) {
                        EventReporter.report("member_shot", "会员瞄准镜弹框");
                        final String skinKey = "currentDayAdSkin_" + index;
                        final String date = SPUtils.getInstance().getString(skinKey);
                        if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                            if (ClickGuard.isFastClick(getApplicationContext())) {
                                AdDialog.newInstance(skinKey, AppData.AdSite.SKIN)
                                        .setListener(new AdDialog.OnAdActionListener() {
                                            @Override
                                            public void onAction(String key) {
                                                // skinIndex is set from the key when the ad closes,
                                                // so a failed or unfinished ad leaves it unchanged.
                                                showRewardAdForKey(key, null);
                                            }
                                        }).showDialog(getSupportFragmentManager());
                                mPresenter.selectSite(AppData.AdSite.SKIN);
                            }
                        } else {
                            skinIndex = index;
                            applySkin(skinIndex);
                        }

                    } else {
                        skinIndex = index;
                        applySkin(skinIndex);
                    }
                }
            }
        });

        binding.ivOpenFire.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press plays the same skin sound as a tap and consumes the event.
                playShutterSound();
                return true;
            }
        });
        binding.ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.permission("STORAGE")
                        .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> granted) {
                                // navigatingAway is set only once storage permission is granted
                                // and the picture screen is about to open.
                                navigatingAway = true;
                                ARouter.getInstance().build("/user/PictureActivity").navigation();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            }
                        }).request();
            }
        });

        binding.ivExposureUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exposureFilter == null) {
                    return;
                }
                // Stops at the last index of EXPOSURE_VALUES. Non-VIP users step up freely while
                // at or below the threshold: 3 to 4 is free. From 4 upward the exposure ad appears
                // when enabled and its date has expired, and the step is applied when the ad
                // closes.
                if (exposureIndex >= AppData.EXPOSURE_VALUES.size() - 1) {
                    return;
                }

                final String date = SPUtils.getInstance().getString("currentDayAdExposure");
                if (UserSession.getInstance().isVip()) {
                    exposureIndex++;
                    updateExposure();
                } else {
                    if (exposureIndex > exposureThreshold) {
                        if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                            if (ClickGuard.isFastClick(getApplicationContext())) {
                                showExposureAd("action_exposure_up");
                                mPresenter.selectSite(AppData.AdSite.EXPOSURE);
                            }
                        } else {
                            exposureIndex++;
                            updateExposure();
                        }
                    } else {
                        exposureIndex++;
                        updateExposure();
                    }
                }
            }
        });
        binding.ivExposureDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exposureFilter == null) {
                    return;
                }
                // Stops at 0. Non-VIP users step down freely while at or above the threshold, e.g.
                // 3 to 2. From 2 downward they meet the same exposure ad, which carries the down
                // direction.
                if (exposureIndex <= 0) {
                    return;
                }
                final String date = SPUtils.getInstance().getString("currentDayAdExposure");
                if (UserSession.getInstance().isVip()) {
                    exposureIndex--;
                    updateExposure();
                } else {
                    if (exposureIndex < exposureThreshold) {
                        if (adEnabled && DateUtils.isExpired(DateUtils.parse(date), adShowInterval)) {
                            if (ClickGuard.isFastClick(getApplicationContext())) {
                                showExposureAd("action_exposure_down");
                                mPresenter.selectSite(AppData.AdSite.EXPOSURE);
                            }
                        } else {
                            exposureIndex--;
                            updateExposure();
                        }
                    } else {
                        exposureIndex--;
                        updateExposure();
                    }
                }
            }
        });

        binding.llUserCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the trip away so the timing banner is rebuilt on return.
                navigatingAway = true;
                EventReporter.report("person_button", "首页_个人中心");
                ARouter.getInstance().build("/user/UserCenterActivity").navigation();
            }
        });
        binding.llOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigatingAway = true;
                ARouter.getInstance().build("/user/OpenVipActivity").navigation();
            }
        });

        // These buttons share the activity's onClick switch.
        binding.ivZoomUp.setOnClickListener(this);
        binding.ivZoomDown.setOnClickListener(this);
        binding.llSkin.setOnClickListener(this);
        binding.llFlash.setOnClickListener(this);
        binding.ivTakePhoto.setOnClickListener(this);
        binding.ivTakeVideo.setOnClickListener(this);
        binding.ivChange.setOnClickListener(this);
        binding.ivOpenFire.setOnClickListener(this);
        binding.tvDistance.setOnClickListener(this);

        exitDialog.setIndexListener(new IndexListener() {
            @Override
            public void onIndexChanged(int id) {
                // Confirming finishes every activity; cancelling just closes the dialog.
                if (id == R.id.btn_exit_app_confirm) {
                    ActivityUtils.finishAllActivities();
                } else if (id == R.id.btn_exit_app_cancel) {
                    exitDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected View createContentView() {
        // Inflates the binding that every other method reads views through.
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UserPresenter();
    }

    @Override
    public void showUserDetail(Result<User> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            User user = result.getData();
            if (user != null) {
                UserSession.getInstance().setVip(user.getVip());
                if (!isVipLoaded) {
                    if (user.getVip() == 1) {
                        setZoom(zoomLevel + zoomStep);
                    } else {
                        EventReporter.report("member_large", "会员放大弹框");
                        showZoomAd("currentDayAdZoom");
                    }
                }
                isVipLoaded = true;
            }
        }
    }

    @Override
    protected void initView() {
        // Camera permission is requested first; all other setup waits for it.
        requestCameraPermission();
    }

    public float getMaxZoom() {
        // Returns 1 while the camera, its parameters or its zoom ratios are missing. Otherwise it
        // returns the last ratio divided by 100 and rounded, e.g. 350 gives 4.
        if (cameraHolder == null) {
            return 1f;
        }
        Camera camera = cameraHolder.getCamera();
        if (camera == null) {
            return 1f;
        }
        Camera.Parameters params = camera.getParameters();
        if (params == null) {
            return 1f;
        }
        List<Integer> zoomRatios = params.getZoomRatios();
        if (zoomRatios == null) {
            return 1f;
        }
        int ratio = zoomRatios.get(zoomRatios.size() - 1);
        return Math.round(ratio / 100f);
    }

    private void applySkin(int index) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivSkin.getLayoutParams();
        // Skins 1 and 3 sit on a black bottom bar with no offset and no margin. The others use the
        // normal background with a 50 pt offset, and the skin is pulled 50 pt down by a negative
        // margin.
        if (index == 1 || index == 3) {
            binding.rlBottom.setBackgroundResource(R.mipmap.home_bottom_black_bg);
            setBottomOffset(0);
            params.bottomMargin = 0;
        } else {
            binding.rlBottom.setBackgroundResource(R.mipmap.home_bottom_bg);
            params.bottomMargin = AdaptScreenUtils.pt2Px(-50);
            setBottomOffset(50);
        }
        binding.ivSkin.setLayoutParams(params);

        int bgColor = Color.TRANSPARENT;
        if (index == 1 || index == 3) {
            bgColor = ColorUtils.getColor(R.color.colorBlack);
        }
        binding.bottomSpace.setBackgroundColor(bgColor);

        // Skins 0 and 2 hide the fire button, matching their silent case in playShutterSound.
        if (index == 0 || index == 2) {
            binding.ivOpenFire.setVisibility(View.GONE);
        } else {
            binding.ivOpenFire.setVisibility(View.VISIBLE);
        }
        EventReporter.report("telescope_button", AppData.SKINS.get(index).getDec());

        if (index == 3 && binding.bottomAdContainer.getVisibility() == View.VISIBLE) {
            showSkinImage();
        } else {
            ImageLoader.loadRes(AppData.SKINS.get(index).getSkinOriginal(), binding.ivSkin);
        }
        // The picker closes after every applied skin, whether chosen directly or after an ad.
        skinDialog.dismiss();
    }

    @Override
    public void showUserByType(Result<User> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            User user = result.getData();
            if (user != null) {
                signGoldVideo = user.getSignGoldVideo();
                signGold = user.getSignGold();
                UserSession.getInstance().setVip(user.getVip());
                // Guests without a token get the guest gold dialog with the registration gold.
                if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                    if (isFinishing()) {
                        return;
                    }
                    Bundle ext = new Bundle();
                    ext.putInt("gold", user.getRegisterGold());
                    GuestGoldDialog dialog = GuestGoldDialog.newInstance(ext);
                    dialog.showDialog(getSupportFragmentManager());
                } else if (user.getIsSign() == 0) {
                    EventBusLoginBean loginBean = null;
                    if (getIntent() != null) {
                        loginBean = getIntent().getParcelableExtra("loginBean");
                    }
                    if (loginBean == null || !loginBean.isLoginSuccess) {
                        showSignDialog();
                    }
                }
            }
        }
    }

    @Override
    protected void setFullScreen(boolean fullScreen) {
        // Ignores the argument and passes false to the base class.
        super.setFullScreen(false);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setBottomOffset(float heightDp) {
        // Converts the offset with pt2Px and adds the screen height above 1920 px. E.g. an offset
        // of 50 on a 2340 px screen gives pt2Px(50) + 420.
        int screenHeight = ScreenUtils.getScreenHeight();
        int heightPx = AdaptScreenUtils.pt2Px(heightDp);
        if (screenHeight > 1920) {
            heightPx = heightPx + (screenHeight - 1920);
        }
        ViewSizeUtils.setHeight(binding.bottomSpace, heightPx);
    }

    private void showRegisterGoldDialog(int registerGold, int registerGoldVideo) {
        // Skipped once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        Bundle ext = new Bundle();
        ext.putInt("registerGold", registerGold);
        ext.putInt("registerGoldVideo", registerGoldVideo);
        final RegisterGoldDialog dialog = RegisterGoldDialog.newInstance(ext);
        dialog.setIndexListener(new IndexListener() {
            @Override
            public void onIndexChanged(int id) {
                // Any index from the dialog closes it and plays the indexPopVideo reward video.
                // When the video closes, gold records are loaded with the reward amount.
                dialog.dismiss();
                RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(CameraActivity.this);
                rewardVideoHelper.setCallback(new RewardVideoHelper.RewardAdCallback() {
                    @Override
                    public void onRewardClosed(String site, String amount) {
                        LogUtils.e("onReward", site + "  , rewardType: " + amount);
                        mPresenter.loadGoldRecords(amount);
                    }
                });
                rewardVideoHelper.loadAd("indexPopVideo", "7");
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showSignInfo(Result<Sign> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            DialogUtils.showGoldDialog(this, signGold, "恭喜你签到成功");
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                DialogUtils.showGoldDialog(this, 0, result.getMessage());
            }
        }
    }

    /**
     * The gold granted for the reward video watched from the sign or register dialog.
     */
    @Override
    public void showGoldRecords(Result<UserGoldBean> result, String type) {
        if (result != null && result.isSuccess() && result.getData() != null) {
            DialogUtils.showGoldDialog(this, result.getData().getGold(), "恭喜你获得金币");
        }
    }

    public void setScreenBrightness(int brightness) {
        //设置当前activity的屏幕亮度
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(lp);
    }

    private void showExposureAd(final String action) {
        // The direction is carried into showRewardAdForKey, so the exposure step runs only when
        // the ad closes.
        String key = "currentDayAdExposure";
        AdDialog.newInstance(key, AppData.AdSite.EXPOSURE)
                .setListener(new AdDialog.OnAdActionListener() {
                    @Override
                    public void onAction(String key) {
                        showRewardAdForKey(key, action);
                    }
                }).showDialog(getSupportFragmentManager());
    }

    private void showRewardAdForKey(final String adKey, final String action) {
        // Loads a reward video for AdManager.REWARD_SITE and ties its outcome to adKey. Ready,
        // load and error events are reported as ad_request with the site. A failed load stores
        // today under adKey, the same date that key's gate passes to DateUtils.isExpired.
        RewardVideoHelper rewardVideoHelper = new RewardVideoHelper(CameraActivity.this);
        rewardVideoHelper.setCallback(new RewardVideoHelper.RewardAdCallback() {
            @Override
            public void onVideoReady(String site) {
                if (!TextUtils.isEmpty(site)) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("reward_cached", site);
                    EventReporter.report("ad_request", extra);
                }
            }

            @Override
            public void onRewardClosed(String site, String amount) {

            }

            @Override
            public void onLoaded(String site, boolean success) {
                if (!TextUtils.isEmpty(site)) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("reward_load", site);
                    EventReporter.report("ad_request", extra);
                }
                if (!success) {
                    SPUtils.getInstance().put(adKey, DateUtils.today());
                }
            }

            @Override
            public void onAdClose() {
                // On close, the action held for adKey runs 200 ms later: a skin, the night-vision
                // toggle, the distance screen, one zoom step, or one exposure step in the given
                // direction.
                ViewUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skin keys end with the skin index, so they are matched by prefix.
                        if (adKey.startsWith("currentDayAdSkin")) {
                            // E.g. currentDayAdSkin_7 gives skin index 7.
                            skinIndex = Integer.parseInt(adKey.substring(adKey.lastIndexOf('_') + 1));
                            applySkin(skinIndex);
                        } else if ("currentDayAdFilter".equals(adKey)) {
                            if (isNightVision) {
                                disableNightVision();
                            } else {
                                enableNightVision();
                            }
                        } else if ("currentDayAdDistance".equals(adKey)) {
                            ARouter.getInstance().build("/camera/CameraDistanceActivity").navigation();
                        } else if ("currentDayAdZoom".equals(adKey)
                                || "currentDayAdZoom30".equals(adKey)
                                || "currentDayAdZoom60".equals(adKey)) {
                            setZoom(zoomLevel + zoomStep);
                        } else if ("currentDayAdExposure".equals(adKey)) {
                            // An unknown or null action leaves exposure unchanged.
                            if ("action_exposure_up".equals(action)) {

                                exposureIndex++;
                                updateExposure();
                            } else if ("action_exposure_down".equals(action)) {
                                exposureIndex--;
                                updateExposure();
                            }
                        }
                    }
                }, 200);
            }

            @Override
            public void onLoadError(String site, int errorCode) {
                if (!TextUtils.isEmpty(site)) {
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("reward_error", site + " code:" + errorCode);
                    EventReporter.report("ad_request", extra);
                }
            }
        });
        rewardVideoHelper.loadAd(AdManager.REWARD_SITE, "");
    }

    private int findZoomIndex(List<Integer> zoomRatios) {
        // Finds the first pair of neighbouring ratios whose range, divided by 100, contains
        // zoomLevel. E.g. with ratios 100, 200, 400, a level of 1.5 gives 0 and a level of 4 gives
        // 1. A level of 5 fits no pair and gets the last index, 2.
        for (int i = 0; i < zoomRatios.size() - 1; i++) {
            int currentRatio = zoomRatios.get(i);
            int nextRatio = zoomRatios.get(i + 1);
            if (currentRatio / 100.0 <= zoomLevel && zoomLevel <= nextRatio / 100.0) {
                return i;
            }
        }
        return zoomRatios.size() - 1;
    }

    @Override
    public void showUserInfo(Result<User> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            User user = result.getData();
            if (user != null) {
                UserSession.getInstance().setVip(user.getVip());
            }
        }
    }

    /**
     * 设置变焦距
     */
    public void setZoom(float zoom) {
        // Clamps to [1, 50]: 0.5 becomes 1 and 50.5 becomes 50. The currentZoom set here is final
        // only when the camera reports no zoom support; applyZoom replaces it otherwise.
        zoomLevel = zoom;
        if (zoom > 50) {
            zoomLevel = 50;
        } else if (zoom < 1f) {
            zoomLevel = 1f;
        }
        currentZoom = zoomLevel;
        applyZoom();
    }

    private void applyZoom() {
        // Splits zoomLevel into a hardware zoom index and a digital scale. A failure while reading
        // or setting camera parameters is logged, and the scale matrix below is still applied.
        try {
            Camera.Parameters params = cameraHolder.getCamera().getParameters();
            if (params.isZoomSupported()) {
                List<Integer> zoomRatios = params.getZoomRatios();
                if (zoomRatios == null) {
                    zoomRatios = new ArrayList<>();
                    zoomRatios.add(100);
                }

                int currentZoomPosition = findZoomIndex(zoomRatios);

                // Parameters are written back only when the index changes, so repeated calls at
                // the same level do not reconfigure the camera.
                if (params.getZoom() != currentZoomPosition) {
                    params.setZoom(currentZoomPosition);
                    cameraHolder.getCamera().setParameters(params);
                }
                // Below the last index there is no digital scale. At the last index the remainder
                // is scaled digitally: with a last ratio of 400 and a level of 5, currentZoom is 5
                // / 4 = 1.25.
                if (currentZoomPosition < zoomRatios.size() - 1) {
                    currentZoom = 1;
                } else {
                    int value = zoomRatios.get(currentZoomPosition);
                    float multiple = value / 100f;
                    currentZoom = zoomLevel / multiple;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uniform scale matrix built from currentZoom. It is handed to transformFilter, which is
        // therefore the filter that receives the zoom.
        float[] scaleMatrix = new float[16];
        Matrix.setIdentityM(scaleMatrix, 0);
        Matrix.scaleM(scaleMatrix, 0, currentZoom, currentZoom, currentZoom);
        if (transformFilter != null) {
            transformFilter.setTransform3D(scaleMatrix);
        }
        // The label and seek bar show the level itself up to 1 and 1.5 times it above, e.g. a
        // level of 2 shows 3.0.
        if (zoomLevel <= 1f) {
            binding.tvZoom.setText(String.format(Locale.US, "%.1f", zoomLevel));
            binding.zoomSeekBar.setProgress(zoomLevel, false);
        } else {
            binding.zoomSeekBar.setProgress(zoomLevel * 1.5f, false);
            binding.tvZoom.setText(String.format(Locale.US, "%.1f", (zoomLevel * 1.5)));
        }
    }

    /**
     * Owns the single open legacy Camera and its id. openCamera configures the camera and attaches
     * it to the GPUImage preview, and releaseCamera stops and frees it. cameraId starts at the
     * back camera.
     */
    private class CameraHolder {
        private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        private Camera camera;

        private void releaseCamera() {
            // The preview callback is cleared and the preview stopped before release, and the
            // field is nulled so getCamera reports no camera.
            if (camera != null) {
                try {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private Camera obtainCamera(int cameraId) {
            // A failed open is logged and turned into null, which openCamera treats as no camera.
            Camera camera;
            try {
                camera = cameraProvider.open(cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                camera = null;
            }
            return camera;
        }

        private void openCamera(int cameraId) {
            // On a failed open, camera stays null and the preview is not set up.
            camera = obtainCamera(cameraId);
            if (camera == null) {
                return;
            }

            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                return;
            }

            // 根据需要设置camera的其他参数
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is chosen only when the camera lists it.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);

            displayOrientation = cameraProvider.getDisplayOrientation(CameraActivity.this, cameraId);
            CameraHelper.Info info = new CameraHelper.Info();
            cameraProvider.getCameraInfo(cameraId, info);
            // Front-camera frames are mirrored horizontally in the preview.
            boolean flipHorizontal = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            if (gpuImageView.getGPUImage() != null) {
                gpuImageView.getGPUImage().setUpCamera(camera, displayOrientation, flipHorizontal, false);
            }
        }

        public void startCamera() {
            openCamera(cameraId);
        }

        public void switchCamera() {
            releaseCamera();
            // Cycles through every camera id: with two cameras, 0 goes to 1 and 1 goes back to 0.
            cameraId = (cameraId + 1) % cameraProvider.getCameraCount();
            openCamera(cameraId);
        }

        public int getCameraId() {
            return cameraId;
        }

        public Camera getCamera() {
            return camera;
        }

        public void release() {
            releaseCamera();
        }
    }
}
