package unnamed;

/** Reads the widget's text colour (config "text_color"). */
public class TextColorConfig {

    public static int get(WidgetData config, int def) {
        // Returns def when text_color is unset or, in WidgetConfig, not an integer.
        return config.get(BaseWidget.KEY_TEXT_COLOR, Integer.class, def);
    }
}
