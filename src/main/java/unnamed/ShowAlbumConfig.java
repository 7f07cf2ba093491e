package unnamed;

/** Reads whether the music widget shows the album art (config "show_album"). */
public class ShowAlbumConfig {

    public static final String KEY = "show_album";

    /**
     * The Boolean read for "show_album" is unboxed into the result.
     */
    public static boolean get(WidgetData config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
