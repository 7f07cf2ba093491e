package unnamed;

/** A name of the show-app-icon reader ({@link ShowAppIconConfig}). */
public class AppIconOption extends ShowAppIconConfig {

    /**
     * Gives the same answer as ShowAppIconConfig.get for config and def.
     */
    public static boolean isAppIconEnabled(WidgetConfig config, boolean def) {
        return get(config, def);
    }
}
