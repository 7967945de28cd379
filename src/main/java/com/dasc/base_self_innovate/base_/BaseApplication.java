package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

/**
 * The application; holds the application context for code that has no other.
 */
public class BaseApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
