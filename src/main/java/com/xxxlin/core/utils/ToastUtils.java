/*
 * Shows toasts through the application context from UsageStatsUtils, so no activity is needed.
 */
package com.xxxlin.core.utils;

import android.widget.Toast;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * Toasts from anywhere, on the application context.
 */
public class ToastUtils {

    public static void show(int resId) {
        show(UsageStatsUtils.getAppContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(String text, int duration) {
        // Must be called on a thread with a Looper, such as the main thread, or Toast.makeText
        // throws.
        Toast.makeText(UsageStatsUtils.getAppContext(), text, duration).show();
    }
}
