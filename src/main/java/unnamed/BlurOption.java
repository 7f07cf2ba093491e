package unnamed;

/** Reads whether the music widget skips its blurred cover background (config "skip_blur"). */
public class BlurOption {

    public static final String KEY = "skip_blur";

    /**
     * Note the inverted sense: true turns the blur off.
     */
    public static boolean isSkipBlur(WidgetConfig config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
