package unnamed;

import android.content.Intent;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class WidgetRemoteViews extends WidgetViews {

    public WidgetRemoteViews(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    public void bindFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }

    public void setOnClickIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }

    public void setClickFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }
}
