/*
 * Base dialog fragment whose subclass supplies the view from a no-argument onCreateView, after it
 * has been given the arguments bundle. Once the view exists, views are set up first, then data,
 * then listeners. showDialog tags the fragment with its class's simple name.
 */
package com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * In this base dialog fragment, readArguments and onCreateView build the view; initViews, setupData and
 * bindListeners run once it is created.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // readArguments runs each time the view is created and gets null when no arguments bundle
        // was set.
        readArguments(getArguments());
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupData();
        bindListeners();
    }

    protected abstract View onCreateView();

    protected abstract void readArguments(Bundle bundle);

    protected abstract void initViews();

    protected abstract void setupData();

    protected abstract void bindListeners();

    public void showDialog(FragmentManager manager) {
        // Because the tag is the simple class name, FragmentManager.findFragmentByTag with that
        // name finds the shown dialog.
        show(manager, getClass().getSimpleName());
    }
}
