package unnamed;

import android.app.PendingIntent;

/**
 * The list (grid) view of a widget's RemoteViews: the list wrapper. Its column count and the
 * template its items' taps fill in go to the list view the builder's list adapter is set on.
 */
public class ListProxy extends ViewHelper {
    public ListProxy(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** emptyView shows while the list has no items. */
    public void setEmptyView(ViewProxy emptyView) {
        // Only emptyView's id is used, so it must be a view of this same layout.
        views.setEmptyView(viewId, emptyView.viewId);
    }

    /** Shows (visibility VISIBLE) the list while its items load. */
    public void setLoading(int visibility) {
        setVisibility(visibility);
    }

    public void setColumnCount(int count) {
        // The count is only stored on the builder; it takes effect where the builder sets up the
        // list adapter.
        views.columnCount = count;
    }

    @Override
    public void setPendingIntent(PendingIntent intent) {
        // This targets the builder's list view, not viewId, and the items' fill-in intents merge
        // into this template.
        views.setPendingIntentTemplate(views.listViewId, intent);
    }
}
