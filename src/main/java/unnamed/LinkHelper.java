package unnamed;

/** The target a tap on the widget opens, config "launch" (null if none). */
public class LinkHelper {

    public static String getLink(WidgetConfig config) {
        // With a null default, callers must handle the case where no target is set.
        return config.get("launch", String.class, null);
    }
}
