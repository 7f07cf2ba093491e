package unnamed;

/** Reads whether the widget shows its next button (config "show_next"). */
public class NextBtnStyle {
    public static final String KEY = "show_next";

    public static boolean get(WidgetData config, boolean def) {
        return config.get(KEY, Boolean.class, def);
    }
}
