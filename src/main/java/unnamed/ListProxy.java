package unnamed;

/** The list (grid) view of a {@link LayoutRemoteViews}. */
public class ListProxy extends ViewProxy {

    public ListProxy(LayoutRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** emptyView shows while the list has no items. */
    public void setEmptyView(ViewProxy emptyView) {
        views.setEmptyView(viewId, emptyView.viewId);
    }

    /** Shows (visibility VISIBLE) the list while its items load. */
    public void setLoading(int visibility) {
        setVisibility(visibility);
    }
}
