package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class RootElement extends Element {
    /**
     * Adds nothing: views and viewId go straight to Element.
     */
    public RootElement(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
