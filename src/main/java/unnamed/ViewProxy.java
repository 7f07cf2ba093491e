package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

/** One view of a {@link LayoutRemoteViews}; the other proxies add their view kind's setters. */
public class ViewProxy {
    public final LayoutRemoteViews views;
    public final int viewId;

    public ViewProxy(LayoutRemoteViews views, int viewId) {
        this.views = views;
        this.viewId = viewId;
    }

    public void setVisibility(int visibility) {
        views.setViewVisibility(viewId, visibility);
    }

    /** A tap on the view reaches the widget's click hooks with intent's extras. */
    public void setFillInIntent(Intent intent) {
        views.putFillInIntent(viewId, intent);
    }

    public void setPendingIntent(PendingIntent intent) {
        views.setOnClickPendingIntent(viewId, intent);
    }
}
