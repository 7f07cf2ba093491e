/*
 * Tests the fan widget's speed cycle, its launch target and per-widget state. Speed is stored in
 * the widget's "speed" pref and moved on by the speed button. The blade image shown is identified
 * by the id of the first child of the blade container. Each placed fan keeps its own speed.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FanWidgetTest extends WidgetHost {

    private int placeFan() {
        return place(WidgetTypeEnumPlus.FAN);
    }

    private int blades(int id) {
        // The id of the container's first child tells which blade view is currently shown.
        return ((ViewGroup) view(id, R.id.fan_flabllum_layout)).getChildAt(0).getId();
    }

    @Test
    public void speedButtonCyclesSpeedAndBladesFollow() {
        int id = placeFan();
        assertEquals(R.id.fan_flabllum_1, blades(id));
        tap(id, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_2, blades(id));
        tap(id, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_3, blades(id));
        // The third tap moves from speed 3 to 0, which is off, so the cycle is 1, 2, 3, 0, 1.
        tap(id, R.id.speed_btn);
        // Just turned off: the stopping blades once, then the static ones.
        assertEquals(R.id.fan_flabllum_0, blades(id));
        assertEquals(0, AppWidgetCenter.INSTANCE.getWidget(id).prefs.getInt("speed", -1));
        // A plain refresh after turning off shows the static blades, so the stopping blades appear
        // only on the render right after the switch-off.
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

        // configure accepts mixed value types; show_square is given as a boolean.
        configure(id, "launch", "https://example.com/fan", "show_square", false);
        // The config change redrew the widget.
        assertEquals(View.GONE, view(id, R.id.square).getVisibility());
        tap(id, R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The configured launch value is opened with ACTION_VIEW as a URI.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/fan"), started.getData());
    }

    @Test
    public void eachFanKeepsItsOwnSpeed() {
        // The first fan is tapped twice to reach speed 3, while the second fan, never tapped, must
        // still be at speed 1.
        int first = placeFan();
        int second = placeFan();
        tap(first, R.id.speed_btn);
        tap(first, R.id.speed_btn);
        assertEquals(R.id.fan_flabllum_3, blades(first));
        assertEquals(R.id.fan_flabllum_1, blades(second));
    }
}
