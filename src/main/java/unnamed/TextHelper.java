package unnamed;

import android.util.TypedValue;

/** A TextView of a widget's RemoteViews. */
public class TextHelper extends ViewHelper {

    public TextHelper(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setText(String text) {
        views.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        views.setTextColor(viewId, color);
    }

    /** Size in sp. */
    public void setTextSize(int size) {
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, size);
    }
}
