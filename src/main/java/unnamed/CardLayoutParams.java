package unnamed;

/** A name of the background layer ({@link BackgroundBuilder}); {@link #options} draws it. */
public class CardLayoutParams extends BackgroundBuilder {

    /**
     * Copied from renderer after the superclass constructor has run.
     */
    public final BackgroundRenderer options = renderer;

    public CardLayoutParams(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, request, showColor, round);
    }
}
