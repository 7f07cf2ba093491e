package unnamed;

/** Default style values of the music widgets. */
public class StyleDefaults {
    /** Config key of the background alpha. */
    public static final String bgAlpha = BackgroundRenderer.KEY_ALPHA;

    public static int textColor() {
        return 0xFFFFFFFF;
    }

    public static int bgColor() {
        return BaseWidget.DARK_BG_COLOR;
    }
}
