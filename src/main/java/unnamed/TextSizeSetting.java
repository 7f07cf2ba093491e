package unnamed;

/** The configured text size (sp). */
public class TextSizeSetting {
    /**
     * Equal to TextSizeFeature.KEY; renaming only one would split the stored size.
     */
    public static final String KEY = "text_size";

    public static int get(WidgetSettings settings, int def) {
        return settings.get(KEY, Integer.class, def);
    }
}
