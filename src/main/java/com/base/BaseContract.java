package com.base;

import io.reactivex.ObservableTransformer;

/**
 * MVP 基础契约
 */
public interface BaseContract {
    interface IView {
        /**
         * Ends a request's stream when the view is destroyed.
         */
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    interface IPresenter<V extends IView> {
        void attachView(V view);

        void detachView();
    }

    interface BaseView extends IView {
    }

    interface BasePresenter<V extends IView> extends IPresenter<V> {
    }
}
