package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Whether the user granted notification access to a listener service of this app. */
public class NotificationAccessUtils {

    /** The secure setting listing the enabled listeners, flattened names joined by ':'. */
    public static final String ENABLED_LISTENERS = "enabled_notification_listeners";

    public static boolean isEnabled(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), ENABLED_LISTENERS);
        // The setting is null or empty while no listener has ever been granted, which means no
        // access.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName listener = new ComponentName(context, service);
        // Entries are flattened component names. Comparing ComponentNames makes the short ".Name"
        // form match too.
        for (String name : enabled.split(":")) {
            // A malformed entry unflattens to null and never matches.
            if (listener.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
