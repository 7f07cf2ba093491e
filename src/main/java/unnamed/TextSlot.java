package unnamed;

import android.util.TypedValue;

/** A TextView of a widget's RemoteViews. */
public class TextSlot extends ViewSlot {

    public TextSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }

    public void setText(String text) {
        layout.setTextViewText(id, text);
    }

    public void setTextColor(int color) {
        layout.setTextColor(id, color);
    }

    /** size in sp. */
    public void setTextSize(int size) {
        layout.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, size);
    }
}
