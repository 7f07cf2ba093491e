package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class RootSlot extends LayoutHelper {
    /**
     * Adds nothing: views and viewId go straight to LayoutHelper.
     */
    public RootSlot(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
