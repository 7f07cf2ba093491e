package unnamed;

/** A name of the cover mask colour ({@link GreyUtils}). */
public class MaskColorUtils extends GreyUtils {

    public static int toArgb(int grey) {
        // Same as GreyUtils.toBackgroundColor for the grey value.
        return toBackgroundColor(grey);
    }
}
