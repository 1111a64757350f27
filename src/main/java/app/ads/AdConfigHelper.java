/*
 * Saves the ad-slot config from a server Result as one JSON string in the default SPUtils store,
 * and looks up a single slot in it by position. Each lookup reads and parses the stored string
 * again, so a later save is seen on the next call.
 */
package app.ads;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.AdConfigBean;

/**
 * des:广告配置，保存服务端下发的广告位列表
 */
public class AdConfigHelper {
    public static final String SPLASH_AD_ID_KEY = "splashAd";
    public static final String SPLASH_AD_SHOW_KEY = "splashAdShow";
    public static final String OTHER_AD_ID_KEY = "otherAd";
    public static final String OTHER_AD_SHOW_KEY = "otherAdShow";
    public static final String VIP_AD_POSITION = "vipAd";
    private static final String AD_CONFIG_KEY = "adConfig";

    public static void save(Result<AdConfigBean> result) {
        // A failed or empty result leaves the config saved earlier in place rather than clearing
        // it.
        if (result != null && result.isSuccess() && result.getData() != null) {
            SPUtils.getInstance().put(AD_CONFIG_KEY, GsonUtils.toJson(result.getData()));
        }
    }

    /**
     * 按广告位取配置，没有则返回null
     */
    public static AdConfigBean.AdListBean getAdListBean(String position) {
        AdConfigBean config = GsonUtils.fromJson(SPUtils.getInstance().getString(AD_CONFIG_KEY), AdConfigBean.class);
        if (config == null || config.getAdList() == null) {
            return null;
        }
        for (AdConfigBean.AdListBean bean : config.getAdList()) {
            // position must not be null; if two slots share a position, the first one in the list
            // wins.
            if (position.equals(bean.getPosition())) {
                return bean;
            }
        }
        return null;
    }
}
