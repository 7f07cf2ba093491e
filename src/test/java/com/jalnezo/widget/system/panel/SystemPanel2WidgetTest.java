/*
 * Checks the second system panel: battery and storage figures, the device brand, and the settings
 * screens its areas open. It also checks the style options, set both through configure and through
 * the design page's controls. PanelHost supplies the battery and storage inputs.
 */
package com.jalnezo.widget.system.panel;

import static com.jalnezo.comm.widget.sdk.WidgetHost.find;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.TabFragment;

@RunWith(RobolectricTestRunner.class)
public class SystemPanel2WidgetTest {
    private final PanelHost h = new PanelHost();

    @Test
    public void showsBatteryStorageBrandTapsOpenSettingsAndConfigStyles() {
        h.storage(100, 25);
        h.battery(80, false);
        int id = h.place(WidgetTypeEnumPlus.SYSTEM_PANEL_2);
        assertEquals("80%", h.text(id, R.id.battery_num_tv));
        assertEquals(View.GONE, h.view(id, R.id.battery_charge_img).getVisibility());
        assertEquals("25.0GB", h.text(id, R.id.storage_num_tv));
        // 25 of 100 GB free shows as 25.0GB, and the bar shows the used share: (100 − 25) / 100 =
        // 75%.
        assertEquals(75, ((ProgressBar) h.view(id, R.id.storage_progress)).getProgress());
        assertEquals(Build.BRAND, h.text(id, R.id.mfr_tv));

        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, h.opened(id, R.id.battery_layout).getAction());
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, h.opened(id, R.id.storage_layout).getAction());
        assertEquals(Settings.ACTION_DATE_SETTINGS, h.opened(id, R.id.time_layout).getAction());
        assertEquals(Settings.ACTION_SETTINGS, h.opened(id, R.id.mfr_layout).getAction());

        // The square stays hidden until show_square is set.
        assertEquals(View.GONE, h.view(id, R.id.square).getVisibility());
        h.battery(100, true);
        assertEquals("100%", h.text(id, R.id.battery_num_tv));
        assertEquals(View.VISIBLE, h.view(id, R.id.battery_charge_img).getVisibility());

        h.configure(id, "show_square", true, "text_size", 20, "text_color", 0x80112233, "corner_radius", 30);
        assertEquals(View.VISIBLE, h.view(id, R.id.square).getVisibility());
        TextView num = (TextView) h.view(id, R.id.battery_num_tv);
        float density = h.app.getResources().getDisplayMetrics().density;
        assertEquals(20 * density, num.getTextSize(), 0.01);
        // The description follows at 16, four below the configured 20. Both sizes are scaled by
        // the display density.
        assertEquals(16 * density, ((TextView) h.view(id, R.id.battery_describe_tv)).getTextSize(), 0.01);
        // The colour keeps its RGB; its alpha is always full.
        assertEquals(0xFF112233, num.getCurrentTextColor());
        View parent = h.view(id, R.id.parent_layout);
        // The view has no size until it is laid out, and the outline is computed from its bounds.
        parent.layout(0, 0, 200, 200);
        Outline outline = new Outline();
        parent.getOutlineProvider().getOutline(parent, outline);
        // The radius is compared in pixels, without the density factor that the text sizes carry.
        assertEquals(30f, outline.getRadius(), 0.01);
    }

    @Test
    public void designPageSetsTextSizeAndSquare() {
        int id = h.place(WidgetTypeEnumPlus.SYSTEM_PANEL_2);
        // h.design returns the design page's fragment. Its page view is searched with find for a
        // SeekBar and a CheckBox.
        TabFragment page = h.design(id);
        // Progress 12 gives a text size of 20, the same as configuring 20 directly in the test
        // above.
        find(page.page, SeekBar.class).setProgress(12);
        find(page.page, CheckBox.class).performClick();
        // Settling lets the saved choices redraw the widget before it is read.
        h.settle();
        assertEquals(View.VISIBLE, h.view(id, R.id.square).getVisibility());
        float density = h.app.getResources().getDisplayMetrics().density;
        assertEquals(20 * density, ((TextView) h.view(id, R.id.battery_num_tv)).getTextSize(), 0.01);
    }
}
