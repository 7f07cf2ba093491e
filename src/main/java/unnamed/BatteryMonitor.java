package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows the system's battery broadcasts and tells its listeners each change. */
public class BatteryMonitor extends BroadcastReceiver {

    public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    private static final IntentFilter FILTER = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    /**
     * Copy-on-write lets onReceive iterate while listeners are added from another thread.
     */
    public final List<ValueObserver<BatteryInfo>> listeners = new CopyOnWriteArrayList<>();
    private Context registeredIn;

    /** Listening starts with the first listener of an application (a new one starts afresh). */
    public synchronized void addListener(ValueObserver<BatteryInfo> listener) {
        Context app = UsageStatsUtils.getAppContext();
        // A different app context drops the earlier listeners, and the receiver is registered
        // again with the new context.
        if (registeredIn != app) {
            registeredIn = app;
            listeners.clear();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later require a runtime receiver to state export; system
                // broadcasts still reach a receiver that is not exported.
                app.registerReceiver(this, FILTER, Context.RECEIVER_NOT_EXPORTED);
            } else {
                app.registerReceiver(this, FILTER);
            }
        }
        // A listener added twice is told each change twice.
        listeners.add(listener);
    }

    /** The last battery state the system sent (its sticky broadcast). */
    public BatteryInfo getBatteryInfo() {
        // A null receiver only reads the sticky intent and registers nothing. If none has been
        // sent yet, the level reads as 0.
        return new BatteryInfo(UsageStatsUtils.getAppContext().registerReceiver(null, FILTER));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryInfo info = new BatteryInfo(intent);
        for (ValueObserver<BatteryInfo> listener : listeners) {
            listener.onChanged(info);
        }
    }
}
