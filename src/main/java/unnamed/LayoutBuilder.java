package unnamed;

import android.content.Intent;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class LayoutBuilder extends WidgetLayout {

    public LayoutBuilder(BaseWidget widget, int layoutId) {
        super(widget, layoutId);
    }

    public void setIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }
}
