package unnamed;

/** A name of the text colour reader ({@link TextColorConfig}). */
public class ThemeColors extends TextColorConfig {
    public static int resolveColor(WidgetData config, int def) {
        // Gives the same value as TextColorConfig.get: def when text_color is unset.
        return get(config, def);
    }
}
