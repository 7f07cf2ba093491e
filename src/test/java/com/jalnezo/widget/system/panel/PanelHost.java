/*
 * Helpers for the panel tests: battery state goes out as a sticky broadcast, and storage figures
 * are registered with the StatFs shadow for the data directory.
 */
package com.jalnezo.widget.system.panel;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;

import com.jalnezo.comm.widget.sdk.WidgetHost;

import org.robolectric.shadows.ShadowStatFs;

/** Places panels through the app's provider, sends battery broadcasts, sets the storage size. */
public class PanelHost extends WidgetHost {

    /**
     * Sticky, so a receiver registered later still gets the last state. The scale of 100 makes
     * level a percentage.
     */
    public void battery(int level, boolean charging) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING));
        settle();
    }

    public void storage(int totalGb, int freeGb) {
        // The number of blocks in one gigabyte at the shadow's block size.
        int gb = (1 << 30) / ShadowStatFs.BLOCK_SIZE;
        ShadowStatFs.registerStats(Environment.getDataDirectory(), totalGb * gb, freeGb * gb, freeGb * gb);
    }
}
