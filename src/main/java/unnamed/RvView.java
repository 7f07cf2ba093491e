package unnamed;

/**
 * One view of a widget's RemoteViews: the builder and the view id. The view wrappers' behaviour
 * lives here and in the Rv* subclasses; each call writes into {@link #remoteViews}.
 */
public class RvView implements WidgetView {

    public final BaseRemoteViews remoteViews;
    public final int viewId;

    public RvView(BaseRemoteViews remoteViews, int viewId) {
        this.remoteViews = remoteViews;
        this.viewId = viewId;
    }

    public void setVisibility(int visibility) {
        remoteViews.setViewVisibility(viewId, visibility);
    }

    /** Removes the views added into this container. */
    public void removeAllViews() {
        remoteViews.removeAllViews(viewId);
    }
}
