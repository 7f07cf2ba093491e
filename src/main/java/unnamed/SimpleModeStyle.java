package unnamed;

/** Reads whether the widget keeps its style colours over the cover's (config "simple_mode"). */
public class SimpleModeStyle {
    public static final String KEY = "simple_mode";

    /**
     * The Boolean read for "simple_mode" is unboxed into the result.
     */
    public static boolean get(WidgetData config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
