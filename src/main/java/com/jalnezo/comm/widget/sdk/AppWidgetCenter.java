package com.jalnezo.comm.widget.sdk;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.BaseWidget;
import unnamed.ExpressKey;
import unnamed.WidgetConfig;
import unnamed.WidgetInfo;
import unnamed.WidgetStore;

/**
 * Hosts the widgets: binds an app-widget id to a widget class of the catalogue, keeps one widget
 * instance per id, hands taps to it and pushes what it renders to AppWidgetManager. Rendering runs
 * on one worker thread (widgets may load images there); the push runs on the main thread.
 */
public class AppWidgetCenter {

    public static final AppWidgetCenter INSTANCE = new AppWidgetCenter();
    public static final String ACTION_CLICK = "com.jalnezo.comm.widget.sdk.CLICK";
    /** The launcher placed a widget asked for by {@link #requestPin}. */
    public static final String ACTION_PINNED = "com.jalnezo.comm.widget.sdk.PINNED";
    /** The catalogue entry of a pin request: its widget class name. */
    public static final String EXTRA_WIDGET_CLASS = "_widget_class";
    public static final String EXTRA_APP_WIDGET_ID = "_app_widget_id";
    public static final String EXTRA_VIEW_ID = "_view_id";
    public static final String EXTRA_POSITION = "_position";

    /** Widgets' private data, by widget key. */
    public final Store store = new Store();
    /** The SDK's own settings. */
    public final Config config = new Config();
    private final WidgetStore bindings = new WidgetStore("sdk_bindings");
    private final WidgetStore configs = new WidgetStore("sdk_widget_config");
    /**
     * Live widgets by app-widget id; reset whenever app() sees a new application.
     */
    private final Map<Integer, BaseWidget> widgets = new HashMap<>();
    private Context app;
    private HandlerThread worker;
    private Handler workHandler, mainHandler;

    public static class Store {
        public ExpressKey getKey(String widgetKey) {
            return new ExpressKey(widgetKey);
        }
    }

    public static class Config {
        public final WidgetStore store = new WidgetStore("sdk_config");
    }

    /** A widget class's place in the catalogue. */
    public static class WidgetType {
        public final Class<?> widgetClass;
        public final boolean visible;

        WidgetType(Class<?> widgetClass, boolean visible) {
            this.widgetClass = widgetClass;
            this.visible = visible;
        }
    }

