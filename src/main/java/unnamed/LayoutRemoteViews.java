package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKListService;

/** A name of the widget RemoteViews builder ({@link BaseRemoteViews}). */
public class LayoutRemoteViews extends WidgetRemoteViews {

    /** The item's position when this is a list item, else -1. */
    public final int position;
    /** The view the list adapter is set on, and its column count. */
    public int listViewId, columnCount = 1;

    public LayoutRemoteViews(BaseWidget widget, int layoutId) {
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
            super.setClickIntent(viewId, intent);
            return;
        }
        setOnClickFillInIntent(viewId, intent.putExtra(AppWidgetCenter.EXTRA_VIEW_ID, viewId)
                .putExtra(AppWidgetCenter.EXTRA_POSITION, position));
    }

    public void putFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }

    /** Fills list view viewId from the widget's list factory for from (through SDKListService). */
    public void setListAdapter(int viewId, String from) {
        listViewId = viewId;
        setRemoteAdapter(viewId, SDKListService.newIntent(widget, from));
        setInt(viewId, "setNumColumns", columnCount);
    }

    /** Draws type's background in image view viewId with the configured colour and alpha. */
    public void setBackground(int viewId, WidgetSettings settings, boolean nightMode, int appWidgetId, BackgroundType type) {
        int color = settings.get(BaseWidget.KEY_BG_COLOR, Integer.class, nightMode ? BaseWidget.DARK_BG_COLOR : 0xFFFFFFFF);
        setImageViewResource(viewId, type.drawableRes);
        setInt(viewId, "setColorFilter", color);
        setInt(viewId, "setImageAlpha", settings.get(BackgroundRenderer.KEY_ALPHA, Integer.class, 255));
    }
}
