package unnamed;

/** A name of the style defaults ({@link StyleDefaults}). */
public class WidgetDefaults extends StyleDefaults {
    /**
     * 0 here, but ThemeDefaults.DEFAULT_STYLE is 2, so the class named decides which applies.
     */
    public static final int DEFAULT_STYLE = 0;
}
