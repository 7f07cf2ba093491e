package unnamed;

/** The air conditioner's set temperature, config "ac_temp" (default 26). */
public class TempHelper {

    public static final String KEY = "ac_temp";

    public static float getTemp(WidgetConfig config) {
        // A missing or non-numeric ac_temp reads as 26 degrees.
        return config.get(KEY, Float.class, 26f);
    }
}
