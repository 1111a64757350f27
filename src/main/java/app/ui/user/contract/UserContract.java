/*
 * Pairs a user-screen view, which receives Result-wrapped sign-in, user and gold data, with a
 * presenter bound to that view through BaseContract.BasePresenter. Only interfaces are declared,
 * so which presenter call feeds which view callback is left to the implementing classes.
 */
package app.ui.user.contract;

import com.base.BaseContract;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.Sign;
import com.ui.user.bean.User;
import com.ui.user.bean.UserGoldBean;

/**
 * 用户相关的 MVP 契约接口
 */
public interface UserContract {
    interface UserViewContract extends BaseContract.BaseView {
        /** 签到结果 */
        void showSignInfo(Result<Sign> result);

        /** 用户信息（启动时，type 0） */
        void showUserByType(Result<User> result);

        /** 用户信息（放大时，type 1） */
        void showUserDetail(Result<User> result);

        void showUserInfo(Result<User> result);

        /** 看完奖励视频得到的金币 */
        void showGoldRecords(Result<UserGoldBean> result, String type);
    }

    interface UserPresenterContract extends BaseContract.BasePresenter<UserViewContract> {
        void loadSignInfo();

        void loadUserInfo();

        void getUserInfo(int type);

        void reportEvent();

        void claimReward();

        void loadGoldRecords(String type);

        void selectSite(int site);
    }
}
