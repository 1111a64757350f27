/*
 * Application subclass that keeps a static reference to itself for code with no Context at hand.
 */
package com.mier.common.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * The application class, which initialises utilcode and ARouter.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before library setup, so getInstance returns null only before onCreate runs.
        instance = this;
        Utils.init(this);
        ARouter.init(this);
    }
}
