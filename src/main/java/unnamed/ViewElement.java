package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ViewElement extends LayoutHelper {
    public ViewElement(BaseRemoteViews views, int viewId) {
        // Adds nothing to LayoutHelper; every call acts on viewId.
        super(views, viewId);
    }
}
