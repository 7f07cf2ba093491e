package unnamed;

/** Reads the corner radius of a panel in px (config "corner_radius"). */
public class CornerRadiusFeature {

    public static final String KEY = "corner_radius";

    /**
     * The value is used as stored; no dp conversion happens here.
     */
    public static int getRadius(WidgetSettings settings, int def) {
        return settings.get(KEY, Integer.class, def);
    }
}
