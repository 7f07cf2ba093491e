package unnamed;

/** Reads whether the music widget shows its next button (config "show_next"). */
public class NextButtonOption {

    public static final String KEY = "show_next";

    public static boolean isShowNext(WidgetData config, boolean def) {
        // def is the value when no flag is stored.
        return config.get(KEY, Boolean.class, def);
    }
}
