package unnamed;

/** A name of the style defaults ({@link StyleDefaults}). */
public class WidgetDefaults extends StyleDefaults {

    public static final int DEFAULT_STYLE = 0;

    public static int getThemeDefaults() {
        return defaultTextColor();
    }
}
