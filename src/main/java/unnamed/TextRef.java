package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextRef extends TextHelper {
    /**
     * Adds nothing to TextHelper; calls go to the TextView viewId.
     */
    public TextRef(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
