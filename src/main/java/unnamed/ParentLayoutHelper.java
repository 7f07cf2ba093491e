package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ParentLayoutHelper extends LayoutHelper {
    public ParentLayoutHelper(BaseRemoteViews views, int viewId) {
        // Adds nothing to LayoutHelper; the name only gives callers another type.
        super(views, viewId);
    }
}
