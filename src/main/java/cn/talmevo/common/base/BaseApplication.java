/*
 * Code without a Context reads the application context through a static field set once in
 * onCreate.
 */
package cn.talmevo.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the code that has no Context of its own.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
