package unnamed;

import android.app.PendingIntent;
import android.util.TypedValue;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class LayoutNode extends LayoutHelper {

    public LayoutNode(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    /** Rounds the layout's corners by radius px, clipping its children. */
    public void setRadius(int radius) {
        views.setViewOutlinePreferredRadius(viewId, radius, TypedValue.COMPLEX_UNIT_PX);
        views.setBoolean(viewId, "setClipToOutline", true);
    }

    public void setClickIntent(PendingIntent intent) {
        setClickPendingIntent(intent);
    }
}
