package unnamed;

/** Reads the space (dp) inside the widget's outer layout (config "margin"). */
public class MarginConfig {

    public static final String KEY = "margin";

    public static int get(WidgetData config, int def) {
        // The value is in dp, and it must be converted to px before use as padding.
        return config.get(KEY, Integer.class, def);
    }
}
