/*
 * Runs the launch screen. On first run it shows an agreement dialog, and only after acceptance (or
 * straight away on later runs) it initialises the third-party SDKs, asks for permissions at most
 * once per calendar day and has the presenter load ad config and startup data. The presenter
 * answers through showAdConfig, showAppStart and showNextPage, and showAdConfig either shows a
 * splash ad or moves on. Every exit goes through navigateNext, which stops the timer and routes to
 * a VIP ad screen, the permission screen or the camera screen before finishing. A readyToJump
 * flag, cleared in onPause and set in onResume, holds back a jump until the screen is in the
 * foreground.
 */
package com.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.micai.nightvision.databinding.SecondSplashLayoutBinding;
import com.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;
import com.mier.common.app.App;
import com.mier.common.net.bean.Result;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.smtt.sdk.QbSdk;
import com.ui.main.bean.AdConfigBean;
import com.ui.main.bean.AppStart;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.ads.AdConfigHelper;
import app.ads.AdSdkInitializer;
import app.ads.SplashAdLoader;
import app.common.core.net.RxSchedulers;
import app.common.core.util.ChannelUtils;
import app.common.core.util.DebugLog;
import app.common.core.data.session.UserSession;
import app.config.Constants;
import app.permission.PermissionChecker;
import app.stats.sdk.StatsManager;
import app.stats.sdk.callback.StatsInitCallback;
import app.ui.common.dialog.AgreementFragment;
import app.splash.contract.SplashContract.SplashView;
import app.main.dialog.ConfirmDialog;
import app.main.dialog.ToggleDialog;
import app.ui.splash.presenter.SplashPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
	/**
	 * Full value of the skip progress bar, matching the last tick emitted by the interval timers.
	 */
	public static final int MAX_PROGRESS = 100;
	/**
	 * Gate for jumpWhenReady and onResume: true while the activity has resumed, false after
	 * onPause.
	 */
	private boolean readyToJump = false;
	private SecondSplashLayoutBinding binding;
	/**
	 * Shared by both timers and disposed by proceedOnce, navigateNext and onDestroy, so only the
	 * most recently started timer is held.
	 */
	private Disposable progressTimer;
	private ToggleDialog permissionDialog;
	private AgreementFragment agreementFragment = AgreementFragment.newInstance();
	private AdConfigBean.AdListBean vipAd;
	/**
	 * Makes proceedOnce run its body once, even if permission callbacks and the daily check both
	 * reach it.
	 */
	private boolean hasProceeded;
	private AdSlot adSlot;

	private boolean isVivoMarket() {
		String channel = ChannelUtils.getChannel();
		return "market_vivo".equals(channel);
	}

	private void startProgress() {
		binding.skipLayout.setVisibility(View.VISIBLE);
		// Emits 1 to 100 every 50 ms starting at once, so the bar fills in about 99 × 50 = 4950 ms
		// and tick 100 triggers the jump.
		progressTimer = Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long tick) throws Exception {
				binding.skipProgress.setProgress(tick.intValue());

				if(binding.skipProgress.getProgress() >= MAX_PROGRESS) {
					jumpWhenReady();
				}

			}
		});
	}

	/**
	 * Same 1 to 100 schedule, but it navigates at tick 100 directly, bypassing the foreground
	 * gate.
	 */
	private void startTimeout(){
		progressTimer = Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<Long>() {
			@Override
			public void accept(Long tick) throws Exception {
				if(tick >= MAX_PROGRESS) {
					navigateNext();	
				}
			}
		});
	}
	
	/**
	 * If the activity is resumed the jump happens now. Otherwise the call only arms the flag, and
	 * the next onResume performs the jump.
	 */
	private void jumpWhenReady() {
		if (readyToJump) {
			navigateNext();
		}
		readyToJump = true;
	}

	/**
	 * Called only once the agreement has been accepted. The analytics and push setups both receive
	 * the install channel.
	 */
	private void initSdks() {
		initX5Browser();
		String channel = ChannelUtils.getChannel();
		initUmeng(channel);
		initStatistics();
		initSdkCore();
		initGdtAd();
		initPush(channel);
	}

	@Override
	protected void initView() {
	}

	@SuppressLint("WrongConstant")
	private void checkPermissions() {
		// A stored timestamp from today means permissions were already requested today, so the
		// splash flow continues without prompting.
		boolean isToDay = TimeUtils.isToday(SPUtils.getInstance().getLong("getPermission"));
		if (isToDay) {
			proceedOnce();
		} else {
			// The time is stored before the request, so a denied or interrupted request is not
			// repeated until the next day.
			SPUtils.getInstance().put("getPermission", System.currentTimeMillis());
			PermissionUtils.permission("STORAGE", Manifest.permission.READ_PHONE_STATE).rationale(new PermissionUtils.OnRationaleListener() {
				@Override
				public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
					// just again
					shouldRequest.again(true);
				}
			}).callback(new PermissionUtils.FullCallback() {
				// Granting and denying both continue the launch; permissions are not required to
				// get past the splash.
				@Override
				public void onGranted(@NonNull List<String> granted) {
					proceedOnce();
				}

				@Override
				public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
					proceedOnce();
				}
			}).request();
		}
	}

	/**
	 * Starts the presenter's work exactly once and stops any running timer so it cannot navigate
	 * while the ad config is loading.
	 */
	private void proceedOnce() {
		if (hasProceeded) {
			return;
		}
		hasProceeded = true;
		if (progressTimer != null) {
			progressTimer.dispose();
		}
		mPresenter.loadAdConfig();
		mPresenter.startSplash();
	}

	private static void initGdtAd() {
		GDTAdSdk.init(App.getInstance(), "YOUR_GDT_APP_ID");
	}

	private void initStatistics() {
		StatsManager.getInstance().init(getApplicationContext(), "YOUR_STATS_APP_ID", new StatsInitCallback() {
			@Override
			public void onResult(int code, String result) {
				LogUtils.e("VVV", "初始化： code==" + code + "   result==" + result);
			}
		});
	}

	private void initSdkCore() {
		AdSdkInitializer.init(getApplicationContext(), null);
	}

	private void initX5Browser() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("use_speedy_classloader", true);
		map.put("use_dexloader_service", true);
		QbSdk.initTbsSettings(map);
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
			@Override
			public void onViewInitFinished(boolean b) {
				DebugLog.log("X5 初始化->" + b);
			}

			@Override
			public void onCoreInitFinished() {

			}
		};
		QbSdk.initX5Environment(App.getInstance(), cb);
	}


	@Override
	protected View createContentView() {
		binding = SecondSplashLayoutBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	protected void initPresenter() {
		mPresenter = new SplashPresenter();
	}

	@Override
	protected void setTransparentStatusBar(boolean transparent) {
		super.setTransparentStatusBar(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressTimer != null) {
			progressTimer.dispose();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the gate here means a jump requested while paused, for example after tapping
		// the ad, waits for onResume.
		readyToJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Jumps now if a jump was armed while paused, but never before the agreement has been
		// accepted.
		if (readyToJump && !SPUtils.getInstance().getBoolean("isFirstShowAgreement", true)) {
			navigateNext();
		}
		readyToJump = true;
	}

	@Override
	protected void initData() {
		// The agreement flag defaults to true, so a fresh install shows the agreement, and its
		// onAgree path below repeats the else branch.
		if (SPUtils.getInstance().getBoolean("isFirstShowAgreement", true)) {
			agreementFragment.show(getSupportFragmentManager());
		} else {
			initSdks();
			checkPermissions();
		}
		// Snapshot of the current grant states, passed to the permission dialog so it can show
		// each toggle's state.
		boolean phoneGranted = PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE);
		boolean storageGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Bundle extra = new Bundle();
		extra.putBoolean(Constants.PermissionKeys.PHONE_STATE, phoneGranted);
		extra.putBoolean(Constants.PermissionKeys.STORAGE, storageGranted);
		permissionDialog = ToggleDialog.newInstance(extra);
		agreementFragment.setListener(new AgreementFragment.AgreementListener() {
			@Override
			public void onAgree() {
				SPUtils.getInstance().put("isFirstShowAgreement", false);
				initSdks();
				checkPermissions();
			}
		});
		permissionDialog.setListener(new ToggleDialog.ToggleListener() {
			@Override
			public void onPrimaryClick() {
				ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
				confirmDialog.show(getSupportFragmentManager());
				confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
					@Override
					public void onConfirm() {
						AppUtils.exitApp();
					}

					@Override
					public void onCancel() {
						permissionDialog.show(getSupportFragmentManager());
					}
				});

			}

			@Override
			public void onSecondaryClick() {
				// Secondary action closes the dialog and goes back through the daily permission
				// check.
				permissionDialog.dismiss();
				checkPermissions();
			}
		});
	}

	@Override
	public void onBackPressed() {

	}


	public void navigateNext() {
		if (progressTimer != null) {
			progressTimer.dispose();
		}
		Intent intent = getIntent();
		boolean open_vip = false;
		// FINISH_ONLY is read as open_vip and both passed on to the VIP ad screen and used to skip
		// routing below.
		if (intent != null) {
			open_vip = getIntent().getBooleanExtra(Constants.Keys.FINISH_ONLY, false);
		}

		// vipAd is only assigned from the VIP_AD_POSITION entry in showAdConfig, not from the
		// splash position.
		if (vipAd != null && vipAd.isShow()) {
			ARouter.getInstance().build("/main/SecondSplashActivity").withString("ad_id", vipAd.getId()).withInt("ad_type", vipAd.getType()).withBoolean(Constants.Keys.FINISH_ONLY, open_vip).navigation();
			finish();
			return;
		}

		if (open_vip) {
			finish();
			return;
		}
		// Without camera permission the user goes to the request screen; with it, straight to the
		// camera. Both start with the new-task flag.
		boolean granted = PermissionChecker.isCameraGranted(this);
		if (!granted) {
			ARouter.getInstance().build("/main/RequestActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
		} else {
			ARouter.getInstance().build("/camera/CameraActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
		}

		finish();
	}

	@Override
	public void showNextPage() {
		navigateNext();
	}

	private void initPush(String channel) {
		PushManager.getInstance().initialize(getApplicationContext());
		GsConfig.setDebugEnable(false);
		GsConfig.setInstallChannel(channel);
		GsManager.getInstance().init(getApplicationContext());
	}

	@Override
	protected void initListener() {
		// Tapping the progress bar skips the ad and its countdown.
		binding.skipProgress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navigateNext();
			}
		});
		// The VIP button checks camera permission first, then login. No token means the auth
		// screen, opened with openVip set, and a token means the VIP purchase screen. The splash
		// then finishes in every case.
		binding.vipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean granted = PermissionChecker.isCameraGranted(SplashActivity.this);
				LogUtils.e("camera", "camera->" + granted);
				if (!granted) {
					ARouter.getInstance().build("/main/RequestActivity").withBoolean("openVip", true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
				} else {
					if (StringUtils.isEmpty(UserSession.getInstance().getToken())) {
						ARouter.getInstance().build("/user/OneKeyAuthActivity").withBoolean("openVip", true).navigation();
					} else {
						ARouter.getInstance().build("/user/OpenVipActivity").navigation();
					}

				}
				finish();
			}
		});
		binding.logoView.setOnClickListener(v -> {
		});
	}

	@Override
	public void showAdConfig(Result<AdConfigBean> cb) {
		// Saved before the null check, so the helper also receives null results. A missing, failed
		// or empty config moves straight on.
		AdConfigHelper.save(cb);
		// A null, failed or empty config result goes straight to navigateNext.
		if (cb == null) {
			navigateNext();
			return;
		}
		if (cb.isSuccess()) {
			AdConfigBean adConfigBean = cb.getData();
			if (adConfigBean == null) {
				navigateNext();
				return;
			}
			SPUtils.getInstance().put("showAdTime", adConfigBean.getShow_ad_time());
			List<AdConfigBean.AdListBean> data = adConfigBean.getAdList();
			AdConfigBean.AdListBean splashAdConfig = null;
			if (CollectionUtils.isNotEmpty(data)) {
				// Entries are matched by position. If a position appears more than once, the last
				// entry's values are the ones kept.
				for (AdConfigBean.AdListBean datum : data) {
					if (AdConfigHelper.SPLASH_AD_ID_KEY.equals(datum.getPosition())) {
						SPUtils.getInstance().put(AdConfigHelper.SPLASH_AD_ID_KEY, datum.getId());
						SPUtils.getInstance().put(AdConfigHelper.SPLASH_AD_SHOW_KEY, datum.isShow());
						splashAdConfig = datum;
					} else if (AdConfigHelper.OTHER_AD_ID_KEY.equals(datum.getPosition())) {
						SPUtils.getInstance().put(AdConfigHelper.OTHER_AD_ID_KEY, datum.getId());
						SPUtils.getInstance().put(AdConfigHelper.OTHER_AD_SHOW_KEY, datum.isShow());
					} else if (AdConfigHelper.VIP_AD_POSITION.equals(datum.getPosition())) {
						vipAd = datum;
					}
				}
			}

			// VIP users skip the splash ad entirely.
			if (UserSession.getInstance().isVip()) {
				navigateNext();
			} else {
				// The show flag is read back from preferences, so it may come from an earlier run.
				// splashAdConfig must also be set in this response, or the ad is skipped.
				if (SPUtils.getInstance().getBoolean(AdConfigHelper.SPLASH_AD_SHOW_KEY) && splashAdConfig != null) {
					SplashAdLoader loader = new SplashAdLoader();
					loader.show(splashAdConfig.getType(), this, splashAdConfig.getId(), binding.adContainer, 0, new SplashAdLoader.SplashCallback() {
						@Override
						public void onReady() {
							// The countdown starts only once the ad is ready, so a slow ad load
							// does not use up the 4.95 s bar.
							startProgress();
						}

						@Override
						public void onFail() {
							navigateNext();
						}

						@Override
						public void onADDismissed() {
							// Dismissal goes through the foreground gate rather than navigating
							// directly, so a dismissal while paused waits for onResume.
							jumpWhenReady();
						}
					});
				} else {
					navigateNext();
				}
			}
		} else {
			navigateNext();
		}
	}

	@Override
	public void showAppStart(Result<AppStart> t) {
		if (t == null) {
			return;
		}
		if (t.isSuccess()) {
			AppStart appStart = t.getData();
			if (appStart == null) {
				return;
			}
			SPUtils.getInstance().put("bbsUrl", appStart.getBbs_across_url());
			SPUtils.getInstance().put("home_ad_url", appStart.getHome_ad_url());
			SPUtils.getInstance().put("private_agreement_url", appStart.getPrivate_agreement_url());
			SPUtils.getInstance().put("user_agreement_url", appStart.getUser_agreement_url());
			SPUtils.getInstance().put("agreement_url", appStart.getAgreement_url());
			SPUtils.getInstance().put("user_homepage_url", appStart.getUser_homepage_url());
			SPUtils.getInstance().put("follow_wechat_url", appStart.getFollow_wechat_url());
			SPUtils.getInstance().put("about_us_url", appStart.getAbout_us_url());
		}

	}

	private void initUmeng(String channel) {
		UMConfigure.setLogEnabled(false);
		// Setup order is logging off and process events on, then init with the channel, then
		// automatic page collection and crash capture, then the WeChat share keys.
		UMConfigure.setProcessEvent(true);
		UMConfigure.init(this.getApplicationContext(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		MobclickAgent.setCatchUncaughtExceptions(true);

		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
	}
}
