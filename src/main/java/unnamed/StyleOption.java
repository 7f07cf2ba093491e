package unnamed;

/** A name of the style reader ({@link StyleConfig#get}). */
public class StyleOption {

    /**
     * A WidgetConfig goes in where StyleConfig.get takes WidgetData.
     */
    public static int getStyle(WidgetConfig config, int def) {
        return StyleConfig.get(config, def);
    }
}
