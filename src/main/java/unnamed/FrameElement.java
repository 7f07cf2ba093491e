package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class FrameElement extends Element {
    public FrameElement(BaseRemoteViews views, int viewId) {
        // Wraps viewId of views; adds nothing to Element.
        super(views, viewId);
    }
}
