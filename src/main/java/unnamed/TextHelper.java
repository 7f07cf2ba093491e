package unnamed;

import android.util.TypedValue;

/** A TextView of a widget's RemoteViews: the text wrapper; other text names extend it. */
public class TextHelper extends ViewHelper {
    public TextHelper(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }

    public void setText(String text) {
        // The text is set on viewId of the wrapped views.
        views.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        views.setTextColor(viewId, color);
    }

    /** Size in sp. */
    public void setTextSize(int size) {
        // COMPLEX_UNIT_SP scales with the user's font size setting.
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Size in dp. */
    public void setTextSizeDp(int size) {
        // COMPLEX_UNIT_DIP ignores the font scale, so the text keeps its size.
        views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
