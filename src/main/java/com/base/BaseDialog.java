/*
 * Base dialog fragment that splits setup into hooks. Arguments are parsed, and the view built and
 * initialised, inside onCreateView. refreshViews and setupListeners then run once the framework
 * reports the view created. show guards against adding the same instance twice.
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
 * In this base dialog, parseArguments, createContentView and initViews build the view; refreshViews and
 * setupListeners run once it is created.
 */
public abstract class BaseDialog extends AppCompatDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs before createContentView so the view can be built from the parsed values.
        // getArguments returns null when no bundle was set.
        parseArguments(getArguments());
        View view = createContentView();
        // initViews runs right after createContentView returns, so a subclass must have its view
        // references ready by then.
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshViews();
        setupListeners();
    }

    protected abstract View createContentView();

    protected void parseArguments(Bundle arguments) {
    }

    protected abstract void initViews();

    protected abstract void refreshViews();

    protected abstract void setupListeners();

    public void show(FragmentManager manager) {
        // Does nothing if the fragment is already added. The simple class name is used as the
        // fragment tag.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
