package unnamed;

/** A name of the background layer ({@link BackgroundBuilder}); {@link #bgImage} draws it. */
public class BackgroundRemoteViews extends BackgroundBuilder {

    public final BackgroundRenderer bgImage, bgView;

    public BackgroundRemoteViews(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, request, showColor, round);
        // Both names point to the one renderer, so drawing through either changes the same image.
        bgImage = bgView = renderer;
    }
}
