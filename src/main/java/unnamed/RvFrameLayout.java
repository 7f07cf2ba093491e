package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class RvFrameLayout extends LayoutHelper {
    /**
     * Adds nothing: views and viewId go straight to LayoutHelper.
     */
    public RvFrameLayout(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
