package unnamed;

/** Reads the alpha (0-255) of the widget's background (config "bg_alpha"). */
public class BgAlphaStyle {
    /**
     * Shares its key with BgAlphaOption, so it reads what that slider stores.
     */
    public static int get(WidgetData config, int def) {
        return config.get(BackgroundRenderer.KEY_ALPHA, Integer.class, def);
    }
}
