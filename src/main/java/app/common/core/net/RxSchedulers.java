/*
 * Provides the transformer that subscribes an Observable on the io scheduler and delivers its
 * results on the Android main thread. ioToMain simply returns the same transformer.
 */
package app.common.core.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public final class RxSchedulers {
    /**
     * 在 io 线程执行，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // A new transformer is made on each call; compose it before subscribe.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同 applySchedulers
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
