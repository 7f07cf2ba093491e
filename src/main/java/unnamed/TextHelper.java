package unnamed;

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
}
