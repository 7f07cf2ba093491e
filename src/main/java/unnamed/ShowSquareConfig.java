package unnamed;

/** A name of the show-square reader ({@link ConfigReader}). */
public class ShowSquareConfig extends ConfigReader {

    /**
     * Reads ConfigReader's key, as SquareFeature and SquareOption do.
     */
    public static boolean get(WidgetData config, boolean def) {
        return getBoolean(config, def);
    }
}
