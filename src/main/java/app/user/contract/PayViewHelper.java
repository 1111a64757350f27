/*
 * Static forwarders that hand untyped Result objects to the matching PayView callback, so callers
 * holding a raw Result can reach the typed view methods.
 */
package app.user.contract;

import com.mier.common.net.bean.Result;

public final class PayViewHelper {
    public static void handleCompleted(PayContract.PayView view) {
        view.onCompleted();
    }

    /**
     * The raw Result is passed through without a check, so it must hold a User; a wrong payload
     * only fails with ClassCastException when the view reads it, and a null view throws
     * NullPointerException here.
     */
    public static void handleUserInfo(PayContract.PayView view, Result result) {
        view.onUserInfo(result);
    }

    public static void handleVipInfo(PayContract.PayView view, Result result) {
        view.onVipInfo(result);
    }

    public static void handleError(PayContract.PayView view, String errorMessage) {
        view.onError(errorMessage);
    }

    public static void handleGoldInfo(PayContract.PayView view, Result result) {
        view.onGoldInfo(result);
    }

    public static void handleUrlResult(PayContract.PayView view, Result result) {
        view.onUrlResult(result);
    }

    public static void handleOrderCreated(PayContract.PayView view, Result result, String productId) {
        view.onOrderCreated(result, productId);
    }

    public static void handlePayResult(PayContract.PayView view, Result result, String productId) {
        view.onPayResult(result, productId);
    }

}
