package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ClickableElement extends Element {
    /**
     * Adds nothing over Element; the constructor only passes views and id.
     */
    public ClickableElement(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
