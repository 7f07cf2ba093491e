package unnamed;

/** A name of the background colour reader ({@link BgColorStyle}). */
public class ColorPrefs extends BgColorStyle {
    /**
     * Same as the inherited get; it reads the background colour key.
     */
    public static int getPrimaryColor(WidgetData config, int def) {
        return get(config, def);
    }
}
