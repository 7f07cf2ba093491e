package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKListService;

/**
 * The RemoteViews a widget builds from one of its layouts. The other builder names are thin
 * subclasses; the view wrappers ({@link RvView}) reach this type.
 */
public class BaseRemoteViews extends RemoteViews implements WidgetView {
    public final BaseWidget widget;
    /** The view the list adapter is set on, and its column count. */
    public int listViewId, columnCount = 1;

    public BaseRemoteViews(BaseWidget widget, int layoutId) {
        // The layout is looked up in the widget's own package.
        super(widget.context.getPackageName(), layoutId);
        this.widget = widget;
    }

    /**
     * A tap on viewId reaches the widget's click hook with viewId and the extras of intent. In a
     * collection item or a preview only a fill-in intent can be set; a preview has no template, so
     * its taps do nothing.
     */
    public void setClickIntent(int viewId, Intent intent) {
        // The view id goes into the extras first, so fill-in intents carry it too; the click
        // template itself adds no id.
        intent.putExtra(AppWidgetCenter.EXTRA_VIEW_ID, viewId);
        if (widget.isInCollection() || widget.isPreview()) {
            setOnClickFillInIntent(viewId, intent);
        } else {
            setOnClickPendingIntent(viewId, AppWidgetCenter.clickIntent(widget, intent));
        }
    }

    public void setIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
    }

    public void putFillInIntent(int viewId, Intent intent) {
        setClickIntent(viewId, intent);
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

    /** Fills list view viewId from the widget's list factory for from (through SDKListService). */
    public void setListAdapter(int viewId, String from) {
        listViewId = viewId;
        setRemoteAdapter(viewId, SDKListService.newIntent(widget, from));
        // columnCount must be set before this call; the value is recorded now, and a later change
        // is not sent.
        setInt(viewId, "setNumColumns", columnCount);
    }

    /** Draws type's background in image view viewId with the configured colour and alpha. */
    public void setBackground(int viewId, WidgetSettings settings, boolean nightMode, int appWidgetId, BackgroundType type) {
        // These are the same colour defaults as BaseWidget.request: white by day, DARK_BG_COLOR at
        // night.
        int color = settings.get(BaseWidget.KEY_BG_COLOR, Integer.class, nightMode ? BaseWidget.DARK_BG_COLOR : Color.WHITE);
        setImageViewResource(viewId, type.drawableRes);
        setInt(viewId, "setColorFilter", color);
        // Alpha (0-255) comes from the same key the background renderer reads, and is 255 when
        // unset.
        setInt(viewId, "setImageAlpha", settings.get(BackgroundRenderer.KEY_ALPHA, Integer.class, 255));
    }
}
