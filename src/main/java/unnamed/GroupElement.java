package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class GroupElement extends ViewElement {
    public GroupElement(BaseRemoteViews views, int viewId) {
        // Wraps viewId of views; adds nothing to ViewElement.
        super(views, viewId);
    }
}
