/*
 * Checks the dynamic island panel. PanelHost sends battery broadcasts and sets storage stats, and
 * the default time zone is shifted to choose the weekday the panel sees. The ring colour is read
 * from the drawn battery bitmap, texts and visibilities from the placed views, and taps from the
 * intents they start.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicIslandWidgetTest {
    private final PanelHost h = new PanelHost();
    /**
     * Captured when the instance is made, which JUnit does once per test, and restored afterwards,
     * because today changes the zone for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The colour at the ring's start cap (top centre). */
    private int ring(int id) {
        Bitmap b = ((BitmapDrawable) ((ImageView) h.view(id, R.id.battery_img)).getDrawable()).getBitmap();
        // For a bitmap 100 pixels wide, the sample sits at x 50 and y 2 + 100 × 0.15 / 2 = 9.5,
        // which is cast to 9.
        return b.getPixel(b.getWidth() / 2, (int) (2 + b.getWidth() * 0.15f / 2));
    }

    private int color(int res) {
        // Resolved without a theme, as the exact value the ring pixel is compared with.
        return h.app.getResources().getColor(res);
    }

    @Test
    public void ringColourFollowsTheLevelAndChargingShowsTheIcon() {
        h.battery(15, false);
        int id = h.place(WidgetTypeEnumPlus.DYNAMIC_ISLAND);
        assertEquals(color(R.color.red_300), ring(id));
        assertEquals("15", h.text(id, R.id.battery_num_tv));
        // Each battery call settles after broadcasting, so the already-placed panel has redrawn
        // before the ring is read again.
        h.battery(30, false);
        assertEquals(color(R.color.yellow_300), ring(id));
        h.battery(80, false);
        assertEquals(color(R.color.green_300), ring(id));
        // Charging at 80 hides the number and shows the charge icon.
        h.battery(80, true);
        assertEquals(View.GONE, h.view(id, R.id.battery_num_tv).getVisibility());
        assertEquals(View.VISIBLE, h.view(id, R.id.battery_charge_img).getVisibility());
    }

    /** Moves the default time zone so that today is dayOfWeek there. */
    private void today(int dayOfWeek) {
        // Day of week in UTC, from 1 for Sunday to 7 for Saturday.
        int now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
        // Adds whole days to UTC. If UTC is Thursday (5) and Saturday (7) is wanted, (7 - 5 + 7) %
        // 7 = 2 days, an offset of 172800000 ms. The result is always 0 to 6 days, which fits in
        // an int.
        TimeZone.setDefault(new SimpleTimeZone((dayOfWeek - now + 7) % 7 * 86400000, "shifted"));
    }

    @Test
    public void storageWeekendTextHiddenEmojiAndTaps() {
        h.storage(64, 3);
        h.battery(50, false);
        today(Calendar.SATURDAY);
        int id = h.place(WidgetTypeEnumPlus.DYNAMIC_ISLAND);
        // The 3 free gigabytes set by h.storage show as 3.0GB.
        assertEquals("3.0GB", h.text(id, R.id.storage_available_size_tv));
        assertEquals(h.app.getString(R.string.week_happly), h.text(id, R.id.holiday_tv));

        // The day is moved before configure, because the redraw that configure causes is what the
        // next assertion reads.
        today(Calendar.MONDAY);
        h.configure(id, "dynamic_island_emoji_show", false);
        assertEquals(h.app.getString(R.string.week_num_hava_foramt, 5), h.text(id, R.id.holiday_tv));
        assertEquals(View.INVISIBLE, h.view(id, R.id.emoji_img).getVisibility());

        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, h.opened(id, R.id.time_layout).getAction());
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, h.opened(id, R.id.storage_layout).getAction());
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, h.opened(id, R.id.battery_layout).getAction());
    }
}
