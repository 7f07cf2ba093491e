package unnamed;

/** Reads the widget's text colour (config "text_color"). */
public class TextColorFeature {

    /** The colour with its alpha replaced by alpha (0-255). */
    public static int getColorWithAlpha(WidgetSettings settings, int def, int alpha) {
        return withAlpha(settings.get(BaseWidget.KEY_TEXT_COLOR, Integer.class, def), alpha);
    }

    static int withAlpha(int color, int alpha) {
        // Keeps the RGB bits and puts alpha on top; 0xFF112233 with alpha 0x80 gives 0x80112233.
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
