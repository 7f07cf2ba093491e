package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextRef extends TextHelper {

    public TextRef(WidgetRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
