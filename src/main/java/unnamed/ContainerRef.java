package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ContainerRef extends LayoutHelper {
    public ContainerRef(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /**
     * Only clears the child views; nothing is inflated here.
     */
    public void inflate() {
        clearViews();
    }
}
