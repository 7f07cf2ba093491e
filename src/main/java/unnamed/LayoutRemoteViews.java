package unnamed;

import android.content.Intent;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class LayoutRemoteViews extends WidgetRemoteViews {

    public LayoutRemoteViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    public void setClickFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }

    public void putFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }
}
