/*
 * Base for MVP activities. The presenter is attached before initView, so views and listeners may
 * call it. A CompletableSubject completes in onDestroy, and bindLifecycle uses it to end RxJava
 * streams when the activity dies. The presenter is detached in that same step.
 */
package com.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

/**
 * Base activity. onCreate runs restoreState (launch extras), beforeSetContentView, createContentView, initPresenter,
 * initView, initListener and initData, in that order.
 */
public abstract class BaseActivity<P extends BaseContract.IPresenter> extends AppCompatActivity
        implements View.OnClickListener, BaseContract.BaseView {
    protected P mPresenter;
    /**
     * Completes once, in onDestroy. Any stream wrapped by bindLifecycle stops there, and one
     * subscribed after that point completes at once.
     */
    private final CompletableSubject destroyed = CompletableSubject.create();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        setFullScreen(false);
        // Reads the launching intent's extras rather than savedInstanceState, so a recreated
        // activity gets its launch arguments again. The Bundle is null when the intent has no
        // extras.
        restoreState(getIntent().getExtras());
        beforeSetContentView(savedInstanceState);
        setContentView(createContentView());
        // initPresenter is expected to assign mPresenter. If it stays null, attach and detach are
        // skipped and the activity runs without a presenter.
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initListener();
        initData();
    }

    protected abstract void initPresenter();

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected abstract View createContentView();

    protected abstract void initListener();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setTransparentStatusBar(boolean transparent) {
        // Only true has an effect; false leaves the status bar as the theme set it.
        if (transparent) {
            BarUtils.transparentStatusBar(this);
        }
    }

    protected void setFullScreen(boolean fullScreen) {
        // Only true adds the fullscreen flag; false does not clear a flag set elsewhere.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected void beforeSetContentView(Bundle savedInstanceState) {
    }

    protected void showToast(String text) {
        ToastUtils.showShort(text);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // takeUntil completes the downstream as soon as destroyed completes, which drops later
        // emissions from the request.
        return upstream -> upstream.takeUntil(destroyed.toObservable());
    }

    @Override
    protected void onDestroy() {
        // Completes the subject before detachView, so bound streams end before the presenter drops
        // its view.
        destroyed.onComplete();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
