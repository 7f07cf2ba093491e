package unnamed;

/** Reads the widget's text size (config "text_size"). */
public class TextSizeFeature {

    /**
     * This is the same string as TextSizeSetting.KEY, so both read one value.
     */
    public static final String KEY = "text_size";

    public static int getTextSize(WidgetData settings, int def) {
        return settings.get(KEY, Integer.class, def);
    }
}
