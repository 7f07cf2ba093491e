package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

/** A name of the view wrapper base ({@link RvView}). */
public class ViewProxy extends ViewSlot {
    public ViewProxy(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** A tap on the view reaches the widget's click hooks with intent's extras. */
    public void setFillInIntent(Intent intent) {
        // The intent goes to views for viewId as given.
        views.putFillInIntent(viewId, intent);
    }

    public void setPendingIntent(PendingIntent intent) {
        // Only a second name for setClickPendingIntent; the intent is passed unchanged.
        setClickPendingIntent(intent);
    }
}
