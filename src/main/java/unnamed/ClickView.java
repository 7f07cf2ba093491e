package unnamed;

import android.app.PendingIntent;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class ClickView extends LayoutHelper {
    public ClickView(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** A tap sends action instead of reaching the widget's click hook. */
    public void setClickAction(PendingIntent action) {
        // Same effect as calling the inherited setClickPendingIntent directly.
        setClickPendingIntent(action);
    }
}
