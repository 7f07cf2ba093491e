package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class LayoutElement extends LayoutHelper {
    /**
     * Adds nothing to LayoutHelper; the name only gives callers another type.
     */
    public LayoutElement(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
