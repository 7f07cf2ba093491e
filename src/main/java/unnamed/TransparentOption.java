package unnamed;

/** Reads whether the music widget keeps a transparent background, without the cover (config "transparent"). */
public class TransparentOption {

    public static final String KEY = "transparent";

    public static boolean isTransparent(WidgetData config, boolean def) {
        // In WidgetConfig, any stored text except "true" (in any case) reads as false.
        return config.get(KEY, Boolean.class, def);
    }
}
