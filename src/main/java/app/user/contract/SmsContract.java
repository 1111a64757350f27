/*
 * Pairs an SMS presenter, which sends codes, logs in with a phone and code, and binds a phone,
 * with a view that toggles loading and receives the send and login results.
 */
package app.user.contract;

import com.base.BaseContract;
import com.mier.common.net.bean.Result;
import com.ui.user.bean.SendSms;
import com.ui.user.bean.User;

public interface SmsContract {
    interface SmsPresenter extends BaseContract.BasePresenter<SmsView> {
        void loginWithSms(String phone, String code);
        void sendSmsCode(String phone);
        void bindPhone(String phone);
    }

    interface SmsView extends BaseContract.BaseView {
        void showLoading();
        void hideLoading();
        void onSendSmsResult(Result<SendSms> result);
        void onLoginResult(Result<User> result);
    }
}
