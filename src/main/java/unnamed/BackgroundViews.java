package unnamed;

/** A name of the background layer ({@link BackgroundBuilder}); {@link #style} draws it. */
public class BackgroundViews extends BackgroundBuilder {

    /**
     * This is the same renderer object as renderer; style draws the one background image.
     */
    public final BackgroundRenderer style = renderer;

    public BackgroundViews(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, request, showColor, round);
    }
}
