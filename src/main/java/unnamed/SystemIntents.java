/*
 * Starts system activities from a context, by action or the alarm list. When no app handles the
 * intent, it logs an error instead of throwing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

/** Opens system screens from a widget tap. */
public class SystemIntents {

    public static void startAction(Context context, String action) {
        start(context, new Intent(action));
    }

    public static void openClock(Context context) {
        start(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    private static void start(Context context, Intent intent) {
        try {
            // NEW_TASK lets a context that is not an activity start the screen.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            AppLog.error("no screen for " + intent.getAction());
        }
    }
}