    /** State belongs to one application; a new one (a new test) starts afresh. */
    private synchronized Context app() {
        // worker, workHandler and mainHandler are made only here, so every entry point that uses
        // them calls app() first.
        Context now = UsageStatsUtils.getAppContext();
        if (now != app) {
            app = now;
            widgets.clear();
            worker = new HandlerThread("widget-render");
            worker.start();
            workHandler = new Handler(worker.getLooper());
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return app;
    }

    /** The render thread's looper. */
    public Looper getRenderLooper() {
        app();
        return worker.getLooper();
    }

    /** A catalogue class is shown in the app's lists; a class outside it is not. */
    public WidgetType findWidget(Class<?> widgetClass) {
        // Visible means the class has a catalogue entry.
        return new WidgetType(widgetClass, getInfo(widgetClass.getName()) != null);
    }

    /** The catalogue entry of the widget class named className; null if none. */
    public WidgetInfo getInfo(String className) {
        // WidgetTypeEnumPlus entries come first, so they win over a MiuiWidgetEnum entry with the
        // same class name.
        List<WidgetInfo> all = new ArrayList<WidgetInfo>(WidgetTypeEnumPlus.getAll());
        all.addAll(MiuiWidgetEnum.getAll());
        for (WidgetInfo info : all) {
            if (info.getWidgetClass().getName().equals(className)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Asks the launcher to place a widget of the catalogue entry; false where it can't. Its
     * callback ({@link #ACTION_PINNED}) lets the provider bind the new id to the entry.
     */
    public static boolean requestPin(Context context, WidgetInfo info) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        String name = info.getWidgetClass().getName();
        // Data unique per class keeps pin requests apart; with request code 0 and
        // FLAG_UPDATE_CURRENT, intents equal apart from extras share one PendingIntent.
        Intent intent = new Intent(context, SDKWidgetProvider.class).setAction(ACTION_PINNED)
                .setData(Uri.parse("pin://" + name)).putExtra(EXTRA_WIDGET_CLASS, name);
        // Mutable: the launcher adds the new widget's id.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.requestPinAppWidget(
                new ComponentName(context, SDKWidgetProvider.class), null, PendingIntent.getBroadcast(
                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    /** Binds appWidgetId to the catalogue entry's widget class, creates the widget and loads it. */
    public BaseWidget bind(int appWidgetId, WidgetInfo info) {
        app();
        // Written before getWidget, which creates a widget only from the stored class name.
        bindings.putString(String.valueOf(appWidgetId), info.getWidgetClass().getName());
        BaseWidget widget = getWidget(appWidgetId);
        widget.dispatchReload();
        return widget;
    }

    /** A new widget of the class named name; id 0 makes one for the app's own views. */
    public static BaseWidget newWidget(Context context, String name, int appWidgetId) {
        try {
            // Every widget class needs a public (Context, int) constructor; lacking it throws
            // IllegalStateException.
            return (BaseWidget) Class.forName(name).getConstructor(Context.class, int.class)
                    .newInstance(context, appWidgetId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
    }

    /** The live widget of appWidgetId, made from its binding if needed; null if unbound. */
    public synchronized BaseWidget getWidget(int appWidgetId) {
        Context context = app();
        BaseWidget widget = widgets.get(appWidgetId);
        String name = bindings.getString(String.valueOf(appWidgetId), null);
        // A widget is made once per id while this application lives, and its create runs under
        // this lock.
        if (widget == null && name != null) {
            widget = newWidget(context, name, appWidgetId);
            widgets.put(appWidgetId, widget);
            widget.dispatchCreate();
        }
        return widget;
    }

    /** Redraws the widget whose key is widgetKey, if it lives. */
    public void update(String widgetKey) {
        // Iterates a copy, so callbacks may add or remove widgets. Every widget with this key is
        // redrawn.
        for (BaseWidget widget : new ArrayList<>(widgets.values())) {
            if (widget.packageName.equals(widgetKey)) {
                widget.refresh();
            }
        }
    }

    /** Sends an event to the widget whose key is widgetKey. */
    public void sendEvent(String widgetKey, String event, Bundle extras) {
        for (BaseWidget widget : new ArrayList<>(widgets.values())) {
            if (widget.packageName.equals(widgetKey)) {
                widget.dispatchEvent(event, extras);
            }
        }
    }

    /** Renders on the worker thread and pushes the result to the home screen. */
    public void push(final BaseWidget widget) {
        app();
        // Renders run one at a time on the worker in post order; only the AppWidgetManager calls
        // run on the main thread.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                final RemoteViews views = widget.dispatchRender();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppWidgetManager manager = AppWidgetManager.getInstance(widget.context);
                        manager.updateAppWidget(widget.appWidgetId, views);
                        // A bound list reloads its items too.
                        if (widget.listViewId != 0) {
                            manager.notifyAppWidgetViewDataChanged(widget.appWidgetId, widget.listViewId);
                        }
                    }
                });
            }
        });
    }

    /** The host asks the bound widgets to reload and redraw. */
    public void onUpdate(int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            BaseWidget widget = getWidget(id);
            if (widget != null) {
                widget.dispatchReload();
            }
        }
    }

    /** The widgets were removed from the home screen. */
    public synchronized void onDeleted(int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // A bound id not yet live is created here, so its destroy still runs. The binding is
            // removed even when no widget existed.
            BaseWidget widget = getWidget(id);
            if (widget != null) {
                widget.dispatchDestroy();
                widgets.remove(id);
            }
            bindings.remove(String.valueOf(id));
        }
    }

    /** The screen went off (paused) or the user came back. */
    public void onScreenChanged(boolean paused) {
        for (BaseWidget widget : new ArrayList<>(widgets.values())) {
            widget.dispatchPause(paused);
        }
    }

    /** A tap from a PendingIntent set by {@link #clickIntent}. */
    public void onClick(Context context, Intent intent) {
        // A tap without the id extra looks up id 0.
        BaseWidget widget = getWidget(intent.getIntExtra(EXTRA_APP_WIDGET_ID, 0));
        if (widget != null) {
            widget.dispatchClick(context, intent, intent.getIntExtra(EXTRA_VIEW_ID, View.NO_ID));
        } else {
            AppLog.error("click for an unbound widget");
        }
    }

    /** The broadcast that brings a tap on the widget back to {@link #onClick}. */
    public static PendingIntent clickIntent(BaseWidget widget, Intent extras) {
        int viewId = extras.getIntExtra(EXTRA_VIEW_ID, View.NO_ID);
        Intent intent = new Intent(widget.context, SDKWidgetProvider.class)
                .setAction(ACTION_CLICK)
                .setData(Uri.parse("widget://" + widget.appWidgetId + "/" + viewId))
                .putExtras(extras)
                .putExtra(EXTRA_APP_WIDGET_ID, widget.appWidgetId);
        // Mutable: as a collection's template it takes the items' fill-in intents.
        return PendingIntent.getBroadcast(widget.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public WidgetConfig loadConfig(String widgetKey) {
        // Configs are kept by widget key, not by id, so widgets sharing a key share one config.
        return WidgetConfig.parse(configs.getString(widgetKey, null));
    }

    /** Saves a widget's new config (from its design page) and hands it to the widget. */
    public void applyConfig(int appWidgetId, WidgetConfig config) {
        BaseWidget widget = getWidget(appWidgetId);
        // Saved before dispatch, so the widget's new config persists.
        configs.putString(widget.packageName, config.toString());
        widget.dispatchConfig(config);
    }
}
