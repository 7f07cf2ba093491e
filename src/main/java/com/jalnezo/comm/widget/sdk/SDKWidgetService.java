package com.jalnezo.comm.widget.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Watches the screen for the widgets: off pauses them, the user's return resumes them. */
public class SDKWidgetService extends Service {

    /**
     * Copy-on-write, so listeners may register or leave during a dispatch.
     */
    public static final List<ScreenListener> listeners = new CopyOnWriteArrayList<>();
    /** The screen is off. */
    public static boolean paused;

    public interface ScreenListener {
        void onScreenChanged(boolean isUserPresent);
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered, so anything but SCREEN_OFF is USER_PRESENT and
            // resumes.
            paused = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
            for (ScreenListener listener : listeners) {
                // Listeners get the opposite flag: true means the user is present.
                listener.onScreenChanged(!paused);
            }
            AppWidgetCenter.INSTANCE.onScreenChanged(paused);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // SCREEN_OFF reaches only receivers registered at runtime, so the events come only while
        // this service runs.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
