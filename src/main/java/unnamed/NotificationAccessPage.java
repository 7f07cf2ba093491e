package unnamed;

/** A name of the notification-access page ({@link NotificationPermissionFunction}). */
public class NotificationAccessPage extends NotificationPermissionFunction {
}
