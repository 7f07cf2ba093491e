package unnamed;

/** A layout view of a {@link LayoutRemoteViews}. */
public class LayoutProxy extends ViewProxy {

    public LayoutProxy(LayoutRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
