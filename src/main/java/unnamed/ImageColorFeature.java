package unnamed;

/** Reads the colour of the widget's icons and blocks (config "image_color"). */
public class ImageColorFeature {

    public static final String KEY = "image_color";

    public static int getColor(WidgetSettings settings, int def) {
        // def applies while no image colour is stored.
        return settings.get(KEY, Integer.class, def);
    }

    /** The colour with its alpha replaced by alpha (0-255). */
    public static int getColorWithAlpha(WidgetSettings settings, int def, int alpha) {
        // e.g. alpha 128 on 0xFF000000 gives half-transparent black.
        return TextColorFeature.withAlpha(getColor(settings, def), alpha);
    }
}
