package unnamed;

import android.app.PendingIntent;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class LayoutNode extends LayoutHelper {
    public LayoutNode(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /**
     * A tap anywhere on the layout sends intent.
     */
    public void setClickIntent(PendingIntent intent) {
        setClickPendingIntent(intent);
    }
}
