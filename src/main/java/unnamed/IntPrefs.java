package unnamed;

/** A name of the margin reader ({@link MarginConfig}). */
public class IntPrefs extends MarginConfig {

    /**
     * Same as MarginConfig.get: the margin in dp, or def when it is unset.
     */
    public static int getValue(WidgetData config, int def) {
        return get(config, def);
    }
}
