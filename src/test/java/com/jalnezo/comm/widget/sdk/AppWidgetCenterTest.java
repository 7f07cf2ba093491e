/*
 * Extends the test widget host to reuse its shadow widget manager. The test checks that a
 * widget-deleted broadcast sent to the app's provider releases the widget bound to that id and
 * removes it from the widget center.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseWidget;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetCenterTest extends WidgetHost {

    @Test
    public void deletedWidgetIsReleasedAndUnbound() {
        // create() only allocates an id; the bind below attaches a fan widget to it.
        int id = create();
        BaseWidget fan = AppWidgetCenter.INSTANCE.bind(id, WidgetTypeEnumPlus.FAN);
        // The explicit class sends the broadcast to the app's provider only.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(app, SDKWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Idle the main looper so the provider handles the broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fan.isReleased());
        assertNull(AppWidgetCenter.INSTANCE.getWidget(id));
    }
}
