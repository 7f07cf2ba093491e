package unnamed;

/** Colour helpers; a name of the text colour reader ({@link TextColorFeature}). */
public class ColorUtils extends TextColorFeature {

    /** color with the given alpha (0-255), as {@link ColorAlphaUtils#withAlpha}. */
    public static int blend(int color, int alpha) {
        return ColorAlphaUtils.withAlpha(color, alpha);
    }

    /**
     * Only the request's settings are read; the rest of the request is ignored.
     */
    public static int getColor(WidgetParams request, int def, int alpha) {
        return getColorWithAlpha(request.settings, def, alpha);
    }
}
