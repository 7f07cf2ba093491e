/*
 * Sends the app's messages to Android's log under one tag: error writes at error level, and the
 * other methods write at debug level through log.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public class AppLog {
    private static final String TAG = "DialogWidget";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void d(String message) {
        log(message);
    }

    public static void onEvent(String event) {
        log(event);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
