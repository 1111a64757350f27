/*
 * Sends user-related API calls for a UserContract view. Each method builds fresh RequestParams
 * with the session's user_id, plus type or site where given. It then calls ApiClient's service,
 * applies RxSchedulers and the view's lifecycle binding, and on success may hand the Result to a
 * matching view method. Every onFailure body is empty, so errors never reach the view.
 * view.bindLifecycle is called while the call is being built, so view must be attached first.
 */
package app.user.presenter;

import com.base.BasePresenter;
import com.mier.common.net.bean.Result;
import com.ui.main.bean.Sign;
import com.ui.user.bean.User;
import com.ui.user.bean.UserGoldBean;

import app.api.ApiClient;
import app.api.ApiParams;
import app.common.core.data.session.UserSession;
import app.common.core.net.BaseObserver;
import app.common.core.net.RxSchedulers;
import app.common.core.net.params.RequestParams;
import app.ui.user.contract.UserContract;

public class UserPresenter extends BasePresenter<UserContract.UserViewContract> implements UserContract.UserPresenterContract {
    @Override
    public void loadSignInfo() {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // Subscribes through view.bindLifecycle so the request follows the view's lifecycle. A
        // success is shown through showSignInfo.
        ApiClient.getService().getSignInfo(params).compose(RxSchedulers.applySchedulers()).compose(view.bindLifecycle()).subscribe(new BaseObserver<Result<Sign>>() {
            @Override
            public void onSuccess(Result<Sign> result) {
                view.showSignInfo(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void loadUserInfo() {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // Calls the same endpoint as getUserInfo. The two differ only in which view method
        // receives the result.
        ApiClient.getService().getUserInfo(params).compose(RxSchedulers.applySchedulers()).compose(view.bindLifecycle()).subscribe(new BaseObserver<Result<User>>() {
            @Override
            public void onSuccess(Result<User> result) {
                view.showUserInfo(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void getUserInfo(int type) {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        ApiClient.getService().getUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<Result<User>>() {
                    @Override
                    public void onSuccess(Result<User> result) {
                        // A type of 0 goes to showUserByType. Any other value, such as 1 or -1,
                        // goes to showUserDetail.
                        if (type == 0)
                            view.showUserByType(result);
                        else
                            view.showUserDetail(result);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void reportEvent() {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // The response is discarded, so the view gets no signal either way.
        ApiClient.getService().reportEvent(params).compose(RxSchedulers.applySchedulers()).compose(view.bindLifecycle()).subscribe(new BaseObserver<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void claimReward() {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // The result is ignored, so the view is not told whether the reward was granted.
        ApiClient.getService().claimReward(params).compose(RxSchedulers.applySchedulers()).compose(view.bindLifecycle()).subscribe(new BaseObserver<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void loadGoldRecords(String type) {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // type is sent as given and passed back to showGoldRecords, so the view can tell which
        // list the records belong to.
        params.put("type", type);
        ApiClient.getService().getGoldRecords(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<Result<UserGoldBean>>() {
                    @Override
                    public void onSuccess(Result<UserGoldBean> result) {
                        view.showGoldRecords(result, type);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void selectSite(int site) {
        RequestParams params = ApiParams.create();
        params.put("user_id", UserSession.getInstance().getUserId());
        // site is added as an int, and the response is ignored.
        params.put("site", site);
        ApiClient.getService().selectSite(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }
}
