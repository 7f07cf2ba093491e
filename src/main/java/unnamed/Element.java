package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class Element extends LayoutHelper {
    public Element(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /**
     * Resets the layout through clearViews.
     */
    public void init() {
        clearViews();
    }
}
