package unnamed;

/** A name of the notification-access page ({@link NotificationPermissionFunction}). */
public class NotificationPermissionPage extends NotificationPermissionFunction {
}
