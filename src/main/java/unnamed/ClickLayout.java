package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ClickLayout extends ClickView {
    /**
     * Adds nothing and behaves as ClickView for the same views and id.
     */
    public ClickLayout(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
