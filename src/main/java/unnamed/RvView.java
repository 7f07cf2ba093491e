package unnamed;

import android.app.PendingIntent;

/**
 * One view of a widget's RemoteViews, by id: the one base of every view wrapper. The builder
 * goes by each family's field name ({@code views}, {@code remoteViews}, {@code layout},
 * {@code parent}, {@code target}: one object) and the id by {@code viewId} and {@code id}.
 * The family base names stand in one line over it (RvView, ViewSlot, ViewProxy, ViewHelper), so
 * each family's maps hold every kind. The kinds carry the behaviour: {@link ImageHelper},
 * {@link TextHelper}, {@link LayoutHelper}, {@link ProgressSlot}, {@link ListProxy}; every other
 * wrapper name is a thin subclass of one of them.
 */
public class RvView implements WidgetView {
    /**
     * All five fields hold the one views object, so any of the names reaches the same RemoteViews.
     */
    public final BaseRemoteViews views, remoteViews, layout, parent, target;
    /**
     * Both ids hold the same viewId.
     */
    public final int viewId, id;

    public RvView(BaseRemoteViews views, int viewId) {
        this.views = remoteViews = layout = parent = target = views;
        this.viewId = id = viewId;
    }

    public void setVisibility(int visibility) {
        views.setViewVisibility(viewId, visibility);
    }

    public void setClickPendingIntent(PendingIntent intent) {
        views.setOnClickPendingIntent(viewId, intent);
    }

    public void setBackgroundColor(int color) {
        // RemoteViews calls setBackgroundColor(int) on the view by name, so the view must have it.
        views.setInt(viewId, "setBackgroundColor", color);
    }

    /** Removes the views added into this one, so a rebuild does not stack them. */
    public void removeAllViews() {
        views.removeAllViews(viewId);
    }
}
