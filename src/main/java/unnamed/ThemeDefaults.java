package unnamed;

/** A name of the style defaults ({@link StyleDefaults}), with the style-5 widget's own ones. */
public class ThemeDefaults extends StyleDefaults {
    /** Config key of the style (see {@link StyleConfig#get}). */
    public static final String KEY_STYLE = "style";
    /** The default style: selects the background shape and the album corners (3 dp a step). */
    public static final int DEFAULT_STYLE = 2;
}
