package unnamed;

import android.content.Context;

/** A name of the notification-access check ({@link NotificationAccessUtils}). */
public class ServiceUtils extends NotificationAccessUtils {

    /**
     * Same answer as NotificationAccessUtils.isEnabled for the same service class.
     */
    public static boolean isServiceEnabled(Context context, Class<?> service) {
        return isEnabled(context, service);
    }
}
