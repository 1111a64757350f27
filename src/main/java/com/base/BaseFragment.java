/*
 * Base fragment built on hooks. The view is built in onCreateView after the arguments are read,
 * and views, listeners and data are set up in onViewCreated. onLazyLoad is tied to a per-instance
 * flag, so it runs only on this instance's first onResume, after the view exists.
 */
package com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * In this base fragment, readArguments and onCreateView build the view; initView, bindListeners and
 * onLoadData run once it is created, onLazyLoad on the first resume.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * False until the first onResume. A new fragment instance starts false again.
     */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        readArguments(getArguments());
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindListeners();
        onLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is never reset. A fragment that comes back from the back stack rebuilds its
        // view and calls onLoadData again, but does not call onLazyLoad.
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected abstract View onCreateView();

    protected abstract void readArguments(Bundle bundle);

    protected abstract void initView();

    protected abstract void bindListeners();

    protected abstract void onLoadData();

    protected void onLazyLoad() {
    }

    public void onBackPressed() {
    }
}
