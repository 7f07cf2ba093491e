package unnamed;

/** A name of the background alpha reader ({@link BgAlphaStyle}). */
public class AlphaPrefs extends BgAlphaStyle {
    /**
     * Gives the same result as the inherited get(config, def).
     */
    public static int getAlpha(WidgetData config, int def) {
        return get(config, def);
    }
}
