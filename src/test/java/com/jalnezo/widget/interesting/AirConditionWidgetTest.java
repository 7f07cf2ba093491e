/*
 * Tests the air-conditioner widget: power toggling, default and configured temperature and mode,
 * the launch target, and design-page edits. Rendered digits are checked with sameAs against
 * bitmaps from UsageStatsUtils.createTextBitmap using the same font, size and white colour. The
 * mode icon is identified by its centre pixel, SUN for warm and SNOWFLAKE for cool. The
 * temperature is split into a whole part drawn at size 16 and a decimal part drawn at size 12.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.WidgetHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.TabFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirConditionWidgetTest extends WidgetHost {

    /** Centre colours of the sun and snowflake placeholder icons. */
    private static final int SUN = 0xFFFFA000, SNOWFLAKE = 0xFFE1F5FE;

    /** Places an air conditioner and gives it the config pairs key, value, ... */
    private int place(String... config) {
        int id = place(WidgetTypeEnumPlus.AIR_CONDITION);
        // The cast passes the strings as the varargs array itself. With no arguments the array is
        // empty and the widget keeps its defaults.
        configure(id, (Object[]) config);
        return id;
    }

    private Bitmap image(int id, int viewId) {
        Drawable d = ((ImageView) view(id, viewId)).getDrawable();
        // Returns null when the image view has no drawable, as the temperature and wind images do
        // once the power is off.
        return d == null ? null : ((BitmapDrawable) d).getBitmap();
    }

    private int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private Bitmap digits(String text, int size) {
        // Expected bitmaps are drawn by the same helper with the same font, so sameAs can demand
        // identical pixels.
        return UsageStatsUtils.createTextBitmap(app, text, size, Color.WHITE, "ds_digital.ttf");
    }

    @Test
    public void showsConfiguredDigitsAndModeAndStatusTapTogglesPower() {
        int id = place("ac_temp", "18.5", "ac_mode", "warm");
        // "18.5" is split into "18" at size 16 and ".5" at size 12.
        assertTrue(image(id, R.id.temp_head_img).sameAs(digits("18", 16)));
        assertTrue(image(id, R.id.temp_tail_img).sameAs(digits(".5", 12)));
        assertEquals(SUN, centre(image(id, R.id.status_img)));

        // Tapping the status icon turns the power off. The digits and wind images are cleared and
        // the status image shows "OFF" text.
        tap(id, R.id.status_img);
        assertNull(image(id, R.id.temp_head_img));
        assertNull(image(id, R.id.air_condition_wind_img));
        assertTrue(image(id, R.id.status_img).sameAs(digits("OFF", 16)));

        // Tapping the temperature area turns the power back on with the same 18.5 still set.
        tap(id, R.id.temp_layout);
        assertTrue(image(id, R.id.temp_head_img).sameAs(digits("18", 16)));
    }

    @Test
    public void coolsAtTwentySixByDefaultAndBodyTapStartsOnlyALaunchTarget() {
        // With no config, the widget shows 26.0 in cool mode.
        int id = place();
        assertTrue(image(id, R.id.temp_head_img).sameAs(digits("26", 16)));
        assertTrue(image(id, R.id.temp_tail_img).sameAs(digits(".0", 12)));
        assertEquals(SNOWFLAKE, centre(image(id, R.id.status_img)));
        tap(id, R.id.parent_layout);
        // Without a launch config, a body tap starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        id = place("launch", "https://example.com/ac");
        tap(id, R.id.parent_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The body tap opens the configured URI and does not toggle power, so the snowflake still
        // shows.
        assertEquals(Uri.parse("https://example.com/ac"), started.getData());
        // The body tap left the power on.
        assertEquals(SNOWFLAKE, centre(image(id, R.id.status_img)));
    }

    @Test
    public void designPageSetsHalfDegreesAndWarmMode() {
        int id = place();
        TabFragment page = design(id);
        SeekBar temp = find(page.page, SeekBar.class);
        // The test expects the maximum to read 30.
        temp.setProgress(temp.getMax());
        settle();
        assertTrue(image(id, R.id.temp_head_img).sameAs(digits("30", 16)));
        // The test expects progress 5 to read 18.5, which is 16 + 5 × 0.5 in half-degree steps. No
        // settle runs here, so this change and the radio click are rendered together by the settle
        // that follows.
        temp.setProgress(5);
        // The second radio child selects warm mode, so the status icon becomes the sun.
        find(page.page, RadioGroup.class).getChildAt(1).performClick();
        settle();
        assertTrue(image(id, R.id.temp_head_img).sameAs(digits("18", 16)));
        assertTrue(image(id, R.id.temp_tail_img).sameAs(digits(".5", 12)));
        assertEquals(SUN, centre(image(id, R.id.status_img)));
    }
}
