package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class RvLinearLayout extends LayoutHelper {
    /**
     * Adds nothing: views and viewId go straight to LayoutHelper.
     */
    public RvLinearLayout(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
