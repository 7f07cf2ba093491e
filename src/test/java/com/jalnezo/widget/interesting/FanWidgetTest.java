package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class FanWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** Places a widget of the app's provider and binds it to the fan. */
    private int placeFan() {
        int id = widgets.createWidget(SDKWidgetProvider.class, R.layout.sdk_widget_loading);
        AppWidgetCenter.INSTANCE.bind(id, WidgetTypeEnumPlus.FAN);
        settle();
        return id;
    }

    /** Runs the click broadcast, the render on the SDK's thread and the push to the host. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(AppWidgetCenter.INSTANCE.getRenderLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id, int viewId) {
        widgets.getViewFor(id).findViewById(viewId).performClick();
        settle();
    }

    private int blades(int id) {
        return ((ViewGroup) widgets.getViewFor(id).findViewById(R.id.fan_flabllum_layout)).getChildAt(0).getId();
    }

    @Test
    public void speedButtonCyclesSpeedAndBladesFollow() {
        int id = placeFan();
        assertEquals(R.id.fan_flabllum_1, blades(id));
        tap(id, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_2, blades(id));
        tap(id, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_3, blades(id));
        tap(id, R.id.speed_btn);
        // Just turned off: the stopping blades once, then the static ones.
        assertEquals(R.id.fan_flabllum_0, blades(id));
        assertEquals(0, AppWidgetCenter.INSTANCE.getWidget(id).prefs.getInt("speed", -1));
        AppWidgetCenter.INSTANCE.getWidget(id).refresh();
        settle();
        assertEquals(R.id.fan_flabllum_static, blades(id));
        tap(id, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_1, blades(id));
    }

    @Test
    public void bodyTapStartsTheConfiguredLaunchTargetOnly() {
        int id = placeFan();
        tap(id, R.id.parent_layout);
        assertNull(shadowOf(app).getNextStartedActivity());

        WidgetConfig config = AppWidgetCenter.INSTANCE.getWidget(id).getConfig().clone();
        config.put("launch", "https://example.com/fan");
        config.put("show_square", false);
        AppWidgetCenter.INSTANCE.applyConfig(id, config);
        settle();
        // The config change redrew the widget.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.square).getVisibility());
        tap(id, R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/fan"), started.getData());
    }

    @Test
    public void eachFanKeepsItsOwnSpeed() {
        int first = placeFan();
        int second = placeFan();
        tap(first, R.id.speed_btn);
        tap(first, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_3, blades(first));
        assertEquals(R.id.fan_flabllum_1, blades(second));
    }
}
