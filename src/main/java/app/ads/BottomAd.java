/*
 * Puts a 60dp ad view from BannerAd.blankAd into the given container, shows the container and
 * calls the listener's show. A tap removes the ad and then calls onDismiss. setListener must come
 * before load, because show is called without a null check.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A blank ad (see BannerAd) shown at the bottom of the screen; a tap on it closes it.
 */
public class BottomAd {
    private Listener listener;
    private ViewGroup container;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Activity activity, String site, ViewGroup container) {
        View adView = BannerAd.blankAd(site, activity);
        // With no ad for the site (VIP user, no slot, or the slot switched off), nothing is added
        // and the listener is not called.
        if (adView == null) {
            return;
        }
        this.container = container;
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60));
        container.setVisibility(View.VISIBLE);
        adView.setOnClickListener(v -> {
            destroy();
            listener.onDismiss();
        });
        listener.show();
    }

    public void destroy() {
        if (container != null) {
            // Every child of the container is cleared, not just the ad, and the container is then
            // hidden.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 广告展示、关闭回调
     */
    public interface Listener {
        void show();

        void onDismiss();
    }
}
