package unnamed;

/** Colours with an alpha. */
public class ColorAlphaUtils {

    /** color with its alpha replaced by alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        // For example, 0xFF2196F3 with 0x80 gives 0x802196F3. alpha must stay within 0-255.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
