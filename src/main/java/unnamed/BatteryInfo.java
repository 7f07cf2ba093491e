package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/** The battery state of one battery broadcast. */
public class BatteryInfo {

    /** Charge in percent. */
    public final int level;
    public final int status;

    /** From an ACTION_BATTERY_CHANGED intent; none yet reads as empty and not charging. */
    public BatteryInfo(Intent intent) {
        int scale = intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The level is scaled to percent: 150 of scale 300 gives 50. Integer division rounds down.
        level = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
        status = intent == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    public boolean isCharging() {
        // A full battery also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
