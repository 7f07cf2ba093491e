package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ViewSize extends ParentLayoutHelper {
    public ViewSize(BaseRemoteViews views, int viewId) {
        // Adds nothing to ParentLayoutHelper; every call acts on viewId.
        super(views, viewId);
    }
}
