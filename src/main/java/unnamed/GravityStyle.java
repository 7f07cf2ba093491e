package unnamed;

/** Reads where the music widget's content sits (config "layout_gravity", a Gravity value). */
public class GravityStyle {
    public static final String KEY = "layout_gravity";

    public static int get(WidgetData config, int def) {
        return config.get(KEY, Integer.class, def);
    }
}
