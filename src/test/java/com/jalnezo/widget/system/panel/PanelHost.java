package com.jalnezo.widget.system.panel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

/** Places panels through the app's provider, sends battery broadcasts, sets the storage size. */
public class PanelHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    public int place(WidgetTypeEnumPlus type) {
        int id = widgets.createWidget(SDKWidgetProvider.class, R.layout.sdk_widget_loading);
        AppWidgetCenter.INSTANCE.bind(id, type);
        settle();
        return id;
    }

    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(AppWidgetCenter.INSTANCE.getRenderLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void battery(int level, boolean charging) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING));
        settle();
    }

    public void storage(int totalGb, int freeGb) {
        int gb = (1 << 30) / ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats(Environment.getDataDirectory(), totalGb * gb, freeGb * gb, freeGb * gb);
    }

    public View view(int id, int viewId) {
        return widgets.getViewFor(id).findViewById(viewId);
    }

    public String text(int id, int viewId) {
        return ((TextView) view(id, viewId)).getText().toString();
    }

    /** Taps viewId and returns the screen it started. */
    public Intent tap(int id, int viewId) {
        view(id, viewId).performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }
}
