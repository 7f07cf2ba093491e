package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ContainerView extends LayoutHelper {
    /**
     * Adds nothing; the constructor only passes views and id on.
     */
    public ContainerView(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
