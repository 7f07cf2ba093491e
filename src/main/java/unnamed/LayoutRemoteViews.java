package unnamed;

import android.content.Intent;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}) that can be a list item. */
public class LayoutRemoteViews extends WidgetRemoteViews {
    /** The item's position when this is a list item, else -1. */
    public final int position;

    public LayoutRemoteViews(BaseWidget widget, int layoutId) {
        // -1 marks views that are not a list item.
        this(widget, layoutId, -1);
    }

    public LayoutRemoteViews(BaseWidget widget, int layoutId, int position) {
        super(widget, layoutId);
        this.position = position;
    }

    /** In a list item a tap is the item's fill-in intent, carrying its position. */
    @Override
    public void setClickIntent(int viewId, Intent intent) {
        if (position < 0) {
            // Outside a list, taps use WidgetRemoteViews' own click handling.
            super.setClickIntent(viewId, intent);
            return;
        }
        // List items cannot carry their own pending intents. The fill-in is merged into the list's
        // template, and the extras tell which view and row were tapped. The caller's intent is
        // changed in place.
        setOnClickFillInIntent(viewId, intent.putExtra(AppWidgetCenter.EXTRA_VIEW_ID, viewId)
                .putExtra(AppWidgetCenter.EXTRA_POSITION, position));
    }
}
