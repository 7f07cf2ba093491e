package unnamed;

/** The air conditioner's set temperature, config "ac_temp" (default 26). */
public class TempHelper {

    public static float getTemp(WidgetConfig config) {
        return config.get("ac_temp", Float.class, 26f);
    }
}
