package unnamed;

/** A name of the background layer ({@link BackgroundBuilder}); {@link #imageView} draws it. */
public class BackgroundLayer extends BackgroundBuilder {

    /**
     * This is the same renderer object as renderer, not a second drawer.
     */
    public final BackgroundRenderer imageView = renderer;

    public BackgroundLayer(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, request, showColor, round);
    }
}
