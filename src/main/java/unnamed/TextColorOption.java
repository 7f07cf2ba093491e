package unnamed;

/** A name of the text colour reader ({@link TextColorConfig}). */
public class TextColorOption extends TextColorConfig {

    public static int getColor(WidgetData config, int def) {
        // Gives the same value as TextColorConfig.get: def when text_color is unset.
        return get(config, def);
    }
}
