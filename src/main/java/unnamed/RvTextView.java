package unnamed;

import android.util.TypedValue;

/** A text view of a widget's RemoteViews. */
public class RvTextView extends RvView {

    public RvTextView(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setText(String text) {
        remoteViews.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        remoteViews.setTextColor(viewId, color);
    }

    /** Size in sp. */
    public void setTextSize(int size) {
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Size in dp. */
    public void setTextSizeDp(int size) {
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
