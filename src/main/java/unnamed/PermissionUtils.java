/*
 * Two more names for NotificationAccessUtils.isEnabled. Both pass context and service through
 * unchanged, so they always give the same answer.
 */
package unnamed;

import android.content.Context;

/** A name of the notification-access check ({@link NotificationAccessUtils}). */
public class PermissionUtils extends NotificationAccessUtils {

    public static boolean isNotificationListenerEnabled(Context context, Class<?> service) {
        return isEnabled(context, service);
    }

    public static boolean isNotificationAccessGranted(Context context, Class<?> service) {
        return isEnabled(context, service);
    }
}
