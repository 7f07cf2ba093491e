package unnamed;

/** Reads the background's corner radius in dp (config "bg_radius"). */
public class RadiusOption {

    public static int getRadius(WidgetData config, int def) {
        // Shares BackgroundRenderer's key, so both read the same stored radius.
        return config.get(BackgroundRenderer.KEY_RADIUS, Integer.class, def);
    }
}
