package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ViewNode extends LayoutHelper {

    public ViewNode(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Empties the layout before its child is added. */
    public void prepare() {
        clearViews();
    }
}
