package unnamed;

/** A name of the show-square reader ({@link ConfigReader}). */
public class SquareOption extends ConfigReader {

    /**
     * Reads ConfigReader's key, as ShowSquareConfig and SquareFeature do.
     */
    public static boolean isSquare(WidgetData config, boolean def) {
        return getBoolean(config, def);
    }
}
