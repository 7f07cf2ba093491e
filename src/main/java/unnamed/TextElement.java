package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextElement extends TextHelper {
    /**
     * Adds nothing; every text call goes to TextHelper for viewId.
     */
    public TextElement(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
