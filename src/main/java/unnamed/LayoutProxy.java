package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class LayoutProxy extends LayoutHelper {
    public LayoutProxy(BaseRemoteViews views, int viewId) {
        // Adds nothing to LayoutHelper; the name only gives callers another type.
        super(views, viewId);
    }
}
