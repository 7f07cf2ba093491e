package unnamed;

/** Reads the alpha (0-255) of the widget's text and buttons (config "text_alpha"). */
public class AlphaConfig {

    /**
     * The config key. Changing it stops values saved under the old name from being read.
     */
    public static final String KEY = "text_alpha";

    public static int get(WidgetData config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
