package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class RvRelativeLayout extends LayoutHelper {
    /**
     * Adds nothing: views and viewId go straight to LayoutHelper.
     */
    public RvRelativeLayout(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
