/*
 * Checks that each static handler forwards to exactly one view method and passes its arguments
 * along in order. Every view is a proxy that appends the method name and then each argument to one
 * shared list. A single assertEquals over that list therefore checks which method each handler
 * called, in call order, and which values it passed, including a null page argument.
 */
package app.user.contract;

import static org.junit.Assert.assertEquals;

import com.mier.common.net.bean.Result;
import com.ui.main.webview.WebViewFragment;
import com.ui.main.webview.WebViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.splash.contract.SplashContract;
import app.splash.contract.SplashHelper;

/** The static handlers of PayViewHelper, SmsViewHelper, SplashHelper and WebViewHelper. */
@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {
    private final List<Object> calls = new ArrayList<>();
    /**
     * An empty Result whose only role is to appear in the expected list wherever a handler must
     * pass its result on; the elements are compared with equals.
     */
    private final Result<?> r = new Result<>();

    private <T> T view(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            // A no-argument call adds only its name, while Arrays.asList keeps null arguments as
            // null elements.
            calls.addAll(a == null ? List.of() : Arrays.asList(a));
            return null;
        }));
    }

    @Test
    public void handlersHandTheirArgumentsToTheViewMethodOfTheSamePurpose() {
        PayContract.PayView pay = view(PayContract.PayView.class);
        PayViewHelper.handleCompleted(pay);
        PayViewHelper.handleUserInfo(pay, r);
        PayViewHelper.handleVipInfo(pay, r);
        PayViewHelper.handleError(pay, "e");
        PayViewHelper.handleGoldInfo(pay, r);
        PayViewHelper.handleUrlResult(pay, r);
        PayViewHelper.handleOrderCreated(pay, r, "p1");
        PayViewHelper.handlePayResult(pay, r, "p2");
        SmsContract.SmsView sms = view(SmsContract.SmsView.class);
        SmsViewHelper.handleShowLoading(sms);
        SmsViewHelper.handleSendSmsResult(sms, r);
        SmsViewHelper.handleHideLoading(sms);
        SmsViewHelper.handleLoginResult(sms, r);
        SplashContract.SplashView splash = view(SplashContract.SplashView.class);
        SplashHelper.bindAdConfig(splash, r);
        SplashHelper.bindAppStart(splash, r);
        // The null first argument must reach onPageFinished unchanged, just ahead of "u".
        WebViewHelper.notifyPageFinished(view(WebViewFragment.WebViewCallback.class), null, "u");
        assertEquals(Arrays.asList("onCompleted", "onUserInfo", r, "onVipInfo", r, "onError", "e", "onGoldInfo", r,
                "onUrlResult", r, "onOrderCreated", r, "p1", "onPayResult", r, "p2",
                "showLoading", "onSendSmsResult", r, "hideLoading", "onLoginResult", r,
                "showAdConfig", r, "showAppStart", r, "onPageFinished", null, "u"), calls);
    }
}
