/*
 * Static forwarders from untyped Result values to SmsView callbacks. The caller must pass a Result
 * whose payload matches the callback, SendSms or User, because no type check is made.
 */
package app.user.contract;

import com.mier.common.net.bean.Result;

public final class SmsViewHelper {
    public static void handleShowLoading(SmsContract.SmsView view) {
        view.showLoading();
    }

    public static void handleSendSmsResult(SmsContract.SmsView view, Result result) {
        view.onSendSmsResult(result);
    }

    public static void handleHideLoading(SmsContract.SmsView view) {
        view.hideLoading();
    }

    public static void handleLoginResult(SmsContract.SmsView view, Result result) {
        view.onLoginResult(result);
    }
}
