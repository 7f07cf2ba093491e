package unnamed;

import android.app.PendingIntent;

/**
 * One view of a widget's RemoteViews, by id: the base of the view wrappers the music widgets
 * chain ({@link ViewChain}). {@code views}, {@code remoteViews}, {@code layout} and
 * {@code parent} name the same builder.
 */
public class ViewHelper {

    public final WidgetRemoteViews views, remoteViews, layout, parent;
    public final int viewId;

    public ViewHelper(WidgetRemoteViews views, int viewId) {
        this.views = remoteViews = layout = parent = views;
        this.viewId = viewId;
    }

    public void setVisibility(int visibility) {
        views.setViewVisibility(viewId, visibility);
    }

    public void setClickPendingIntent(PendingIntent intent) {
        views.setOnClickPendingIntent(viewId, intent);
    }

    public void setBackgroundColor(int color) {
        views.setInt(viewId, "setBackgroundColor", color);
    }
}
