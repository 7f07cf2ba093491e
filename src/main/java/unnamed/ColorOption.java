package unnamed;

/** A name of the text colour reader ({@link TextColorConfig}). */
public class ColorOption extends TextColorConfig {

    /**
     * Gives the same result as the inherited get with these arguments.
     */
    public static int getThemeColor(WidgetConfig config, int def) {
        return get(config, def);
    }
}
