package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppLog;
import unnamed.BaseWidget;

/** The app's widget provider: hands the host's calls, the widgets' taps and pinned widgets to AppWidgetCenter. */
public class SDKWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Own actions are handled before super, whose dispatch handles only the standard widget
        // actions.
        if (AppWidgetCenter.ACTION_CLICK.equals(intent.getAction())) {
            AppWidgetCenter.INSTANCE.onClick(context, intent);
        } else if (AppWidgetCenter.ACTION_PINNED.equals(intent.getAction())) {
            // The launcher adds the new id to the mutable pin intent; a missing one gives 0.
            AppWidgetCenter.INSTANCE.bind(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0),
                    AppWidgetCenter.INSTANCE.getInfo(intent.getStringExtra(AppWidgetCenter.EXTRA_WIDGET_CLASS)));
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        try {
            // From the background on API 26+, startService throws IllegalStateException; the
            // widgets still update, only without screen events.
            context.startService(new Intent(context, SDKWidgetService.class));
        } catch (IllegalStateException e) {
            AppLog.error("widget service not started: " + e);
        }
        AppWidgetCenter.INSTANCE.onUpdate(appWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager manager, int appWidgetId, Bundle options) {
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(appWidgetId);
        if (widget != null) {
            // A resize redraws the widget for its new options.
            widget.refresh();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AppWidgetCenter.INSTANCE.onDeleted(appWidgetIds);
    }
}
