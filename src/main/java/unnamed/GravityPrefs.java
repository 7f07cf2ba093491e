package unnamed;

/** A name of the content position reader ({@link GravityStyle}). */
public class GravityPrefs extends GravityStyle {
    public static int getGravity(WidgetData config, int def) {
        return get(config, def);
    }
}
