package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ui.main.bean.AdConfigBean;

import app.common.core.data.session.UserSession;

/**
 * The ad SDK stand-ins serve blank ads, so the banner is a plain "广告" view, shown while the
 * site's ad is on in the ad config and the user is not VIP.
 */
public class BannerAd {
    private ViewGroup container;
    private View adView;

    /**
     * @param firstLoad 是否页面创建时的首次加载（空白广告两者一样）
     */
    public void load(String site, Activity activity, ViewGroup container, boolean firstLoad) {
        adView = blankAd(site, activity);
        if (adView != null) {
            this.container = container;
            container.removeAllViews();
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50));
        }
    }

    public void setPaused(boolean paused) {
        if (adView != null) {
            adView.setVisibility(paused ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void destroy() {
        if (container != null) {
            container.removeView(adView);
        }
    }

    /**
     * @return a blank ad for the site, or null when no ad is shown there
     */
    static View blankAd(String site, Activity activity) {
        AdConfigBean.AdListBean bean = AdConfigHelper.getAdListBean(site);
        if (UserSession.getInstance().isVip() || bean == null || !bean.isShow()) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        return view;
    }
}
