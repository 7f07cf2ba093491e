package unnamed;

/** Reads the widget's own text (config "custom_text"). */
public class CustomTextFeature {

    public static final String KEY = "custom_text";

    /**
     * Returns the text as stored, with no trimming or length limit here.
     */
    public static String getText(WidgetSettings settings, String def) {
        return settings.get(KEY, String.class, def);
    }
}
