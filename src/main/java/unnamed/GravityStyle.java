package unnamed;

/** A name of the content position reader ({@link GravityOption}). */
public class GravityStyle extends GravityOption {

    public static int get(WidgetData config, int def) {
        // Same as getGravity: def is a gravity.
        return getGravity(config, def);
    }
}
