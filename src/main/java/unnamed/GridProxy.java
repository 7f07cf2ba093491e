package unnamed;

/** A name of the list wrapper ({@link ListProxy}). */
public class GridProxy extends ListProxy {
    public GridProxy(BaseRemoteViews views, int viewId) {
        // Wraps viewId of views; adds nothing to ListProxy.
        super(views, viewId);
    }
}
