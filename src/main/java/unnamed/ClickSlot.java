package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ClickSlot extends LayoutHelper {
    /**
     * Adds nothing over LayoutHelper; all behaviour is inherited.
     */
    public ClickSlot(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
