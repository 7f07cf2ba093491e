package unnamed;

/** Reads the style-5 widget's lyrics flag (config "show_lyrics"). */
public class LyricsPrefs {
    public static final String KEY = "show_lyrics";

    public static boolean getShowLyrics(WidgetData config, boolean def) {
        // def is the value when no flag is stored.
        return config.get(KEY, Boolean.class, def);
    }
}
