/*
 * Keeps the view from attachView until detachView sets it to null; after detach, callers must
 * check for null.
 */
package com.base;

/**
 * Presenter 基类，持有 view
 */
public class BasePresenter<V extends BaseContract.IView> implements BaseContract.IPresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
