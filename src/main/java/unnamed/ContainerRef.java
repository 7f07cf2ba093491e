package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ContainerRef extends LayoutHelper {

    public ContainerRef(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Empties the container before its child is added. */
    public void inflate() {
        clearViews();
    }
}
