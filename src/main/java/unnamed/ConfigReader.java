package unnamed;

/** Reads whether the widget shows its transparent-area square (config "show_square"). */
public class ConfigReader {

    public static final String KEY = "show_square";

    /**
     * Reads only the show_square flag, whatever the method name.
     */
    public static boolean getBoolean(WidgetData config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
