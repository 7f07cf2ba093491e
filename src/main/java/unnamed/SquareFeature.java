package unnamed;

/** A name of the show-square reader ({@link ConfigReader}). */
public class SquareFeature extends ConfigReader {

    /**
     * Reads ConfigReader's key, as ShowSquareConfig and SquareOption do, from WidgetSettings.
     */
    public static boolean isShown(WidgetSettings settings, boolean def) {
        return getBoolean(settings, def);
    }
}
