package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ViewNode extends LayoutHelper {
    public ViewNode(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void prepare() {
        // Only calls clearViews; nothing else is reset here.
        clearViews();
    }
}
