/*
 * Gives the background layer's renderer a second name, drawer, which refers to the same object as
 * renderer.
 */
package unnamed;

/** A name of {@link BackgroundBuilder}. */
public class BackgroundView extends BackgroundBuilder {
    public final BackgroundRenderer drawer = renderer;

    public BackgroundView(BaseWidget widget, WidgetParams request, boolean showColor, boolean round) {
        super(widget, request, showColor, round);
    }
}
