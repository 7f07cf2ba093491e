package unnamed;

/** Defaults of the background layer. */
public class BackgroundDefaults {

    /** The background fills the whole widget (the ratio of {@link BackgroundRenderer}). */
    public static final float STYLE = -1f;
}
