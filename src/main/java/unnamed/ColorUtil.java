package unnamed;

/** A name of the colour alpha helper ({@link ColorAlphaUtils}). */
public class ColorUtil extends ColorAlphaUtils {
}
