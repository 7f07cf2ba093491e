package unnamed;

/** A name of {@link ColorUtils}. */
public class ThemeUtils extends ColorUtils {

    public static int resolveColor(RenderArgs args, int def, int alpha) {
        // Only renames ColorUtils.getColor; all arguments pass through unchanged.
        return getColor(args, def, alpha);
    }
}
