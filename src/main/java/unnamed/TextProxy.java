package unnamed;

import android.util.TypedValue;

/** A text view of a {@link LayoutRemoteViews}. */
public class TextProxy extends ViewProxy {

    public TextProxy(LayoutRemoteViews views, int viewId) {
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
