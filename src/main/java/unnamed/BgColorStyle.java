package unnamed;

/** Reads the widget's background colour (config "bg_color"). */
public class BgColorStyle {
    /**
     * Same key as BgColorOption, whose own default is white.
     */
    public static int get(WidgetData config, int def) {
        return config.get(BaseWidget.KEY_BG_COLOR, Integer.class, def);
    }
}
