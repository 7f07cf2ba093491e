package unnamed;

/** Colour helpers. */
public class ColorUtils {

    /** color with the given alpha (0-255), as {@link ColorAlphaUtils#withAlpha}. */
    public static int blend(int color, int alpha) {
        return ColorAlphaUtils.withAlpha(color, alpha);
    }
}
