package app.user.contract;

import com.mier.common.net.bean.Result;

/**
 * Static handlers that take the SMS view as their first argument.
 */
public final class SmsViewHelper {
    public static void handleShowLoading(SmsContract.SmsView view) {
    }

    public static void handleSendSmsResult(SmsContract.SmsView view, Result result) {
    }

    public static void handleHideLoading(SmsContract.SmsView view) {
    }

    public static void handleLoginResult(SmsContract.SmsView view, Result result) {
    }
}
