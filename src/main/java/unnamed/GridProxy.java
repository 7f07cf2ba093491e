package unnamed;

import android.app.PendingIntent;

/**
 * The area of a widget's list grid. Its column count and the template its items' taps fill in go
 * to the list view the builder's list adapter is set on.
 */
public class GridProxy extends LayoutProxy {

    public GridProxy(LayoutRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setColumnCount(int count) {
        views.columnCount = count;
    }

    @Override
    public void setPendingIntent(PendingIntent intent) {
        views.setPendingIntentTemplate(views.listViewId, intent);
    }
}
