package unnamed;

/** Reads whether the music widget shows the player's app icon (config "show_app_icon"). */
public class ShowAppIconConfig {

    public static final String KEY = "show_app_icon";

    /**
     * The Boolean read for "show_app_icon" is unboxed into the result.
     */
    public static boolean get(WidgetData config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
