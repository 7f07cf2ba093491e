package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ContainerSlot extends LayoutHelper {
    /**
     * Adds nothing over LayoutHelper; all behaviour is inherited.
     */
    public ContainerSlot(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
