package app.feature.splash.presenter;

import com.base.BasePresenter;

import app.splash.contract.AdContract;

/**
 * 主页的 Presenter（AdContract 没有请求）
 */
public class AdPresenter extends BasePresenter<AdContract.AdView> implements AdContract.AdPresenter {
}
