/*
 * Gives the app one main-looper Handler, set in onCreate, that other code can post to from any
 * thread.
 */
package com.xxxlin.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Application base: a main-thread handler for delayed work.
 */
public class BaseApplication extends Application {
    public static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Usable only after onCreate has run; until then handler is null and this throws
     * NullPointerException.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
