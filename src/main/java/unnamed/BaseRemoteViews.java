package unnamed;

import android.content.Intent;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * The RemoteViews a widget builds from one of its layouts. The other builder names are thin
 * subclasses.
 */
public class BaseRemoteViews extends RemoteViews implements WidgetView {

    public final BaseWidget widget;

    public BaseRemoteViews(BaseWidget widget, int layoutId) {
        super(widget.context.getPackageName(), layoutId);
        this.widget = widget;
    }

    /**
     * A tap on viewId reaches the widget's click hook with viewId and the extras of intent. In a
     * collection item or a preview only a fill-in intent can be set; a preview has no template, so
     * its taps do nothing.
     */
    public void setClickIntent(int viewId, Intent intent) {
        intent.putExtra(AppWidgetCenter.EXTRA_VIEW_ID, viewId);
        if (widget.isInCollection() || widget.isPreview()) {
            setOnClickFillInIntent(viewId, intent);
        } else {
            setOnClickPendingIntent(viewId, AppWidgetCenter.clickIntent(widget, intent));
        }
    }
}
