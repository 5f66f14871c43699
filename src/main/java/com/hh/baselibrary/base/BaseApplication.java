package com.hh.baselibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application context to the base library (toasts, preferences).
 */
public class BaseApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
