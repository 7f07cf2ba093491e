package unnamed;

/** A name of the style reader ({@link StyleConfig#get(WidgetData, int)}). */
public class ValuePrefs {

    public static int ensureDefault(WidgetData config, int def) {
        return StyleConfig.get(config, def);
    }

    public static int getColorValue(WidgetData config, int def) {
        return StyleConfig.get(config, def);
    }
}
