package unnamed;

/** A name of the app icon reader ({@link ShowAppIconConfig}). */
public class ShowPrefs extends ShowAppIconConfig {
    public static boolean getEnabled(WidgetData config, boolean def) {
        return get(config, def);
    }
}
