package unnamed;

/**
 * Names the music widgets' design page ({@code @WidgetDesign}). Its music tab, which the widgets
 * open as their permission settings, is the notification-access page.
 */
public class MusicDesign extends NotificationPermissionFunction {
}
