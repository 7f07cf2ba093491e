package unnamed;

/** A name of the show-square reader ({@link ConfigReader}). */
public class BoolPrefs extends ShowSquareConfig {

    public static boolean getValue(WidgetData config, boolean def) {
        return get(config, def);
    }
}
