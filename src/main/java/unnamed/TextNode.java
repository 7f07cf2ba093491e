package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextNode extends TextHelper {
    /**
     * Adds nothing to TextHelper; calls act on the TextView viewId.
     */
    public TextNode(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
