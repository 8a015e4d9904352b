package com.base.code.application;

import android.app.Application;

/**
 * Application base class. The running instance is kept for code that has no Context at hand.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public BaseApplication() {
        // Set in the constructor, so it is already there when any onCreate runs.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
