package app.ui.splash.presenter;

import com.app.micai.nightvision.R;
import com.blankj.utilcode.util.SPUtils;
import com.mier.common.app.TestSupport;
import com.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfigHelper;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest {

    @Test
    public void launchStoresAdKeysAndAppStartUrls() throws Exception {
        ApiServer.start();
        SPUtils sp = SPUtils.getInstance();
        sp.clear();
        sp.put("isFirstShowAgreement", false);
        sp.put("getPermission", System.currentTimeMillis());
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitFor(() -> !sp.getString("about_us_url").isEmpty() && !sp.getString(AdConfigHelper.OTHER_AD_ID_KEY).isEmpty());
        assertEquals("887000001", sp.getString(AdConfigHelper.SPLASH_AD_ID_KEY));
        assertTrue(sp.getBoolean(AdConfigHelper.SPLASH_AD_SHOW_KEY));
        assertEquals("887000002", sp.getString(AdConfigHelper.OTHER_AD_ID_KEY));
        assertEquals(5, sp.getInt("showAdTime"));
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        assertEquals(base + "page/bbs_across_url", sp.getString("bbsUrl"));
        assertEquals(base + "page/about_us_url", sp.getString("about_us_url"));
    }
}
