package unnamed;

/** A name of the text size reader ({@link TextSizeFeature}). */
public class ConfigUtils extends TextSizeFeature {

    /**
     * Same as the inherited getTextSize with these arguments.
     */
    public static int getInt(WidgetData config, int def) {
        return getTextSize(config, def);
    }
}
