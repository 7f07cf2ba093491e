package com.jalnezo.comm.widget.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.TabFragment;
import unnamed.WidgetConfig;

/** The launcher's side in tests: places widgets of the app's provider, taps, reads and configures them. */
public class WidgetHost {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow manager plays the launcher: it hands out widget ids and keeps the view for each.
     */
    public final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** A new widget of the app's provider, not bound yet. */
    public int create() {
        // The widget starts with the loading layout until a bind renders it.
        return widgets.createWidget(SDKWidgetProvider.class, R.layout.sdk_widget_loading);
    }

    /**
     * Creates, binds and settles, so the first render has reached the host before the id is
     * returned.
     */
    public int place(WidgetTypeEnumPlus type) {
        int id = create();
        AppWidgetCenter.INSTANCE.bind(id, type);
        settle();
        return id;
    }

    /** Runs the click broadcast, the render on the SDK's thread and the push to the host. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(AppWidgetCenter.INSTANCE.getRenderLooper()).idle();
        // Idles the main looper a second time because the render's result is pushed to the host
        // from the main thread; the first idle runs before that result exists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the config pairs key, value, ... as the design page does, then renders. */
    public void configure(int id, Object... pairs) {
        // Works on a clone so the widget's live config is untouched until applyConfig receives the
        // full changed copy.
        WidgetConfig c = AppWidgetCenter.INSTANCE.getWidget(id).getConfig().clone();
        // pairs must alternate a String key with a value. An odd count throws at pairs[i + 1], a
        // non-String key throws ClassCastException, and a null value is stored as "null".
        for (int i = 0; i < pairs.length; i += 2) {
            c.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        AppWidgetCenter.INSTANCE.applyConfig(id, c);
        settle();
    }

    public <T extends View> T view(int id, int viewId) {
        return widgets.getViewFor(id).findViewById(viewId);
    }

    public String text(int id, int viewId) {
        return ((TextView) view(id, viewId)).getText().toString();
    }

    public void tap(int id, int viewId) {
        view(id, viewId).performClick();
        settle();
    }

    /** Taps viewId and returns the screen it started. */
    public Intent opened(int id, int viewId) {
        tap(id, viewId);
        // Null if the tap started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Shows the design page that intent (the widget's start of SDKFunctionActivity) names. */
    public TabFragment design(Intent intent) {
        AppCompatActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // SDKFunctionActivity puts a fragment page in android.R.id.content.
        return (TabFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens widget id's design page as the widget does. */
    public TabFragment design(int id) {
        AppWidgetCenter.INSTANCE.getWidget(id).openDesignPage(app, null);
        return design(shadowOf(app).getNextStartedActivity());
    }

    /** The first view of type in root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks root before its children. Returns null when nothing
        // matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
